/*
 * Holds one membership row read by Gson: the member id, the organisation name, and the value of
 * the Role key, which lands in the roles field and comes back from getRoles.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipsListOrgResponse {

    @SerializedName("MemberId")
    private int memberId;
    @SerializedName("OrganisationName")
    private String orgnaisationName;
    @SerializedName("Role")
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
