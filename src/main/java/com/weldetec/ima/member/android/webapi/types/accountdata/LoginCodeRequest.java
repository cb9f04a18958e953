/*
 * Request body for logging in with a code; Gson writes the code, the device id and the platform id
 * taken from Constants.PLATFORM_ID.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.types.Constants;

public class LoginCodeRequest {

    @SerializedName("Code")
    private final String code;
    @SerializedName("PlatformId")
    private final int platformId;
    @SerializedName("DeviceId")
    private final String deviceId;

    public LoginCodeRequest(String code, String deviceId) {
        this.code = code;
        this.deviceId = deviceId;
        this.platformId = Constants.PLATFORM_ID;
    }
}
