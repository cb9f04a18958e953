package com.weldetec.ima.member.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.weldetec.ima.member.android.gui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app, not a test: the backend stand-in comes up, SplashActivity is launched as
 * Android's launcher would launch it and run past its delay, and the activity it opens is shown.
 * Prints which activity and fragment show and writes a PNG of that screen to target/start.png.
 * Run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestHost.setUp();
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent next = TestHost.nextStarted(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        FragmentActivity shown = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Fragment[] fragment = new Fragment[1];
        TestHost.waitFor(() -> (fragment[0] = shown.getSupportFragmentManager().findFragmentById(R.id.content_frame)) != null
                && fragment[0].getView() != null);
        System.out.println("Shown: " + shown.getClass().getSimpleName() + " with " + fragment[0].getClass().getSimpleName());

        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen: target/start.png");
    }
}
