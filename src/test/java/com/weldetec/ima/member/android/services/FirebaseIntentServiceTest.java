/*
 * Drives FirebaseIntentService with data messages and a token update, and follows each message to
 * the screen the user lands on. Each message test builds a RemoteMessage, reads back the
 * notification posted under NOTIFICATION_ID, and takes the intent saved in its content
 * PendingIntent. That intent starts SplashActivity, and MainActivity is then built from whatever
 * intent splash started next. The first two tests sign in before the message arrives. The last
 * test checks that a token handed to onNewToken becomes the device id the backend records at the
 * next login.
 */
package com.weldetec.ima.member.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.activities.LoginActivity;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.activities.SplashActivity;
import com.weldetec.ima.member.android.gui.fragments.FragmentSingleInformation;
import com.weldetec.ima.member.android.gui.fragments.LoginFragment;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Push: what the messaging library hands FirebaseIntentService, through to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseIntentServiceTest {

    /**
     * The field is built when the test instance is constructed, which is before setUp runs. JUnit
     * makes a new instance for each test, so every test gets its own created service.
     */
    private final FirebaseIntentService service = Robolectric.buildService(FirebaseIntentService.class).create().get();

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    /** Hands the service a data message with the given key/value pairs; returns what it posted. */
    private Notification receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // The varargs are read as alternating key and value pairs, so receive("Title", "Regatta")
        // adds one pair. An odd count would make data[i + 1] run past the end.
        for (int i = 0; i < data.length; i += 2)
            message.addData(data[i], data[i + 1]);
        service.onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification with NOTIFICATION_ID is looked up. A later message that reuses the
        // id is therefore read here in place of the earlier one.
        return shadowOf(manager).getNotification(FirebaseIntentService.NOTIFICATION_ID);
    }

    private static Intent tap(Notification notification) {
        // Returns the intent wrapped in the notification's content PendingIntent, which is what a
        // tap would launch, without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Starts the app from the tapped notification; returns the main screen it goes on to. */
    private static MainActivity open(Intent tapped) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        // TestHost.nextStarted gives the intent that splash started next, so MainActivity is built
        // with exactly what splash handed on.
        return Robolectric.buildActivity(MainActivity.class, TestHost.nextStarted(splash)).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        // Returns the fragment currently in content_frame, which is where the tests expect the
        // opened screen to appear.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void tappedMessageEndsOnItsInformation() {
        TestHost.signIn("anna@example.org", "rowing2024");
        Notification notification = receive("MemberRoleId", "5001", "InfoTypeId", "1", "InfoId", "101",
                "Title", "Regatta", "Description", "The results are in");

        // The notification is posted on the channel named by default_notification_channel_id. It
        // shows Title and Description from the data as its title and text.
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Regatta", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The results are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tapped = tap(notification);
        // A tap opens SplashActivity, not MainActivity directly.
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        Intent next = TestHost.nextStarted(splash);
        // Splash fetches the role's informations itself; nothing else has asked for them yet.
        TestHost.waitFor(() -> {
            // Polls the cache for role 5001 until information 101 of type 1 is present.
            // MainActivity is built only after that.
            RoleInfoResponse role = TestHost.cached(RoleInfoResponse.class, "Informations", "Id", 5001);
            return role != null && role.getInfo(1, 101) != null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestHost.waitFor(() -> shown(main) instanceof FragmentSingleInformation);
        TextView title = shown(main).getView().findViewById(R.id.offer_title);
        // The title shown comes from the fetched information, not from the message's Title, which
        // was Regatta.
        assertEquals("Spring regatta results", title.getText().toString());
    }

    @Test
    public void messageLackingAnIdOpensTheAppWithoutThem() {
        TestHost.signIn("anna@example.org", "rowing2024");
        Intent tapped = tap(receive("MemberRoleId", "5001", "InfoTypeId", "1", "Title", "Welcome"));

        // Without InfoId, the tap intent drops even the ids that were sent, such as MemberRoleId.
        assertFalse(tapped.hasExtra("MemberRoleId"));
        MainActivity main = open(tapped);
        assertFalse(main.getIntent().hasExtra("InfoId"));
        // With no information to show, the main screen ends on MembershipsFragment.
        TestHost.waitFor(() -> shown(main) instanceof MembershipsFragment);
    }

    /** An id sent empty counts as absent, and the tap of a replaced notification keeps no earlier ids. */
    @Test
    public void laterMessageWithAnEmptyIdReplacesTheEarlierOnesIds() {
        // There is no sign-in here, because the test looks only at the tap intent, not at what it
        // opens.
        receive("MemberRoleId", "5001", "InfoTypeId", "1", "InfoId", "101", "Title", "Regatta");
        Intent tapped = tap(receive("MemberRoleId", "5001", "InfoTypeId", "1", "InfoId", "", "Title", "Welcome"));

        // The second message reuses NOTIFICATION_ID, so its tap intent is the one read here.
        // Neither its empty InfoId nor the earlier 101 is carried.
        assertFalse(tapped.hasExtra("InfoId"));
    }

    @Test
    public void newTokenIsSentAsTheDeviceIdAtTheNextLogin() {
        // The token is given before any sign-in, and the login below is what sends it.
        service.onNewToken("token-from-messaging");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.waitFor(() -> login.findViewById(R.id.sign_in_button) != null);
        // The first press of sign_in_button moves to LoginFragment, where the email and password
        // fields live. The second press submits them.
        login.findViewById(R.id.sign_in_button).performClick();
        TestHost.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LoginFragment);
        ((EditText) login.findViewById(R.id.email)).setText("anna@example.org");
        ((EditText) login.findViewById(R.id.password)).setText("rowing2024");
        login.findViewById(R.id.sign_in_button).performClick();
        // A stored session token marks the login as finished.
        TestHost.waitFor(() -> TestHost.token() != null);

        // Backend.device reports the device id it recorded for that account.
        assertEquals("token-from-messaging", Backend.device("anna@example.org"));
    }
}
