/*
 * Carries only a token for a member-password request; it has no getter, so Gson reads the field
 * directly when serializing.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipGetMemberPasswordRequest {
    @SerializedName("Token")
    private final String token;

    public MembershipGetMemberPasswordRequest(String token) {
        this.token = token;
    }
}
