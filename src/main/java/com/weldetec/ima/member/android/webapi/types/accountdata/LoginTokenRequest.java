package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Unlike the other login requests, this sends no PlatformId.
 */
public class LoginTokenRequest {
    @c_2("Code")
    private String code;
    @c_2("Token")
    private String Token;
    @c_2("DeviceId")
    private String DeviceId;

    /**
     * Leaves every field null. There are no setters, so they stay null.
     */
    public LoginTokenRequest() {
    }

    public LoginTokenRequest(String Token, String DeviceId, String code) {
        this.Token = Token;
        this.DeviceId = DeviceId;
        this.code = code;
    }
}
