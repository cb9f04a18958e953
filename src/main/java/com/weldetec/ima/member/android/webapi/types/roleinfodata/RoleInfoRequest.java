/*
 * Carries the token and member-role id that Gson serializes for a role-information request; both
 * are final and set only by the constructor.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

public class RoleInfoRequest {
    @SerializedName("Token")
    private final String token;
    @SerializedName("MemberRoleId")
    private final int memberRoleId;

    public RoleInfoRequest(String token, int memberRoleId) {
        this.token = token;
        this.memberRoleId = memberRoleId;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public String getToken() {
        return token;
    }
}
