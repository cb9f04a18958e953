/*
 * Models a member-password response as nested public fields. Members holds one entry per person
 * with a full name, and each entry's Organisations lists an organisation name, its password and
 * its role names. Callers read these fields directly, because no accessors exist.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipGetMyMemberPasswordResponse {
    @SerializedName("Members")
    public List<MembershipMemberPassword> members;

    public class MembershipMemberPassword {
        @SerializedName("Fullname")
        public String fullname;
        @SerializedName("Organisations")
        public List<MembershipMemberOrgResponseRow> organisations;
    }

    public class MembershipMemberOrgResponseRow {
        @SerializedName("OrganisationName")
        public String organisationName;
        @SerializedName("Password")
        public String password;
        @SerializedName("RoleNames")
        public String roleNames;
    }
}
