/*
 * Request body holding a code, a token and a device id for a token-based login; the no-arg
 * constructor leaves all three null.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

public class LoginTokenRequest {
    @SerializedName("Code")
    private String code;
    @SerializedName("Token")
    private String Token;
    @SerializedName("DeviceId")
    private String DeviceId;

    public LoginTokenRequest() {
    }

    public LoginTokenRequest(String Token, String DeviceId, String code) {
        this.Token = Token;
        this.DeviceId = DeviceId;
        this.code = code;
    }
}
