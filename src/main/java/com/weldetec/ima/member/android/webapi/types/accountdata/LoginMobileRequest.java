package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Mobile login. PlatformId is always 2, as in the other login requests.
 */
public class LoginMobileRequest {
    @c_2("Mobile")
    private final String mobile;
    @c_2("PlatformId")
    private final int platformId;
    @c_2("DeviceId")
    private final String deviceId;

    public LoginMobileRequest(String mobile, String deviceId) {
        this.mobile = mobile;
        this.deviceId = deviceId;
        this.platformId = 2;
    }
}
