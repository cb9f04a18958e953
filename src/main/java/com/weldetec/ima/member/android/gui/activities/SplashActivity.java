/*
 * Shows the logo while it decides where the app starts, then opens the main screen or the login
 * screen and finishes. onCreate takes an optional login code from the intent's data URI and role
 * and info ids from the extras, goes through the notification permission step, and runs
 * CheckTokenTask on its own single-thread executor. If that login is not OK and a login code
 * exists, LoginCodeTask retries with the code. Otherwise, and after LoginCodeTask, a 2-second
 * delayed Runnable sets the app icon alias, starts MainActivity on OK or LoginActivity otherwise,
 * and finishes. The extra* fields are state that onCreate writes and that the task callbacks and
 * startMainActivity later read.
 */
package com.weldetec.ima.member.android.gui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.tasks.UpdateDeviceTokenTask;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.internal.Logger;

/**
 * Receives the result of the role info request started in onCreate. Both callback methods are
 * empty, so nothing here reads that result.
 */
public class SplashActivity extends Activity implements AsyncExecutor.ExecuteCallback<RoleInfoResponse> {

    /**
     * On API 23 and up, runs CheckTokenTask at once if POST_NOTIFICATIONS is already granted or a
     * rationale should be shown. Otherwise it asks for the permission under request code 8989, and
     * the task starts from onRequestPermissionsResult. Below API 23 it runs at once.
     */
    private void CheckPermissions() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Each task gets a new single-thread executor, so the tasks here never queue
                // behind each other.
                new CheckTokenTask().executeOnExecutor(Executors.newSingleThreadExecutor(), extraLoginCode);
            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    new CheckTokenTask().executeOnExecutor(Executors.newSingleThreadExecutor(), extraLoginCode);
                } else {

                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 8989);

                }

            }
        } else {

            new CheckTokenTask().executeOnExecutor(Executors.newSingleThreadExecutor(), extraLoginCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the token check whatever the user answered, so a denied permission still moves on
        // to login. The code must match the one used in requestPermissions.
        if (requestCode == 8989) {
            new CheckTokenTask().executeOnExecutor(Executors.newSingleThreadExecutor(), extraLoginCode);
        }
    }

    private void Launch(LoginResponse response) {
    }

    /**
     * Lets the anonymous Runnables inside the inner tasks start MainActivity through the outer
     * instance.
     */
    static void launchMain(SplashActivity splashActivity, LoginResponse value) {
        splashActivity.startMainActivity(value);
    }

    /**
     * Asks FCM for its registration token without waiting for it. On completion it stores the
     * token and clears the error text, or records the exception message as the error. Exceptions
     * thrown while the request is being set up are recorded in the same way.
     */
    private void checkDeviceId() {
        try {
            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnFailureListener(e -> {
                        // Failure is handled in the completion listener
                    })
                    .addOnCompleteListener(task -> {
                        // Get new FCM registration token
                        try {
                            // getResult throws when the token task failed, so failures land in the
                            // catch below. That is why the failure listener above can stay empty.
                            String token = task.getResult();
                            ConfigurationProvider.getInstance().updateDeviceToken(token);
                            ConfigurationProvider.getInstance().setFcmTokenError("");
                        } catch (Exception e) {
                            Logger.getLogger().e("checkDeviceId.OnComplete", e);
                            ConfigurationProvider.getInstance().setFcmTokenError(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            Logger.getLogger().e("checkDeviceId", e);
            ConfigurationProvider.getInstance().setFcmTokenError(e.getMessage());
        }
    }

    /**
     * Last path segment of an incoming URI whose path contains "login", for example "/login/ABC"
     * gives "ABC". It stays null otherwise, and that null stops CheckTokenTask from falling back
     * to LoginCodeTask.
     */
    String extraLoginCode;
    /**
     * Bundle.getInt returns 0 for a missing key, so 0 means "not supplied". The ids are forwarded
     * only when all three are non-zero.
     */
    int extraMemberRoleId = 0;
    int extraInfoTypeId = 0;
    int extraInfoId = 0;

    ImageView splashImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);

        splashImage = (ImageView) findViewById(R.id.splash_image_view);

        // The logo bitmap is shared through the provider's cache, keyed by its resource id. It is
        // decoded at a sampled size of 150 by 350 only when missing or recycled, and then stored
        // back.
        WeakReference<Bitmap> bitmap = new WeakReference<>(ConfigurationProvider.getInstance().mBitmapCache.get(R.drawable.cardskipper_logo));

        // onDestroy recycles the bitmap shown here, which is the same object held in the cache, so
        // a later splash must decode it again instead of showing a recycled bitmap.
        if (bitmap.get() == null || bitmap.get().isRecycled()) {
            bitmap = new WeakReference<>(BitmapUtils.decodeSampledBitmapFromResource(this.getResources(),
                    R.drawable.cardskipper_logo, 150, 350));
            ConfigurationProvider.getInstance().mBitmapCache.put(R.drawable.cardskipper_logo, bitmap.get());
        }
        splashImage.setImageBitmap(bitmap.get());

        // Login code passed in the intent's data URI
        Uri uri = getIntent().getData();
        if (uri != null) {
            String uriPath = uri.getPath();
            // Any path containing "login" counts, and the last segment becomes the code.
            if (uriPath.contains("login")) {
                extraLoginCode = uri.getLastPathSegment();
            }
        }

        // The extras below are read after this call, but task results reach the main thread only
        // after onCreate returns. So startMainActivity still sees the extra ids.
        CheckPermissions();


        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            extraMemberRoleId = extras.getInt("MemberRoleId");
            extraInfoTypeId = extras.getInt("InfoTypeId");
            extraInfoId = extras.getInt("InfoId");

        }

        // The role info request is sent only when a push-style launch supplied all three ids. It
        // is keyed by the member role id alone.
        if (extraMemberRoleId != 0 && extraInfoId != 0 && extraInfoTypeId != 0) {

            Log.d("1.Extrafragment", "MemberRoleId=" + extraMemberRoleId + ":ExtraInfoTypeId="
                    + extraInfoTypeId + ":ExtraInfoId=" + extraInfoId);

            AsyncExecutor<MembershipsRoleCache, RoleInfoResponse, RoleService> roleInfo = null;
            try {
                roleInfo = new AsyncExecutor<>(RoleService.getRoleInformationsMethod(), this, new RoleService());
                roleInfo.executeOnExecutor(Executors.newSingleThreadExecutor(),
                        new MembershipsRoleCache(extraMemberRoleId));
            } catch (NoSuchMethodException e) {

                // A missing service method is only logged, and the splash flow goes on without
                // role info.
                Log.e("SplashActivity.onCreate", e.getMessage());

            }
        }

        CreateNotificationChannel();

        ConfigurationProvider.getInstance().checkParakey();

        checkDeviceId();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against the view never having been set.
        if (splashImage == null) {
            return;
        }

        Drawable drawable = splashImage.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Frees the logo memory at once. Because the cache holds the same bitmap, onCreate
            // will detect the recycle and decode the logo again.
            bitmapDrawable.getBitmap().recycle();
        }
        splashImage = null;
    }

    /**
     * Logs in with the login code from the URI, passed as the first parameter. At least one
     * parameter is required.
     */
    public class LoginCodeTask extends AsyncTask<String, Void, ExecutionResult<LoginResponse>> {

        @Override
        protected ExecutionResult doInBackground(String... params) {
            Log.d("Extra loginCode", "Logging in with login code");
            AccountService service = new AccountService();
            return service.loginCode(params[0]);
        }

        @Override
        protected void onPostExecute(final ExecutionResult<LoginResponse> result) {

            // The 2000 ms delay keeps the splash visible. The Handler is tied to the main thread,
            // because onPostExecute runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The icon alias is applied whenever a response body exists, even if the
                    // status is not OK.
                    if (result.getValue() != null) {
                        Integer appIcon = result.getValue().getAppIcon();
                        ActivityUtil.INSTANCE.ActivateAlias(appIcon, getApplicationContext());
                    }
                    if (result.getStatus() == Enums.ResponseEnum.OK) {
                        launchMain(SplashActivity.this, result.getValue());
                    } else {
                        // On failure, the device token is pushed in the background before the
                        // login screen opens.
                        new UpdateDeviceTokenTask(SplashActivity.this).executeOnExecutor(Executors.newSingleThreadExecutor());
                        // Go to Login
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    // Finishing removes the splash, so Back from the next screen does not return
                    // to it.
                    finish();
                }
            }, 2000);
        }

        @Override
        protected void onCancelled() {
        }

    }

    /**
     * First login attempt, passing the URI login code when present and null otherwise.
     */
    public class CheckTokenTask extends AsyncTask<String, Void, ExecutionResult<LoginResponse>> {

        @Override
        protected ExecutionResult doInBackground(String... params) {
            String loginCode = null;
            if (params != null && params.length > 0) {
                loginCode = params[0];
            }

            AccountService accountService = new AccountService();
            return accountService.tryLogin(loginCode);
        }

        @Override
        protected void onPostExecute(final ExecutionResult<LoginResponse> result) {

            // For example: status not OK with code "ABC" hands over to LoginCodeTask("ABC"), which
            // then does the navigation; status not OK with no code goes to LoginActivity after the
            // delay; status OK goes to MainActivity.
            if (result.getStatus() != Enums.ResponseEnum.OK && extraLoginCode != null) {
                new LoginCodeTask().executeOnExecutor(Executors.newSingleThreadExecutor(), extraLoginCode);
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getValue() != null) {
                            Integer appIcon = result.getValue().getAppIcon();
                            ActivityUtil.INSTANCE.ActivateAlias(appIcon, getApplicationContext());
                        }
                        if (result.getStatus() == Enums.ResponseEnum.OK) {

                            launchMain(SplashActivity.this, result.getValue());

                        } else {
                            new UpdateDeviceTokenTask(SplashActivity.this).executeOnExecutor(Executors.newSingleThreadExecutor());
                            // Go to Login
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                }, 2000);
            }
            // Launch initial screen (Login or Memberships)
        }

        @Override
        protected void onCancelled() {
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only stores the new intent. onCreate does not run again, so its URI and extras are not
        // parsed here.
        setIntent(intent);
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum responseType, String message) {

    }

    @Override
    public void onExecuteSucceded(RoleInfoResponse returnObject) {
    }

    /**
     * The login response's MemberRoleId is used only when no extra role id was given. When all
     * three extras are non-zero, they are forwarded instead. Examples: extras 5, 2, 9 send 5, 2,
     * 9; no extras and a response role of 7 sends 7; an extra role of 5 with the other two at 0
     * sends no MemberRoleId at all.
     */
    private void startMainActivity(LoginResponse loginResponse) {
        // Go to Membership screen
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (loginResponse != null && extraMemberRoleId == 0) {
            intent.putExtra("MemberRoleId", loginResponse.getMemberRoleId());
        }

        if (extraMemberRoleId != 0 && extraInfoTypeId != 0 && extraInfoId != 0) {
            intent.putExtra("MemberRoleId", extraMemberRoleId);
            intent.putExtra("InfoTypeId", extraInfoTypeId);
            intent.putExtra("InfoId", extraInfoId);

        }

        startActivity(intent);

    }

    public void CreateNotificationChannel() {
        // Notification channels exist only on API 26 and up. Creating a channel with an id that
        // already exists does not make a second one, so running this on every splash is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getString(R.string.default_notification_channel_id);
            String CHANNEL_NAME = "FCM Notifications";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
}
