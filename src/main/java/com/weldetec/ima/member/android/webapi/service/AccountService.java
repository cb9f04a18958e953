/*
 * Client for the server's "Account" route. Each operation serializes a request to JSON and sends
 * it through the inherited execute or executeNoResponse under one of the function names below. A
 * successful login, code login, mobile login, token login or account creation stores the returned
 * token, sets the current user and starts an UpdateUserTask on its own new single-thread executor.
 * The login paths also save or clear the member role and set the logged-in-before flag. Logout and
 * account deletion delete the token and clear the cache. The static getters expose the public
 * operations as reflective Method handles.
 */
package com.weldetec.ima.member.android.webapi.service;

import android.text.TextUtils;

import com.google.android.gms.iid.InstanceID;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.services.tasks.UpdateUserTask;
import com.weldetec.ima.member.android.types.Token;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.ForgotPasswordRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginCodeRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginMobileRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginTokenRequest;
import com.weldetec.ima.member.types.Enums.ResponseEnum;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

public class AccountService extends ServiceBase{

	/**
	 * Function names appended to the service route to form each request; the server matches them
	 * as written.
	 */
	final String FUNC_CREATE = "Create";
	final String FUNC_FORGOT_PASSWORD = "Forgotpwd";
	final String FUNC_LOGIN = "Login";
	final String FUNC_LOGIN_CODE = "loginCode";
	final String FUNC_LOGIN_MOBILE = "loginMobile";
	final String FUNC_LOGIN_TOKEN = "LoginToken";
	final String FUNC_LOGOUT = "Logout";
	final String FUNC_DELETE_ACCOUNT = "Delete";
	
	/**
	 * These getters look methods up by exact name and parameter types, so renaming or re-typing a
	 * public operation makes them throw NoSuchMethodException.
	 */
	public static Method getDeleteAccountMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("deleteAccount");
	}
	
	public static Method getLoginCodeMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("loginCode", String.class);
	}
	
	public static Method getLoginMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("login", String.class, String.class);
	}
	
	public static Method getLoginMobileMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("loginMobile", String.class);
	}

	public static Method getLogoutMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("logout");
	}
	
	public static Method getTryLoginMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("tryLogin", String.class);
	}
	
	public static Method getcreateAccountMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("createAccount", CreateAccountRequest.class);
	}
	
	public static Method getforgotPasswordMethod() throws NoSuchMethodException {
		return AccountService.class.getMethod("forgotPassword", ForgotPasswordRequest.class);
	}
	
	/**
	 * Returns the cached user for the stored token, or null when there is no token, no cached user
	 * or any error (which is logged). The shared cacheService field holds the instance only for
	 * the duration of this call, because finally resets it.
	 */
	private UserCache loadCachedUser(Token token){
		try{
			if(token == null || token.getToken() == null){ return null; }
			cacheService = CacheService.getInstance();
			return cacheService.getUserByToken(token.getToken());
		}catch(Exception e){
			_logger.recordException(e);
			return null;
		}finally{
			cacheService = null;
		}
	}
	
	/**
	 * Attaches this device's id before sending. On OK the token is saved before the user is cached
	 * in the background and set as current.
	 */
	public ExecutionResult<CreateAccountResponse> createAccount(CreateAccountRequest request) {
		ExecutionResult<CreateAccountResponse> result = null;
		request.setDeviceId(getDeviceId());
		result = execute(FUNC_CREATE, GSONUtil.toJSON(request, false), CreateAccountResponse.class);
		if (result.getStatus() == ResponseEnum.OK){
			saveToken(result.getValue().getToken());
			new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), new UserCache(result.getValue()));
			setCurrentUser(new UserCache(result.getValue()));
		}
		return result;
	}
	
	public ExecutionResult deleteAccount(){
		ExecutionResult result = new ExecutionResult();
		try {
			// With no stored token there is nothing to delete on the server, so the call reports
			// OK without a request.
			if(!hasToken()){ return result.setStatus(ResponseEnum.OK); }
			result = executeNoResponse(FUNC_DELETE_ACCOUNT, GSONUtil.toJSON(getTokenOrNull(), false));
			// A failed request keeps the token and cache, and its status is returned.
			if (result.getStatus() != ResponseEnum.OK) { return result; }
			deleteToken();
			CacheService.getInstance().clearCache();
			return result.setStatus(ResponseEnum.OK);
		} catch (NullPointerException e) {
			CacheService.getInstance().clearCache();
			result.setStatus(ResponseEnum.OK);
		} catch (Exception e) {
			result.setErrorMessage(e.getMessage());
			result.setStatus(ResponseEnum.MESSAGEERROR);
		}
		return result;
	}
	
	/**
	 * On an exception the result carries only the error message; the exception is logged.
	 */
	public ExecutionResult forgotPassword(ForgotPasswordRequest request) {
		ExecutionResult result;
		try {
			result = execute(FUNC_FORGOT_PASSWORD, GSONUtil.toJSON(request, false));
		} catch (Exception e) {
			_logger.recordException(e);
			result = new ExecutionResult().setErrorMessage(e.getMessage());
		}
		return result;
	}
	
	@Override
	protected String getServiceRoute() {
		return "Account";
	}
	
	/**
	 * Returns BADCONNECTION with a localized message when offline. An IOException is logged and
	 * null is returned, so callers must handle a null result.
	 */
	public ExecutionResult<LoginResponse> login(String username, String password) {
		ExecutionResult<LoginResponse> result = null;
		try {
			if(!isNetworkConnected()){ 
				return new ExecutionResult<LoginResponse>()
						.setStatus(ResponseEnum.BADCONNECTION)
						.setErrorMessage(getStringResource(R.string.msg_connection_error));
			}
			String deviceId = getDeviceId();
			// Without a stored device id, a GCM token is fetched for the app's sender id and
			// stored through updateDeviceToken; the request below then reads getDeviceId() again.
			if(deviceId == null){				
				InstanceID ins = InstanceID.getInstance(getContext());
				String senderId = getContext().getString(R.string.gcm_cardskipper_defaultSenderId);
				String scope = "GCM";
				String deviceToken = ins.getToken(senderId, scope, null);
				ConfigurationProvider.getInstance().updateDeviceToken(deviceToken);
			}
			result = execute(FUNC_LOGIN, GSONUtil.toJSON(new LoginRequest(username, password, getDeviceId()), false), LoginResponse.class);
			// On OK: the user is cached in the background, the token is saved, a member role id of
			// 0 clears the stored role and any other value is saved, and the first successful
			// login sets the logged-in-before flag.
			if (result.getStatus() == ResponseEnum.OK){
				UserCache tempUser = new UserCache(result.getValue());
				setCurrentUser(tempUser);
				new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), tempUser);
				saveToken(result.getValue().getToken());
				if(result.getValue().getMemberRoleId() != 0){
					ConfigurationProvider.getInstance().saveCurrentMemberRoleId(result.getValue().getMemberRoleId());
				}else{
					ConfigurationProvider.getInstance().clearMemberRole();
				}
				if(!ConfigurationProvider.getInstance().hasLoggedInBefore()){
					ConfigurationProvider.getInstance().setHasLoggedInAnyTime();
				}
			}
		} catch (IOException e) {
			_logger.recordException(e);
		}
		return result;
	}
	
	/**
	 * Same flow as login, but with a one-time code in the request; an IOException likewise leaves
	 * the result null.
	 */
	public ExecutionResult<LoginResponse> loginCode(String code) {
		ExecutionResult<LoginResponse> result = null;
		try {
			if(!isNetworkConnected()){ 
				return new ExecutionResult<LoginResponse>()
						.setStatus(ResponseEnum.BADCONNECTION)
						.setErrorMessage(getStringResource(R.string.msg_connection_error));
			}
			String deviceId = getDeviceId();
			if(deviceId == null){				
				InstanceID ins = InstanceID.getInstance(getContext());
				String senderId = getContext().getString(R.string.gcm_cardskipper_defaultSenderId);
				String scope = "GCM";
				deviceId = ins.getToken(senderId, scope, null);
				ConfigurationProvider.getInstance().updateDeviceToken(deviceId);
			}
			result = execute(FUNC_LOGIN_CODE, GSONUtil.toJSON(new LoginCodeRequest(code, getDeviceId()), false), LoginResponse.class);
			if (result.getStatus() == ResponseEnum.OK){
				UserCache tempUser = new UserCache(result.getValue());
				setCurrentUser(tempUser);
				new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), tempUser);
				saveToken(result.getValue().getToken());
				if(result.getValue().getMemberRoleId() != 0){
					ConfigurationProvider.getInstance().saveCurrentMemberRoleId(result.getValue().getMemberRoleId());
				}else{
					ConfigurationProvider.getInstance().clearMemberRole();
				}
				if(!ConfigurationProvider.getInstance().hasLoggedInBefore()){
					ConfigurationProvider.getInstance().setHasLoggedInAnyTime();
				}
			}
		} catch (IOException e) {
			_logger.recordException(e);
		}
		return result;
	}
	
	/**
	 * Same flow as login, keyed by a mobile number; the network check sits outside the try, so
	 * offline never reaches the device-id step.
	 */
	public ExecutionResult<LoginResponse> loginMobile(String mobile) {
		if(!isNetworkConnected()){
			return new ExecutionResult<LoginResponse>()
					.setStatus(ResponseEnum.BADCONNECTION)
					.setErrorMessage(getStringResource(R.string.msg_connection_error));
		}
		ExecutionResult<LoginResponse> result = null;
		try {
			String deviceId = getDeviceId();
			if(deviceId == null){
				InstanceID ins = InstanceID.getInstance(getContext());
				String senderId = getContext().getString(R.string.gcm_cardskipper_defaultSenderId);
				String scope = "GCM";
				deviceId = ins.getToken(senderId, scope, null);
				ConfigurationProvider.getInstance().updateDeviceToken(deviceId);
			}
			result = execute(FUNC_LOGIN_MOBILE, GSONUtil.toJSON(new LoginMobileRequest(mobile, getDeviceId()), false), LoginResponse.class);
			if (result.getStatus() == ResponseEnum.OK){
				UserCache tempUser = new UserCache(result.getValue());
				setCurrentUser(tempUser);
				new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), tempUser);
				saveToken(result.getValue().getToken());
				if(result.getValue().getMemberRoleId() != 0){
					ConfigurationProvider.getInstance().saveCurrentMemberRoleId(result.getValue().getMemberRoleId());
				}else{
					ConfigurationProvider.getInstance().clearMemberRole();
				}
				if(!ConfigurationProvider.getInstance().hasLoggedInBefore()){
					ConfigurationProvider.getInstance().setHasLoggedInAnyTime();
				}
			}
		} catch (IOException e) {
			_logger.recordException(e);
		}
		return result;
	}

	/**
	 * Like deleteAccount, no token means OK and a NullPointerException clears the cache; unlike it,
	 * a failed request also clears the token and cache and reports OK. Here other errors are also
	 * logged.
	 */
	public ExecutionResult logout(){
		ExecutionResult result = new ExecutionResult();
		try {
			if(!hasToken()){ return result.setStatus(ResponseEnum.OK); }
			// The status returned by the logout request is not checked: the token is deleted, the
			// cache cleared and OK reported either way.
			result = executeNoResponse(FUNC_LOGOUT, GSONUtil.toJSON(getTokenOrNull(), false));
			deleteToken();
			CacheService.getInstance().clearCache();
			return result.setStatus(ResponseEnum.OK);
		} catch (NullPointerException e) {
			CacheService.getInstance().clearCache();
			result.setStatus(ResponseEnum.OK);
		} catch (Exception e) {
			_logger.recordException(e);
			result.setErrorMessage(e.getMessage());
			result.setStatus(ResponseEnum.MESSAGEERROR);
		}
		return result;
	}
	
	/**
	 * With no stored token this returns UNAUTHORIZED at once. When offline and a cached user
	 * exists, the cache stands in for the server: the status is OK unless the cached token is
	 * empty, and the stored member role id is copied in. Otherwise, including offline with no
	 * cached user, the stored token, device id and given device token are sent to LoginToken.
	 */
	public ExecutionResult<LoginResponse> tryLogin(String deviceToken) {
		if(!hasToken()) { return new ExecutionResult<LoginResponse>().setStatus(ResponseEnum.UNAUTHORIZED); }
		ExecutionResult<LoginResponse> result = new ExecutionResult<LoginResponse>();
		UserCache user = loadCachedUser(getTokenOrNull());
		if(!isNetworkConnected() && user != null){
			result.setStatus(
					TextUtils.isEmpty(new Token(user.getToken()).getToken())?ResponseEnum.UNAUTHORIZED:ResponseEnum.OK);
			LoginResponse loginResponse = new LoginResponse(user);
			loginResponse.setMemberRoleId(ConfigurationProvider.getInstance().getMemberRoleId());
			result.setValue(loginResponse);
		}else{
			try {
				result = execute(FUNC_LOGIN_TOKEN, GSONUtil.toJSON(new LoginTokenRequest(getTokenOrNull().getToken(), getDeviceId(), deviceToken), false), LoginResponse.class);
			}catch (Exception ex) {
				// An exception here only records its message on the new result; the status checks
				// below decide what is returned.
				result.setErrorMessage(ex.getMessage());
			}
		}
		
		// Unauthorized, error and status-less results are returned without touching local state;
		// any other non-OK status also falls through unchanged.
		if (result.getStatus() == ResponseEnum.UNAUTHORIZED || result.getStatus() == ResponseEnum.MESSAGEERROR || result.getStatus() == null){
			return result;
		}
		if (result.getStatus() == ResponseEnum.OK){
			
			LoginResponse loginResponse = result.getValue();
			// The server's cleared flag tells the client to drop its cached data before the fresh
			// user is stored.
			if(loginResponse != null && loginResponse.getClearedAt()){
				CacheService.getInstance().clearDataCache();
			}
			
			// The server's user wins over the cached one. The fetched token is saved unless it is
			// null, in which case the existing stored token is saved again.
			user = result.getValue()!=null?new UserCache(result.getValue()):user;
			
			setCurrentUser(user);
			
			Token fetchedToken = new Token(user.getToken());
			saveToken(fetchedToken.getToken() == null? getTokenOrNull(): fetchedToken);
			ConfigurationProvider.getInstance().setHasLoggedInAnyTime();
			new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), user);
		}
		return result;
	}

}
