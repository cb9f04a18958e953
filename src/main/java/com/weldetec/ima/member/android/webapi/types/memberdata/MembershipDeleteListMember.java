/*
 * Holds one member row of a membership-delete listing as Gson fills it from JSON, with the
 * member's names and the organisations they belong to, and flattens those organisations into
 * display text through getOrgString.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipDeleteListMember {
    @SerializedName("Firstname")
    private String firstname = null;
    @SerializedName("Fullname")
    private String fullname = null;
    @SerializedName("Lastname")
    private String lastname = null;
    @SerializedName("Organisations")
    private List<MembershipDeleteListOrg> organisations = null;

    public String getFirstname() {
        return firstname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getLastname() {
        return lastname;
    }

    public List<MembershipDeleteListOrg> getOrganisations() {
        return organisations;
    }

    /**
     * Joins each organisation as its name, a space and its role names, putting a newline between
     * entries but none after the last. Entries ("A", "admin") and ("B", "member") give "A admin"
     * and "B member" on two lines, and an empty list gives an empty string; organisations must be
     * non-null here.
     */
    public String getOrgString() {
        StringBuilder stringBuilder = new StringBuilder();
        int index = 1;
        for (MembershipDeleteListOrg org : organisations) {
            stringBuilder.append(org.getOrganisationName());
            stringBuilder.append(' ');
            stringBuilder.append(org.getRoleNames());
            if (index < organisations.size())
                stringBuilder.append('\n');
            ++index;
        }
        return stringBuilder.toString();
    }
}
