/*
 * Base for services that POST string payloads to URLs built from the configured server address, a
 * subclass route and a method name, and that wrap each outcome in an ExecutionResult. Every
 * execute variant maps the HTTP status code to Enums.ResponseEnum and then calls CheckLogout. That
 * way an UNAUTHORIZED reply while a token is stored deletes the token, clears the cache and leaves
 * the current screen. Connection failures become BADCONNECTION and other exceptions UNEXPECTED.
 * Two inner AsyncTasks write images or JSON into CacheService off the main thread.
 */
package com.weldetec.ima.member.android.services.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.services.http.HTTPSClient;
import com.weldetec.ima.member.android.services.http.HttpResponse;
import com.weldetec.ima.member.android.types.Token;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.retrofit.ResponseConverterFactory;
import com.weldetec.ima.member.types.Enums;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Retrofit;

public abstract class ServiceBase {

    protected HTTPSClient Client;
    protected CacheService cacheService;
    /**
     * The single preferences key for the token; the four token methods touch only this key, and
     * its presence is what hasToken and CheckLogout treat as logged in.
     */
    private final String TOKEN_PREF_NAME = "login_token_pref";
    SharedPreferences sharedPreferences;
    ConfigurationProvider configProvider;
    protected FirebaseCrashlytics _logger;

    public ServiceBase() {
        Client = HTTPSClient.getInstance();
        configProvider = ConfigurationProvider.getInstance();

        sharedPreferences = configProvider.getPreferences();
        _logger= FirebaseCrashlytics.getInstance();
        // Custom keys are set only for non-null values, and the email key needs both a cached user
        // and an email, so it stays unset before a user is cached.
        if(getDeviceId()!=null)
            _logger.setCustomKey("UserDevice",getDeviceId());
        if( getCurrentUser()!=null && getCurrentUser().getEmail()!=null)
            _logger.setCustomKey("UserEmail",getCurrentUser().getEmail());
    }

    // A rejected request while logged in means the stored token is no longer valid
    private void CheckLogout(ExecutionResult executionResult) {
        // The status must already be set, which is why each execute method calls this right after
        // setStatus.
        if (hasToken() && executionResult.getStatus() == Enums.ResponseEnum.UNAUTHORIZED)
            performLogout();
    }

    /**
     * Reads the entity line by line, strips every double quote and joins the lines without a
     * separator, so a body "Invalid token" yields Invalid token. If reading fails, the trace is
     * printed and the text gathered so far, possibly empty, is returned.
     */
    private String getMessage(HttpResponse output) {
        BufferedReader br;
        StringBuilder sb = new StringBuilder();
        String temp;
        try {
            br = new BufferedReader(new InputStreamReader(output.getEntity()));
            while ((temp = br.readLine()) != null)
                sb.append(temp.replace("\"", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The token is removed and the cache cleared before any navigation, so the next screen starts
     * logged out. With hasHoneycomb true, the package's launch intent is started with
     * FLAG_ACTIVITY_CLEAR_TASK added; otherwise the context is cast to AppCompatActivity and
     * finished, which throws ClassCastException if it is not one.
     */
    private void performLogout() {
        deleteToken();
        CacheService.getInstance().clearCache();
        ConfigurationProvider config = ConfigurationProvider.getInstance();
        if (config.hasHoneycomb()) {
            Intent mStartActivity = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(mStartActivity);
        } else {
            AppCompatActivity mainActivity = (AppCompatActivity) getContext();
            mainActivity.finish();
        }

    }

    /**
     * Builds a new Moshi instance and Retrofit client on every call and returns a proxy for the
     * given interface. The base URL is the server URL alone, without the route that buildUrl adds.
     * Bodies pass through ResponseConverterFactory, and calls may return RxJava2 types.
     */
    protected <T> T GetRetrofit(final Class<T> type) {

        final Moshi moshi = new Moshi.Builder()
                .add(new KotlinJsonAdapterFactory())
                .build();

        return new Retrofit.Builder()
                .baseUrl(configProvider.getServerUrl())
                .addConverterFactory(new ResponseConverterFactory(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(type);
    }

    /**
     * Joins the parts with slashes: a server URL S, route member and method Login give
     * S/member/Login. An empty or null route throws NullPointerException, which the execute
     * methods report as UNEXPECTED.
     */
    protected String buildUrl(String methodName) {
        if (TextUtils.isEmpty(getServiceRoute())) {
            throw new NullPointerException("Serviceroute cannot be null");
        }
        return configProvider.getServerUrl() + "/" + getServiceRoute() + "/" + methodName;
    }


    protected abstract String getServiceRoute();

    protected Context getContext() {
        return configProvider.getContext();
    }

    protected UserCache getCurrentUser() {
        return this.configProvider.getCurrentUser();
    }

    protected void setCurrentUser(UserCache user) {
        this.configProvider.setCurrentUser(user);
    }

    protected String getDeviceId() {
        return this.configProvider.getDeviceId();
    }

    protected String getIsolanguage() {
        return this.configProvider.getISOLanguage();
    }

    /**
     * commit writes synchronously. The token methods lock only on this service instance, so other
     * ServiceBase instances are not serialized against it.
     */
    protected synchronized void deleteToken() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(TOKEN_PREF_NAME);
        edit.commit();
    }

    /**
     * The old token is removed and the new string put in the same commit. A null token throws
     * NullPointerException.
     */
    protected synchronized void saveToken(Token token) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (sharedPreferences.contains(TOKEN_PREF_NAME)) {
            edit.remove(TOKEN_PREF_NAME);
        }
        edit.putString(TOKEN_PREF_NAME, token.getToken());
        edit.commit();
    }

    protected synchronized boolean hasToken() {
        return sharedPreferences.contains(TOKEN_PREF_NAME);
    }

    /**
     * Each call wraps the stored string in a new Token.
     */
    protected synchronized Token getTokenOrNull() {
        if (sharedPreferences.contains(TOKEN_PREF_NAME)) {
            String encryptedToken = sharedPreferences.getString(TOKEN_PREF_NAME, null);
            return new Token(encryptedToken);
        } else {
            return null;
        }
    }

    /**
     * The raw HttpResponse becomes the value for every status, not only OK. For non-OK replies
     * with an entity, the body is read into the error message, which consumes the entity stream
     * before the caller sees it.
     */
    protected ExecutionResult<HttpResponse> execute(String methodName, String data) {
        ExecutionResult<HttpResponse> result = null;
        try {

            result = new ExecutionResult<>();

            String url = buildUrl(methodName);
            HttpResponse httpOutput = Client.Post(url, data, getIsolanguage());
            result.setStatus(Enums.ResponseEnum.getEnum(httpOutput.getStatusCode()));
            // Logout runs before the value is attached, so on UNAUTHORIZED the token is already
            // gone when the caller gets the result.
            CheckLogout(result);
            result.setValue(httpOutput);
            if (result.getStatus() != Enums.ResponseEnum.OK && httpOutput.getEntity() != null) {
                result.setErrorMessage(getMessage(httpOutput));
            }
        } catch (ConnectException c) {
            // Connection refused, connect timeout and unknown host all give BADCONNECTION with the
            // localized connection error text. The new result replaces the partial one, so it
            // carries no value.
            result = new ExecutionResult<HttpResponse>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (ConnectTimeoutException e) {
            result = new ExecutionResult<HttpResponse>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (UnknownHostException u) {
            result = new ExecutionResult<HttpResponse>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (Exception e) {
            // Any other exception, including the route check in buildUrl, becomes UNEXPECTED with
            // the exception's message, which may be null. The exception itself is not stored.
            result = new ExecutionResult<HttpResponse>().setStatus(Enums.ResponseEnum.UNEXPECTED).setErrorMessage(e.getMessage());
        }
        return result;
    }

    protected String getStringResource(int resourceId) {
        return configProvider.getStringResource(resourceId);
    }

    /**
     * On OK the entity is read as UTF-8 and parsed into type through GSONUtil, and a null parse
     * leaves the value unset. Any other status reads the body into the error message. Exceptions
     * map as in the raw variant.
     */
    protected <T> ExecutionResult<T> execute(String methodName, String data, Class<T> type) {

        ExecutionResult<T> result = null;
        try {
            Log.d("AcUtil:Request" + methodName, data);
            result = new ExecutionResult<T>();
            String url = buildUrl(methodName);
            Log.d("AcUtil:Url", url);
            Log.d("AcUtil:Request", data);
            data.getBytes();
            HttpResponse httpOutput = Client.Post(url, data, getIsolanguage());

            Enums.ResponseEnum responseEnum = Enums.ResponseEnum.getEnum(httpOutput.getStatusCode());
            result.setStatus(responseEnum);
            CheckLogout(result);

            if (responseEnum == Enums.ResponseEnum.OK) {
                String response = GSONUtil.getJSONString(httpOutput.getEntity(), "UTF-8");
                Log.d("AcUtil:Respnse" + methodName, response);
                T value = GSONUtil.fromJSON(type, response);
                if (value != null)
                    result.setValue(value);

            } else {
                result.setErrorMessage(getMessage(httpOutput));
            }

        } catch (ConnectException c) {
            result = new ExecutionResult<T>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (ConnectTimeoutException e) {
            result = new ExecutionResult<T>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (UnknownHostException u) {
            result = new ExecutionResult<T>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (Exception e) {
            result = new ExecutionResult<T>().setStatus(Enums.ResponseEnum.UNEXPECTED).setErrorMessage(e.getMessage());
        }
        return result;
    }

    /**
     * Records only the status: there is no value, and non-OK replies get no error message, so
     * callers must branch on getStatus.
     */
    protected ExecutionResult executeNoResponse(String methodName, String data) {

        ExecutionResult result = null;
        try {
            result = new ExecutionResult<>();
            String url = buildUrl(methodName);
            HttpResponse httpOutput = Client.Post(url, data, getIsolanguage());
            Enums.ResponseEnum status = Enums.ResponseEnum.getEnum(httpOutput.getStatusCode());
            result.setStatus(status);
            CheckLogout(result);
        } catch (ConnectException c) {
            result = new ExecutionResult<>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (ConnectTimeoutException e) {
            result = new ExecutionResult<>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (UnknownHostException u) {
            result = new ExecutionResult<>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(configProvider.getStringResource(R.string.msg_connection_error));
        } catch (Exception e) {
            result = new ExecutionResult<>().setStatus(Enums.ResponseEnum.UNEXPECTED).setErrorMessage(e.getMessage());
        }
        return result;
    }


    /**
     * True whenever ConnectivityManager reports an active network entry; it does not test whether
     * the server can be reached.
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager conMgr = (ConnectivityManager) configProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr.getActiveNetworkInfo() != null)
            return true;

        return false;
    }

    //Update services
    public class UpdateMemberRoleCardImageTask extends AsyncTask<Bitmap, Void, Void> {
        int memberRoleId;
        Context context;
        String stamp;
        int pageIndex;

        public UpdateMemberRoleCardImageTask(Context context, int memberRoleId,int pageIndex, String stamp) {
            this.memberRoleId = memberRoleId;
            this.context = context;
            this.stamp = stamp;
            this.pageIndex = pageIndex;
        }

        @Override
        protected Void doInBackground(Bitmap... params) {
            try {
                CacheService service = CacheService.getInstance();
                byte[] image = BitmapUtils.bitmapToByteArray(params[0]);
                service.insertOrUpdateImage(memberRoleId, pageIndex,image, stamp);

            } catch (Exception ex) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread after the background work. Clearing the fields releases the
            // Context.
            super.onPostExecute(result);
            memberRoleId = 0;
            context = null;
        }
    }

    /**
     * Stores the first argument's JSON in CacheService under the token given at construction. Null
     * or empty JSON is skipped, and cache errors are swallowed.
     */
    public class UpdateUserClubsTask extends AsyncTask<String, Void, Void> {
        String token;
        Context context;

        public UpdateUserClubsTask(Context context, String token) {
            this.token = token;
            this.context = context;
        }

        @Override
        protected Void doInBackground(String... params) {
            String json=params[0];
            if (json != null && !json.isEmpty()) {
                try {
                    CacheService.getInstance().insertOrUpdateJson(token, params[0]);
                } catch (Exception ex) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Releases the Context once the write is done. The token field is kept.
            context = null;
        }
    }


}
