/*
 * Starts a purchase on the Pay route by sending the stored token with variant, membership and
 * payment method ids to execute, after first checking connectivity.
 */
package com.weldetec.ima.member.android.webapi.service;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.types.paydata.PayRequest;
import com.weldetec.ima.member.android.webapi.types.paydata.PayResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Method;

public class PayService extends ServiceBase{

    final String FUNC_BUY = "Buy";

    public static Method getBuyMethod() throws NoSuchMethodException {
        return PayService.class.getMethod("Buy", Integer.TYPE, Integer.TYPE, Integer.TYPE);
    }

    public ExecutionResult<PayResponse> Buy(int stripeVariantId, int memberShipId, int paymentMethodId) {
        ExecutionResult<PayResponse> result = null;
        if (!isNetworkConnected()) {
            // Offline, the setters are chained on a new result to mark BADCONNECTION with the
            // localized connection error message, and no request is sent.
            result = new ExecutionResult<PayResponse>().setStatus(Enums.ResponseEnum.BADCONNECTION).setErrorMessage(getStringResource(R.string.msg_connection_error));
            return result;
        }

        // getTokenOrNull().getToken() requires a stored token; the result of execute is returned
        // as is.
        result = execute(FUNC_BUY, GSONUtil.toJSON(new PayRequest(getTokenOrNull().getToken(), stripeVariantId, memberShipId, paymentMethodId), false), PayResponse.class);

        return result;
    }

    @Override
    protected String getServiceRoute() {
        return "Pay";
    }
}
