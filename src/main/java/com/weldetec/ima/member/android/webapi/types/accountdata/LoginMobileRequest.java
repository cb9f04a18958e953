/*
 * Request body for logging in with a mobile number; all three fields are final and set once in the
 * constructor, with the platform id always taken from Constants.PLATFORM_ID.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.types.Constants;

public class LoginMobileRequest {
    @SerializedName("Mobile")
    private final String mobile;
    @SerializedName("PlatformId")
    private final int platformId;
    @SerializedName("DeviceId")
    private final String deviceId;

    public LoginMobileRequest(String mobile, String deviceId) {
        this.mobile = mobile;
        this.deviceId = deviceId;
        this.platformId = Constants.PLATFORM_ID;
    }
}
