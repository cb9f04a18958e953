package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import c6.c_2;

/**
 * Holds a token and a member role id, both fixed at construction.
 */
public class RoleInfoRequest {
    @c_2("Token")
    private final String token;
    @c_2("MemberRoleId")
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
