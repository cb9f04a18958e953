/*
 * Sends account edits for email, name and password to the EditAccount route and, when the server
 * answers OK, refreshes the locally held user from the returned EditAccountResponse. Each edit
 * method serializes its request to JSON and passes it to the inherited execute with its function
 * name. On OK it sets the current user and starts an UpdateUserTask on a new single-thread
 * executor. The static getters expose these methods through reflection, so the literal names they
 * look up must match the method names.
 */
package com.weldetec.ima.member.android.webapi.service;

import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.services.tasks.UpdateUserTask;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditEmailRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditPasswordRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditPersonRequest;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

public class EditAccountService extends ServiceBase {

	final String FUNC_EDIT_EMAIL = "Email";
	final String FUNC_EDIT_PASSWORD = "Password";
    final String FUNC_EDIT_PERSON = "Person";

    /**
     * getMethod throws NoSuchMethodException if editEmail is renamed or its parameter type
     * changes.
     */
    public static Method geteditEmailMethod() throws NoSuchMethodException {
		return EditAccountService.class.getMethod("editEmail", EditEmailRequest.class);
	}

	public static Method geteditNameMethod() throws NoSuchMethodException {
		return EditAccountService.class.getMethod("editName", EditPersonRequest.class);
	}

	public static Method geteditPasswordMethod() throws NoSuchMethodException {
		return EditAccountService.class.getMethod("editPassword", EditPasswordRequest.class);
	}

	public ExecutionResult<EditAccountResponse> editEmail(EditEmailRequest editEmailRequest) {
		ExecutionResult<EditAccountResponse> result = execute(FUNC_EDIT_EMAIL, GSONUtil.toJSON(editEmailRequest, false), EditAccountResponse.class);

        // Only an OK status updates user state; any other status is returned untouched, so the
        // caller gets the same result object either way.
        if(result.getStatus() == Enums.ResponseEnum.OK){
            setCurrentUser(new UserCache(result.getValue()));
            // The task gets its own UserCache built from the same response, separate from the one
            // passed to setCurrentUser.
            new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), new UserCache(result.getValue()));
        }
        return result;
	}

	public ExecutionResult<EditAccountResponse> editName(EditPersonRequest editPersonRequest) {
		ExecutionResult<EditAccountResponse> result = execute(FUNC_EDIT_PERSON, GSONUtil.toJSON(editPersonRequest, false), EditAccountResponse.class);

		if(result.getStatus() == Enums.ResponseEnum.OK){
            setCurrentUser(new UserCache(result.getValue()));
            new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), new UserCache(result.getValue()));
        }

		return result;
	}

	public ExecutionResult<EditAccountResponse> editPassword(EditPasswordRequest editPasswordRequest) {
		ExecutionResult<EditAccountResponse> result = execute(FUNC_EDIT_PASSWORD, GSONUtil.toJSON(editPasswordRequest, false), EditAccountResponse.class);

		if (result.getStatus() == Enums.ResponseEnum.OK) {
			// The old token is deleted before the token carried in the response is saved, so calls
			// made after a password change use the new token.
			deleteToken();
			EditAccountResponse response = result.getValue();
			saveToken(response.getToken());
			setCurrentUser(new UserCache(response));

			UserCache userCache = new UserCache(response);
			new UpdateUserTask(getContext()).executeOnExecutor(Executors.newSingleThreadExecutor(), userCache);
		}

		return result;
	}

	@Override
	protected String getServiceRoute() {
		return "EditAccount";
	}

}
