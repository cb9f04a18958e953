/*
 * Activates an information entry for a member role on the parakey route, sending the stored token
 * with both ids through the inherited execute.
 */
package com.weldetec.ima.member.android.webapi.service;

import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.types.parakey.ActivateRequest;
import com.weldetec.ima.member.android.webapi.types.parakey.ActivateResponse;

import java.lang.reflect.Method;

public class ParakeyService extends ServiceBase {

    final String FUNC_PARAKEY_ACTIVATE = "activate";

    public static Method getParakeyActivateMethod() throws NoSuchMethodException {
        // Two Integer.TYPE entries match the two primitive int parameters of activate.
        return ParakeyService.class.getMethod("activate", Integer.TYPE, Integer.TYPE);
    }

    public ExecutionResult<ActivateResponse> activate(int memberRoleId, int informationId) {
        // Offline, an empty ExecutionResult is returned without a status or message set here,
        // unlike PayService.Buy, which marks BADCONNECTION.
        if (!isNetworkConnected()) {
            return new ExecutionResult<ActivateResponse>();
        }

        return execute(FUNC_PARAKEY_ACTIVATE, GSONUtil.toJSON(new ActivateRequest(getTokenOrNull().getToken(), memberRoleId, informationId), false), ActivateResponse.class);
    }

    @Override
    protected String getServiceRoute() {
        return "parakey";
    }
}
