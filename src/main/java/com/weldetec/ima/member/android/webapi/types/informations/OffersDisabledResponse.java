/*
 * Nested reply that Gson builds from JSON: a type string and a list of members, each with names
 * and a list of roles, where every role carries its id, names and an IsChecked flag.
 */
package com.weldetec.ima.member.android.webapi.types.informations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersDisabledResponse {
    @SerializedName("Type")
    private String type;
    /**
     * Null when the reply has no "Members" key, so callers must check before iterating.
     */
    @SerializedName("Members")
    private List<OffersDisabledMember> members;

    public List<OffersDisabledMember> getMembers() {
        return members;
    }

    public String getType() {
        return type;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing OffersDisabledResponse; it
     * is only read through getters.
     */
    public class OffersDisabledMember {
        @SerializedName("Firstname")
        private String firstname;
        @SerializedName("Lastname")
        private String lastname;
        @SerializedName("Roles")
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

    public class OffersDisabledRole {
        @SerializedName("MemberRoleId")
        private int memberRoleId;
        @SerializedName("RoleName")
        private String roleName;
        @SerializedName("OrganisationName")
        private String organisationName;
        /**
         * Exposed as isChecked(); a missing key leaves it false.
         */
        @SerializedName("IsChecked")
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
