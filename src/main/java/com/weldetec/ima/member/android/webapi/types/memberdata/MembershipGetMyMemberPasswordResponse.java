package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

import java.util.List;

/**
 * Uses public fields and no accessors: a person, then each organisation's password and roles.
 */
public class MembershipGetMyMemberPasswordResponse {
    @c_2("Members")
    public List<MembershipMemberPassword> members;

    /**
     * These are non-static inner classes, so each instance belongs to an enclosing response.
     */
    public class MembershipMemberPassword {
        @c_2("Fullname")
        public String fullname;
        @c_2("Organisations")
        public List<MembershipMemberOrgResponseRow> organisations;
    }

    public class MembershipMemberOrgResponseRow {
        @c_2("OrganisationName")
        public String organisationName;
        @c_2("Password")
        public String password;
        @c_2("RoleNames")
        public String roleNames;
    }
}
