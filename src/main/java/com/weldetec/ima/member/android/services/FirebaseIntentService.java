/*
 * Receives Firebase Cloud Messaging data messages and shows each one as a notification that opens
 * SplashActivity, and passes refreshed registration tokens to ConfigurationProvider.
 * onMessageReceived reads Title, Description and three id strings from the data map and parses the
 * ids to ints, defaulting to 0 when a key is absent or empty. It hands them to sendNotification,
 * which gets its tap target from buildIntent and posts the result under the fixed NOTIFICATION_ID.
 */
package com.weldetec.ima.member.android.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.activities.SplashActivity;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import java.util.Map;

public class FirebaseIntentService extends FirebaseMessagingService  {
    /**
     * Every message is posted with this same id, so a new notification replaces the one currently
     * shown instead of stacking beside it.
     */
    public static final int NOTIFICATION_ID = 1;


    /**
     * Extras are added only when all three ids are nonzero; a zero in any of them opens
     * SplashActivity with no extras.
     */
    private PendingIntent buildIntent(int memberRoleId,int infoType,int infoId)
    {
        Intent i =  new Intent(this, SplashActivity.class);
        if(!(memberRoleId == 0 || infoType==0 || infoId == 0))
        {
            i.putExtra("MemberRoleId", memberRoleId);
            i.putExtra("InfoTypeId", infoType);
            i.putExtra("InfoId", infoId);
        }

        // Request code is always 0, so every notification shares one PendingIntent slot; extras
        // are not part of intent matching, so FLAG_CANCEL_CURRENT drops the earlier extras.
        return PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Uri getDefaultSound()
    {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    private void sendNotification(String title, String message, Integer memberRoleId, Integer type,Integer id) {

        try {
            // memberRoleId defaults to 0 in onMessageReceived, so on that path it is never null
            // here.
            Log.d("FirebaseIntentService", memberRoleId.toString());


            PendingIntent intent = buildIntent(memberRoleId,type,id);
            /* ThePendingIntent to launch our activity if the user selects this notification */
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // The channel id comes from a string resource, and the sound set here is the default
            // notification ringtone.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                    .setLargeIcon(bm).setSmallIcon(R.drawable.ic_notification)
                    .setSound(getDefaultSound())
                    .setContentTitle(title);
            notificationBuilder.setTicker(title);
            // Tapping the notification dismisses it as well as firing the PendingIntent.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setColorized(true);
            notificationBuilder.setColor(getResources().getColor(R.color.IcNotification));
            notificationBuilder.setContentText(message);
            notificationBuilder.setContentIntent(intent);
            NotificationManagerCompat nm =   NotificationManagerCompat.from(this);
            nm.notify(NOTIFICATION_ID, notificationBuilder.build());
        } catch (Exception e) {
            // Any exception while building or posting is logged and swallowed, so that message
            // simply produces no notification.
            Log.d("PushReceiver", "PUSHERROR:" + e.getMessage());
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("FirebaseIntentService","msg received");
        // For example, if InfoTypeId is missing or "", type stays 0, and buildIntent then attaches
        // none of the three extras even when the other ids are set.
        Map<String,String> data = remoteMessage.getData();
        String strMemberRoleId = data.get("MemberRoleId");
        String strType = data.get("InfoTypeId");
        String strId = data.get("InfoId");
        Integer memberRoleId = 0;

        if(strMemberRoleId!=null&&!strMemberRoleId.isEmpty())
            memberRoleId = Integer.parseInt(strMemberRoleId);

        Integer type = 0;

        if(strType!=null&&!strType.isEmpty())
            type = Integer.parseInt(strType);

        Integer id = 0;

        if(strId!=null&&!strId.isEmpty())
            id = Integer.parseInt(strId);

        // Title and Description are passed as they are, so either is null when its key is absent
        // from the data.
        sendNotification(data.get("Title"), data.get("Description"), memberRoleId, type, id);

    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Each new registration token is forwarded to the ConfigurationProvider singleton.
        ConfigurationProvider.getInstance().updateDeviceToken(token);
    }

}
