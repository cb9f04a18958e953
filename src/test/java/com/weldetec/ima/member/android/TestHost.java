package com.weldetec.ima.member.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.types.Enums;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the app's host gives it in a test: the backend stand-in running at the server URL with its
 * seed data, Firebase initialised (Robolectric installs no manifest content providers), the
 * notification permission the user grants at start, and time that passes while background work
 * runs.
 */
public final class TestHost {

    private TestHost() {
    }

    /** Call from @Before: starts the stand-in once and puts its seed data back. */
    public static void setUp() throws IOException {
        // Work an earlier test's app left running ends first: a call of it that reached the reset
        // stand-in would be refused, and the refusal would clear this test's token and cache.
        waitForBackgroundWork();
        Backend.start();
        Backend.reset();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.weldetec.ima.member.android.firebaseinitprovider");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Waits until no thread but the test's own runs the app's code. */
    public static void waitForBackgroundWork() {
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> thread.getKey() != Thread.currentThread()
                && Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith("com.weldetec."))));
    }

    /** The token the services keep, or null when none is stored. */
    public static String token() {
        return ConfigurationProvider.getInstance().getPreferences().getString("login_token_pref", null);
    }

    /** Signs in as a user did before the app was started again: the app keeps the token. */
    public static void signIn(String email, String password) {
        assertEquals(Enums.ResponseEnum.OK, new AccountService().login(email, password).getStatus());
    }

    /**
     * The JSON the app has cached in the table under the key, parsed, or null: read over a
     * connection of the test's own.
     */
    public static <T> T cached(Class<T> type, String table, String keyColumn, Object key) {
        File file = ApplicationProvider.getApplicationContext().getDatabasePath("IMA_CACHE_DB");
        if (!file.exists())
            return null;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT JSONObject FROM " + table + " WHERE " + keyColumn + " = ?", new String[]{String.valueOf(key)})) {
            return row.moveToFirst() ? GSONUtil.fromJSON(type, row.getString(0)) : null;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Lets the main looper run, with its clock moving on, while background tasks and the stand-in
     * work, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("The app did not get there in time");
            // The app's clock moves on for its first 30 s, so delayed steps come due; after that
            // only what is due runs while a slow machine catches up.
            if (i < 300)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            else
                shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
