package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

/**
 * Token-only request that cannot change after construction.
 */
public class MembershipsRequest {
    @c_2("Token")
    private final String token;

    public MembershipsRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
