/*
 * Wraps the token for a memberships request; Gson serializes it under the Token key.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipsRequest {
    @SerializedName("Token")
    private final String token;

    public MembershipsRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
