/*
 * Checks that an error from fetching the push messaging token at start-up is stored and shown on
 * the settings screen. The app is started as the launcher would start it, through SplashActivity
 * into MainActivity. The test then waits for ConfigurationProvider to hold an error and compares
 * the settings row with that error.
 */
package com.weldetec.ima.member.android.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTokenErrorTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    /** Google's messaging service can't be reached here, so the token fetch at start fails. */
    @Test
    public void failedTokenFetchAtStartShowsInTheSettings() {
        TestHost.signIn("anna@example.org", "rowing2024");
        Application app = ApplicationProvider.getApplicationContext();
        // The package's launch intent makes the splash run as it would from the launcher icon.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // MainActivity is built from the intent the splash started, so it gets the same extras as
        // in normal use.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestHost.nextStarted(splash)).setup().get();
        // The fetch fails in the background, so the test waits until a non-empty error has been
        // saved.
        TestHost.waitFor(() -> !ConfigurationProvider.getInstance().getFcmTokenError().isEmpty());

        shadowOf(main).clickMenuItem(R.id.ic_action_settings);
        // The row is looked up again on each try because it exists only once the settings view is
        // built.
        TestHost.waitFor(() -> main.findViewById(R.id.tv_fcm_error) != null && main.findViewById(R.id.tv_fcm_error).getVisibility() == View.VISIBLE);
        TextView row = main.findViewById(R.id.tv_fcm_error);
        // The row shows a fixed label, a line break and then the stored error text unchanged.
        assertEquals("Notisfel support:\n" + ConfigurationProvider.getInstance().getFcmTokenError(), row.getText().toString());
    }
}
