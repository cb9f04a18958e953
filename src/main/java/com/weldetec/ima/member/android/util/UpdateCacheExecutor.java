/*
 * Runs a CacheService method, looked up by reflection, on a background thread. A non-null extra
 * argument goes before the first task parameter, and only that first parameter is used. Any
 * exception, including a missing parameter, is dropped silently.
 */
package com.weldetec.ima.member.android.util;

import android.content.Context;
import android.os.AsyncTask;

import com.weldetec.ima.member.android.services.base.CacheService;

import java.lang.reflect.Method;

public class UpdateCacheExecutor<A, A1> extends AsyncTask<A, Void, Void>
{

    CacheService service;
    Method method;
    Context context;
    A1 argument;

    public UpdateCacheExecutor(Method method, Context context, A1 argument) {
        this.method = method;
        this.context = context;
        this.argument = argument;
    }

    @Override
    protected Void doInBackground(A... params) {
        this.service = CacheService.getInstance();
        try {
            if (this.argument != null)
                this.method.invoke(this.service, this.argument, params[0]);
            else
                this.method.invoke(this.service, params[0]);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
