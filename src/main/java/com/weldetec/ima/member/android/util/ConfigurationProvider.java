/*
 * Holds app-wide settings as a singleton. It is created once from a Context by initiateProvider,
 * and getInstance returns null until then. It wraps the app's private SharedPreferences and reads
 * server and project strings from resources. Login, device-token, member-role and Parakey flags
 * persist there, with some values also kept in memory. updateDeviceToken marks the app as started
 * and records the installed version code.
 */
package com.weldetec.ima.member.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.services.base.BitmapMemoryCache;
import com.weldetec.ima.member.android.services.base.CacheService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;


public class ConfigurationProvider {

	/**
	 * Preference key shared by saveCurrentMemberRoleId, getMemberRoleId and clearMemberRole.
	 */
	public static String PREF_APP_SINGLE_MEMBER_ROLE_ID = "PREF_APP_SINGLE_MEMBER_ROLE_ID";
	/**
	 * Read from PREF_APP_STARTED_BEFORE when the provider is made, and set true by
	 * updateDeviceToken.
	 */
	private static boolean appStartedBefore = true;
	/**
	 * Replaced on each initiateProvider call.
	 */
	private static ConfigurationProvider instance;
	private final SharedPreferences sharedPreferences;

	public BitmapMemoryCache mBitmapCache;

	/**
	 * Loaded lazily by getCurrentUser from the last email used.
	 */
	private UserCache currentUser;

	/**
	 * In-memory copy of the last token given to updateDeviceToken. getDeviceId falls back to the
	 * stored preference when it is null.
	 */
	private String deviceRegistrationId;

	private String applicationServerUrl;
	private String applicationProjectNumber;
	private String applicationApiKey;
	Context context;
	private final String PREF_APP_DEVICE_ID = "PREF_APP_DEVICE_ID";
	private final String PREF_APP_FIRST_START_VERSION = "PREF_APP_FIRST_START_VERSION";
	private final String PREF_APP_STARTED_BEFORE = "PREF_APP_STARTED_BEFORE";
	private final String PREF_PARAKEY_IS_INSTALLED = "PREF_PARAKEY_IS_INSTALLED";
	private final String PREF_APP_LOGGED_IN_BEFORE = "PREF_APP_LOGGED_IN_BEFORE";
	private final String PREF_APP_LAST_EMAIL = "PREF_APP_LAST_EMAIL";

	private ConfigurationProvider(Context context) {

		this.context = context;
		sharedPreferences = context.getSharedPreferences(context.getString(R.string.application_config_preferences), Context.MODE_PRIVATE);
		mBitmapCache = BitmapMemoryCache.getInstance();
		// Overwrites the static default of true, so a fresh install reports false until a token is
		// saved.
		appStartedBefore = sharedPreferences.getBoolean(PREF_APP_STARTED_BEFORE, false);
		loadStrings(context);
	}

	/**
	 * Shows an alert that can be cancelled, whose one button ends the app's own process.
	 */
	private void ShowAlertDialog(Activity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Delete entry")
				.setMessage("Are you sure you want to delete this entry?")
				.setCancelable(true)
				.setNeutralButton("Avsluta", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int id){
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}

	public static ConfigurationProvider getInstance() {
		return instance;
	}

	/**
	 * Must run before any getInstance call; later calls replace the existing instance.
	 */
	public static void initiateProvider(Context context){
		instance = new ConfigurationProvider(context);
	}

	private void loadStrings(Context context) {
		applicationApiKey = context.getString(R.string.application_config_api_key);
		applicationProjectNumber = context.getString(R.string.application_config_project_number);
		// The server URL is always the release one.
		applicationServerUrl = context.getString(R.string.application_config_server_url_release);
	}

	private void setParakeyExists(boolean value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(PREF_PARAKEY_IS_INSTALLED, value).commit();
	}

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	/**
	 * Returns true when the installed version code is higher than the stored one and a version was
	 * stored (0 means none). For example, stored 12 and installed 13 gives true. Otherwise it
	 * returns whether notifications are enabled, and false if the package lookup fails.
	 */
	private boolean shouldGetNewRegistrationId()
	{
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			long myVersion = sharedPreferences.getLong(PREF_APP_FIRST_START_VERSION, 0);

			if( packageInfo.versionCode > myVersion && myVersion != 0)
				return true;

			return NotificationManagerCompat.from(context).areNotificationsEnabled();

		} catch (PackageManager.NameNotFoundException ignored) {}
		return false;
	}

	private void updatePhoneVersion()
	{
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			long myVersion = sharedPreferences.getLong(PREF_APP_FIRST_START_VERSION, 0);

			// The stored version only ever rises, so installing a lower version code leaves it
			// unchanged.
			if( myVersion < packageInfo.versionCode )
			{
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putLong(PREF_APP_FIRST_START_VERSION, packageInfo.versionCode);
				editor.commit();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void checkParakey() {
		try {
			// The lookup throws when the package named in resources is not installed, so the catch
			// records false.
			context.getPackageManager().getPackageInfo(context.getString(R.string.application_config_parakey), 0);
			getInstance().setParakeyExists(true);
		} catch (PackageManager.NameNotFoundException e) {
			getInstance().setParakeyExists(false);
		}
	}


	/**
	 * Returns false for any status other than SUCCESS. It shows the platform's fix dialog, with
	 * request code 9000, only for errors the user can resolve.
	 */
	public boolean checkPlayServices(Activity activity){
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if(resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
				GooglePlayServicesUtil.getErrorDialog(resultCode, activity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			else
				Log.i("checkPlayServices", "This device is not supported.");

			return false;
		}
		return true;
	}


	public void clearMemberRole() {
		if(!getPreferences().contains(ConfigurationProvider.PREF_APP_SINGLE_MEMBER_ROLE_ID))
			return;
		sharedPreferences.edit().remove(ConfigurationProvider.PREF_APP_SINGLE_MEMBER_ROLE_ID).commit();
	}

	public Context getContext(){
		return context;
	}

	public UserCache getCurrentUser(){
		// Stays null while the cache finds no user, so the lookup is retried on each call.
		// Changing the latest email does not reload a user already held.
		if(currentUser == null)
			currentUser = CacheService.getInstance().getLastLoginUser(getLatestEmailUsed());
		return currentUser;
	}

	public String getDeviceId() {
		if(deviceRegistrationId != null)
			return deviceRegistrationId;
		else
			return getPreferences().getString(PREF_APP_DEVICE_ID, null);
	}

	public String getFcmTokenError() {
		return getPreferences().getString("pref_fcm_token_error","");
	}

	public String getISOLanguage() {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	public String getLatestEmailUsed() {
		return sharedPreferences.getString(PREF_APP_LAST_EMAIL, null);
	}

	/**
	 * Returns 0 when no role is stored, which matches saveCurrentMemberRoleId clearing the key for
	 * 0.
	 */
	public int getMemberRoleId() {
		return getPreferences().getInt(ConfigurationProvider.PREF_APP_SINGLE_MEMBER_ROLE_ID, 0);
	}

	public boolean getParakeyIsInstalled() {
		return sharedPreferences.getBoolean(PREF_PARAKEY_IS_INSTALLED, false);
	}

	public SharedPreferences getPreferences() {
		return sharedPreferences;
	}

	public String getServerUrl(){
		return applicationServerUrl;
	}

	public String getStringResource(int resource_id) {
		return context.getString(resource_id);
	}

	public boolean hasHoneycomb() {
		return true;
	}

	/**
	 * Only the presence of the key matters, not its value.
	 */
	public boolean hasLoggedInBefore() {
		return sharedPreferences.contains(PREF_APP_LOGGED_IN_BEFORE);
	}

	public boolean hasStartedBefore() {
		return appStartedBefore;
	}

	public void saveCurrentMemberRoleId(int id)
	{
		SharedPreferences sharedPreferences = getPreferences();
		SharedPreferences.Editor editor = sharedPreferences.edit();

		// The old value is removed first and a new one written only for a nonzero id, so passing 0
		// clears the role.
		if(sharedPreferences.contains(ConfigurationProvider.PREF_APP_SINGLE_MEMBER_ROLE_ID))
			editor.remove(ConfigurationProvider.PREF_APP_SINGLE_MEMBER_ROLE_ID);

		if(id != 0)
			editor.putInt(ConfigurationProvider.PREF_APP_SINGLE_MEMBER_ROLE_ID, id);

		editor.commit();
	}

	public void setCurrentUser(UserCache currentUser){
		this.currentUser = currentUser;
	}

	public void setFcmTokenError(String errorMessage) {
		sharedPreferences.edit().putString("pref_fcm_token_error",errorMessage).commit();
	}

	public void setHasLoggedInAnyTime() {
		sharedPreferences.edit().putBoolean( PREF_APP_LOGGED_IN_BEFORE, true )
				.putBoolean(PREF_APP_LOGGED_IN_BEFORE, true).commit();
	}

	public void setLatestEmailUsed(String email){
		sharedPreferences.edit().putBoolean(PREF_APP_LAST_EMAIL, true)
				.putString(PREF_APP_LAST_EMAIL, email).commit();
	}

	public void updateDeviceToken(String token){
		// The token and the started flag are committed together, then mirrored in memory so
		// hasStartedBefore and getDeviceId agree at once.
		sharedPreferences.edit().
				putString(PREF_APP_DEVICE_ID, token).
				putBoolean(PREF_APP_STARTED_BEFORE, true).commit();
		appStartedBefore = true;
		deviceRegistrationId = token;

		// Records the installed version code, which shouldGetNewRegistrationId later compares
		// against.
		updatePhoneVersion();
	}

}
