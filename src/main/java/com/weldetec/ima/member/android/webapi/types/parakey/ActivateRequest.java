package com.weldetec.ima.member.android.webapi.types.parakey;

import c6.c_2;

public class ActivateRequest {
    @c_2("Token")
    private String token;
    @c_2("MemberRoleId")
    private int memberRoleId;
    @c_2("InformationId")
    private int informationId;

    /**
     * Arguments go in this order: token, member role id, information id. There are no setters.
     */
    public ActivateRequest(String token, int memberRoleId, int informationId) {
        this.token = token;
        this.memberRoleId = memberRoleId;
        this.informationId = informationId;
    }
}
