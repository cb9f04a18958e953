/*
 * Checks that MainActivity signs out on resume once the backend no longer accepts the stored
 * token, and sends the user through the splash screen to the login. The test signs in through
 * TestHost, opens the settings screen, resets the backend, then pauses and resumes the activity
 * and follows each started activity in turn.
 */
package com.weldetec.ima.member.android.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.gui.fragments.settings.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySessionTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    @Test
    public void aTokenRefusedOnResumeSignsOutAndRestartsAtTheLogin() {
        // Signing in first gives MainActivity a stored token to check.
        TestHost.signIn("anna@example.org", "rowing2024");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipsFragment);
        // On the settings screen the resume checks the token alone: the memberships list would
        // reload too.
        shadowOf(main).clickMenuItem(R.id.ic_action_settings);
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
        // Lets background work from the screen change finish before the backend is reset, so that
        // work runs against the signed-in backend.
        TestHost.waitForBackgroundWork();
        Backend.reset(); // the stand-in no longer knows the token
        // Pausing and resuming the same controller runs onResume again without rebuilding the
        // activity.
        controller.pause().resume();

        Intent next = TestHost.nextStarted(main);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The splash is built from the started intent, and the activity it starts in turn must be
        // the login.
        next = TestHost.nextStarted(Robolectric.buildActivity(SplashActivity.class, next).setup().get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A null token shows the sign-out cleared it.
        assertNull(TestHost.token());
    }
}
