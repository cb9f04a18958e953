package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

/**
 * Holds only a token, fixed at construction, with no getter.
 */
public class MembershipGetMemberPasswordRequest {
    @c_2("Token")
    private final String token;

    public MembershipGetMemberPasswordRequest(String token) {
        this.token = token;
    }
}
