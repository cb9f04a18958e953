package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

/**
 * One role of a member within one organisation.
 */
public class MembershipsRoleRowResponse {
    @c_2("MemberRoleId")
    private int memberRoleId;
    @c_2("OrganisationName")
    private String organisationName;
    @c_2("RoleId")
    private int roleId;
    @c_2("RoleName")
    private String roleName;
    @c_2("IsChecked")
    private boolean isChecked; // whether organisations have notifications enabled or not
    /**
     * Kept as a String, not a number.
     */
    @c_2("UnreadMsg")
    private String unreadMsg;

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUnreadMsg() {
        return unreadMsg;
    }

    /**
     * The only accessor for isChecked.
     */
    public boolean isNotificationsEnabled(){
        return isChecked;
    }
}
