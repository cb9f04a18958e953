/*
 * Writes one user record through CacheService.insertOrUpdateUser off the main thread. Only
 * userCaches[0] is used; with no argument the index throws, and that, like any other exception, is
 * swallowed. The context is dropped in finally.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.services.base.CacheService;

public class UpdateUserTask extends AsyncTask<UserCache, Void, Void> {

    Context context;
    public UpdateUserTask(Context context) {
        this.context =  context;
    }

    @Override
    protected Void doInBackground(UserCache... userCaches) {
        try {
            CacheService cacheService = CacheService.getInstance();
            cacheService.insertOrUpdateUser(userCaches[0]);

        } catch (Exception ex) {

        } finally {
            context = null;
        }

        return null;
    }
}
