/*
 * Checks that MainActivity shows a banner when the system has notifications turned off for the
 * app, and that tapping the banner opens the app's notification settings. A user is signed in
 * before each test, so MainActivity starts with a session.
 */
package com.weldetec.ima.member.android.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25's banner on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBannerTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
    }

    @Test
    public void withNotificationsOffTheBannerShowsAndOpensTheirSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's notification manager shadow reports notifications as off; this is set
        // before the activity is built, so the activity's first setup sees it.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.textview_push_inactive);
        // The banner is visible without any wait, so its state is set while the activity is being
        // set up.
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        Intent settings = TestHost.nextStarted(main);
        // The started intent uses the system action and package extra for one app's notification
        // settings, filled with this app's package name.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
