package com.weldetec.ima.member.android.webapi.types.informations;

import c6.c_2;

import java.util.List;

/**
 * Members with their roles. Each role has a checked flag.
 */
public class OffersDisabledResponse {
    @c_2("Type")
    private String type;
    @c_2("Members")
    private List<OffersDisabledMember> members;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<OffersDisabledMember> getMembers() {
        return members;
    }

    public String getType() {
        return type;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing OffersDisabledResponse.
     */
    public class OffersDisabledMember {
        @c_2("Firstname")
        private String firstname;
        @c_2("Lastname")
        private String lastname;
        @c_2("Roles")
        private List<OffersDisabledRole> roles;

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public List<OffersDisabledRole> getRoles() {
            return roles;
        }
    }

    /**
     * Non-static inner class, like OffersDisabledMember. isChecked is primitive and defaults to
     * false.
     */
    public class OffersDisabledRole {
        @c_2("MemberRoleId")
        private int memberRoleId;
        @c_2("RoleName")
        private String roleName;
        @c_2("OrganisationName")
        private String organisationName;
        @c_2("IsChecked")
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public int getMemberRoleId() {
            return memberRoleId;
        }

        public String getOrganisationName() {
            return organisationName;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
