/*
 * Checks where SplashActivity sends the user: to MainActivity for a token the backend accepts or
 * for a login link, and to the login otherwise. Each test starts the splash from an intent and
 * follows the activity it started. For MainActivity it rebuilds that activity from the intent and
 * checks the first fragment shown. One test also reads the enabled state of launcher aliases for
 * organisations.
 */
package com.weldetec.ima.member.android.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.fragments.LoginOrCreateFragment;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    /** Starts the app the way the launcher or a link does and returns the screen it goes on to. */
    private Intent start(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = TestHost.nextStarted(splash);
        // The splash must finish itself after handing over, so Back does not return to it.
        assertTrue(splash.isFinishing());
        return next;
    }

    private Intent launcher() {
        // The package manager's launch intent is what the launcher icon sends.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private int aliasState(int organisation) {
        // The component name is the package prefix plus "Org" and the organisation number, so
        // aliasState(1) reads the alias ending in Org1.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, "com.weldetec.ima.member.android.Org" + organisation));
    }

    @Test
    public void anAcceptedTokenOpensTheRoleTheLoginNamesAndItsLauncherIcon() {
        TestHost.signIn("erik@example.org", "oars&water");

        Intent next = start(launcher());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Zero is the fallback, so a missing role extra fails.
        assertEquals(5005, next.getIntExtra("MemberRoleId", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipRoleFragment);
        // The splash also switches launcher aliases, and after this sign-in one is expected
        // enabled and another disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(1));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(556));
    }

    @Test
    public void withoutATokenOrWithARefusedOneTheLoginOpens() {
        // With no one signed in, the splash goes straight to the login, which opens on its
        // login-or-create screen.
        Intent next = start(launcher());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        TestHost.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LoginOrCreateFragment);

        TestHost.signIn("anna@example.org", "rowing2024");
        Backend.reset(); // the stand-in no longer knows the token
        // With a refused token the splash first clears the token and restarts itself, rather than
        // going to the login.
        Intent restart = TestHost.nextStarted(Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get());
        assertNull(TestHost.token());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restarted splash, now without a token, goes to the login.
        assertEquals(LoginActivity.class.getName(), start(restart).getComponent().getClassName());
    }

    @Test
    public void aLoginLinkSignsInWithItsCode() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://memberapp.example/sv/login/ANNA-LINK-7"));
        // The link resolves to SplashActivity through the app's manifest, so the test starts the
        // same activity the system would.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Intent next = start(link);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipsFragment);
        // The stored token shows that the code in the link signed the user in.
        assertTrue(TestHost.token() != null);
    }
}
