package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

/**
 * One organisation of a removable person, with all its role names in one string.
 */
public class MembershipDeleteListOrg {
    @c_2("MemberId")
    private int memberId;
    @c_2("OrganisationName")
    private String organisationName;
    @c_2("RoleNames")
    private String roleNames;

    public int getMemberId() {
        return memberId;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public String getRoleNames() {
        return roleNames;
    }
}
