package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Email and password login. All fields are final and set once here.
 */
public class LoginRequest {

    @c_2("EMail")
    private final String eMail;
    @c_2("Password")
    private final String password;
    @c_2("PlatformId")
    private final int platformId;
    @c_2("DeviceId")
    private final String deviceId;

    public LoginRequest(String eMail, String password, String deviceId) {
        this.eMail = eMail;
        this.password = password;
        this.deviceId = deviceId;
        this.platformId = 2; //Android
    }
}
