/*
 * Runs a service method, looked up by reflection, on a background thread and reports the outcome
 * to a callback on the main thread. The call's ExecutionResult decides which callback branch runs.
 * When the call throws, the executor builds its own MESSAGEERROR result with the exception message
 * instead.
 */
package com.weldetec.ima.member.android.util;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Method;

public class AsyncExecutor<A, O, S> extends AsyncTask<A, Void, ExecutionResult<O>>
{
    Method method;
    ExecuteCallback<O> callback;
    S service;

    public AsyncExecutor(Method method, ExecuteCallback<O> callback, S service) {
        this.method = method;
        this.callback = callback;
        this.service = service;
    }

    @Override
    protected ExecutionResult<O> doInBackground(A... params) {
        ExecutionResult<O> res = new ExecutionResult<O>();

        try {
            if(params != null) {
                // The params array is passed as the argument list, so each element becomes one
                // argument of the reflected method.
                res = (ExecutionResult<O>) this.method.invoke(this.service, params);
            }
            else {
                res =  (ExecutionResult<O>) this.method.invoke(this.service);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("ExecuteBackgroun:Service" + this.service.getClass().getName() + "Method"+ this.method.getName() + "\t\tStacktrace:" + e.getStackTrace());
            FirebaseCrashlytics.getInstance().recordException(e);
            // Any reflection or service failure is logged to Crashlytics and turned into a failed
            // result instead of being rethrown.
            return res.setStatus(Enums.ResponseEnum.MESSAGEERROR).setErrorMessage(e.getMessage());
        }
        return res;
    }

    @Override
    protected void onPostExecute(ExecutionResult<O> result) {
        super.onPostExecute(result);

        try{
            if (callback == null) return;
            // OK and NOTMODIFIED both count as success. MESSAGEERROR passes on the carried
            // message. Any other status is turned into text through its string resource id.
            if(result.getStatus() == Enums.ResponseEnum.OK ||
                    result.getStatus() == Enums.ResponseEnum.NOTMODIFIED)
                callback.onExecuteSucceded(result.getValue());
            else {
                String message =  result.getStatus() == Enums.ResponseEnum.MESSAGEERROR ? result.getErrorMessage() :
                        ConfigurationProvider.getInstance().getStringResource(result.getStatus().getResourceId());
                callback.onExecuteFailed(result.getStatus(), message);
            }
        }
        catch( Exception e )
        {
            // This is also reached when the service returned a null result or when a callback
            // throws, so a throwing success handler is followed by a failure call.
            callback.onExecuteFailed( Enums.ResponseEnum.UNEXPECTED, "" );
        }
    }

    public interface ExecuteCallback<O> {
        public void onExecuteSucceded(O result);
        public void onExecuteFailed(Enums.ResponseEnum error, String message);
    }
}
