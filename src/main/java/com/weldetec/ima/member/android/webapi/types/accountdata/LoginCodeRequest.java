package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Code login. PlatformId is always 2, as in the other login requests.
 */
public class LoginCodeRequest {

    @c_2("Code")
    private final String code;
    @c_2("PlatformId")
    private final int platformId;
    @c_2("DeviceId")
    private final String deviceId;

    public LoginCodeRequest(String code, String deviceId) {
        this.code = code;
        this.deviceId = deviceId;
        this.platformId = 2;
    }
}
