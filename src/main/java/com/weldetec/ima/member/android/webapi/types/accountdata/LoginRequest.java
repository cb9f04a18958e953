/*
 * Immutable request body for an email and password login, turned into JSON by Gson under the keys
 * EMail, Password, PlatformId and DeviceId.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.types.Constants;

public class LoginRequest {

    @SerializedName("EMail")
    private final String eMail;
    @SerializedName("Password")
    private final String password;
    @SerializedName("PlatformId")
    private final int platformId;
    @SerializedName("DeviceId")
    private final String deviceId;

    /**
     * Callers cannot choose the platform id; it is fixed to Constants.PLATFORM_ID.
     */
    public LoginRequest(String eMail, String password, String deviceId) {
        this.eMail = eMail;
        this.password = password;
        this.deviceId = deviceId;
        this.platformId = Constants.PLATFORM_ID; //Android
    }
}
