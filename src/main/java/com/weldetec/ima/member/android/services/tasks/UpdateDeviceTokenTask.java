/*
 * Asks Firebase Messaging for the device's registration token and passes it to
 * ConfigurationProvider.updateDeviceToken when it arrives. getToken returns a Task at once, so
 * doInBackground ends before the listener runs. The listener runs later on the main thread, and
 * any exception here is ignored.
 */
package com.weldetec.ima.member.android.services.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import com.google.android.gms.tasks.OnSuccessListener;

public class UpdateDeviceTokenTask extends AsyncTask<Void, Void, Void> {

    Context context;
    public UpdateDeviceTokenTask(Context context) {
        this.context =  context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {
                    ConfigurationProvider.getInstance().updateDeviceToken(token);
                }
            }); } catch (Exception ex) {
        } finally {
            // Clearing context in finally means the task holds it no longer than doInBackground
            // runs.
            context = null;
        }

        return null;
    }
}
