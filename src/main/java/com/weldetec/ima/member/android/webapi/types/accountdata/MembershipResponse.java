/*
 * Membership result parsed by Gson: the role id defaults to 0 when absent while the boxed app icon
 * stays null, and the role id can be set by hand.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

public class MembershipResponse {
    @SerializedName("MemberRoleId")
    private int memberRoleId;
    @SerializedName("AppIcon")
    private Integer appIcon;

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(int id) { this.memberRoleId = id; }

    public Integer getAppIcon() {
        return appIcon;
    }
}
