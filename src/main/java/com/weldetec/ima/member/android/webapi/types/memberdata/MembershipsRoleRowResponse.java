/*
 * Holds one role a member has within an organisation as read by Gson, with the role and
 * member-role ids, the names, the IsChecked flag and the UnreadMsg value.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipsRoleRowResponse {
    @SerializedName("MemberRoleId")
    private int memberRoleId;
    @SerializedName("OrganisationName")
    private String organisationName;
    @SerializedName("RoleId")
    private int roleId;
    @SerializedName("RoleName")
    private String roleName;
    @SerializedName("IsChecked")
    private boolean isChecked; // whether organisations have notifications enabled or not
    /**
     * UnreadMsg is held as a String, so callers needing a count must parse it.
     */
    @SerializedName("UnreadMsg")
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
     * Returns the IsChecked value; it is false when the key is absent.
     */
    public boolean isNotificationsEnabled(){
        return isChecked;
    }
}
