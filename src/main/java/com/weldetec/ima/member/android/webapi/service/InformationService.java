/*
 * Calls the Information route for offer, discount and redeem features. disableOffer and
 * getEditInformationNotifications go through the inherited execute with JSON bodies. The discount
 * and redeem methods instead build Retrofit Observables from InformationApi and return them
 * without running them. The static getters look up methods by name for reflective invocation.
 */
package com.weldetec.ima.member.android.webapi.service;

import android.util.Log;

import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.base.ServiceBase;
import com.weldetec.ima.member.android.util.GSONUtil;
import com.weldetec.ima.member.android.webapi.api.InformationApi;
import com.weldetec.ima.member.android.webapi.types.informations.DiscountRequest;
import com.weldetec.ima.member.android.webapi.types.informations.DiscountResponse;
import com.weldetec.ima.member.android.webapi.types.informations.OfferDisableRequest;
import com.weldetec.ima.member.android.webapi.types.informations.OffersDisabledResponse;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemRequest;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemResponse;

import java.lang.reflect.Method;

import io.reactivex.Observable;

public class InformationService extends ServiceBase{

    /**
     * Function names passed to execute alongside the route from getServiceRoute.
     */
    private String FUNC_GET_OFFERS_DISABLED = "GetOffersDisabled";
    private String FUNC_DISABLE_OFFERS = "OfferDisable";
    private String FUNC_REDEEM = "Redeem";

    public static Method getEditInformationNotificationsMethod() throws NoSuchMethodException {
    return InformationService.class.getMethod("getEditInformationNotifications");
}

    public static Method getOffersDisableMethod() throws NoSuchMethodException{
        // Integer.TYPE matches the primitive int parameter; Integer.class would not find
        // disableOffer.
        return InformationService.class.getMethod("disableOffer", Integer.TYPE);
    }

    /**
     * Returns the raw ExecutionResult because no response class is passed to execute; the Token
     * object set on the request may be null here, unlike in the Observable methods.
     */
    public ExecutionResult disableOffer(int MemberRoleId) {
        OfferDisableRequest request = new OfferDisableRequest();
        request.setMemberRoleId(MemberRoleId);
        request.setToken(getTokenOrNull());
        return execute(FUNC_DISABLE_OFFERS, GSONUtil.toJSON(request, false));
    }

    public ExecutionResult<OffersDisabledResponse> getEditInformationNotifications() {
    // The JSON body is the Token object itself, not a wrapping request type.
    return execute(FUNC_GET_OFFERS_DISABLED, GSONUtil.toJSON(getTokenOrNull(), false), OffersDisabledResponse.class);
}

    @Override
    protected String getServiceRoute() {
        return "Information";
    }

    /**
     * This returns the Observable built by the Retrofit interface and bypasses execute. It needs a
     * stored token, because getTokenOrNull() returning null throws NullPointerException here.
     */
    public Observable<DiscountResponse> postInformationDiscount(int memberRoleId, int informationId, String latitude, String longitude) {
        DiscountRequest request = new DiscountRequest(getTokenOrNull().getToken(), memberRoleId, informationId, latitude, longitude);
        return GetRetrofit(InformationApi.class).discount(request);
    }

    public Observable<RedeemResponse> postInformationRedeem(int memberRoleId, int informationId, String latitude, String longitude) {
        // Mirrors postInformationDiscount with a RedeemRequest and the redeem endpoint, logging a
        // debug line before building the request.
        Log.d("postInformationRedeem", "postInformationRedeem");
        RedeemRequest request = new RedeemRequest(getTokenOrNull().getToken(),memberRoleId, informationId, latitude, longitude);
        return GetRetrofit(InformationApi.class).redeem(request);
    }
}
