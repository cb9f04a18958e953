package com.weldetec.ima.member.android;

import com.google.firebase.provider.FirebaseInitProvider;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import org.robolectric.Robolectric;

import java.io.IOException;

import backend.Backend;

/**
 * What the app's host gives it in a test: the backend stand-in running at the server URL with its
 * seed data, and Firebase initialised (Robolectric installs no manifest content providers).
 */
public final class TestHost {

    private TestHost() {
    }

    /** Call from @Before: starts the stand-in once and puts its seed data back. */
    public static void setUp() throws IOException {
        Backend.start();
        Backend.reset();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.weldetec.ima.member.android.firebaseinitprovider");
    }

    /** The token the services keep, or null when none is stored. */
    public static String token() {
        return ConfigurationProvider.getInstance().getPreferences().getString("login_token_pref", null);
    }
}
