package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

public class MembershipsListOrgResponse {

    @c_2("MemberId")
    private int memberId;
    @c_2("OrganisationName")
    private String orgnaisationName;
    /**
     * Stored as roles although the key is the singular "Role".
     */
    @c_2("Role")
    private String roles;

    public int getMemberId() {
        return memberId;
    }

    public String getOrgnaisationName() {
        return orgnaisationName;
    }

    public String getRoles() {
        return roles;
    }

}
