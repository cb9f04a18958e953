/*
 * Holds one organisation entry of a membership-delete listing, read by Gson from the MemberId,
 * OrganisationName and RoleNames keys; MembershipDeleteListMember.getOrgString reads the name and
 * role names of each entry.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipDeleteListOrg {
    @SerializedName("MemberId")
    private int memberId;
    @SerializedName("OrganisationName")
    private String organisationName;
    @SerializedName("RoleNames")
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
