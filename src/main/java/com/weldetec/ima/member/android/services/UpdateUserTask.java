/*
 * Writes one UserCache through CacheService on an AsyncTask worker thread, so the caller does not
 * block on the cache write.
 */
package com.weldetec.ima.member.android.services;

import android.content.Context;
import android.os.AsyncTask;

import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.services.base.CacheService;

public class UpdateUserTask extends AsyncTask<UserCache, Void, Void> {
    Context context = null;

    public UpdateUserTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(UserCache... userCaches) {
        try{
            // Only the first argument is written, and any exception, including one from an empty
            // argument array, is silently discarded.
            CacheService.getInstance().insertOrUpdateUser(userCaches[0]);
        }
        catch (Exception ex)
        {

        }
        finally {
            // The context is cleared after each run, whether the write succeeded or failed.
            context = null;
        }
        return null;
    }}
