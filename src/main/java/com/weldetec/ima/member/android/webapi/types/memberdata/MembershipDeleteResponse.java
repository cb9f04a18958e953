/*
 * Reads a membership-delete reply. AppIcon is a boxed Integer, so a missing key stays null, while
 * a missing MemberRoleId leaves the int at 0.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipDeleteResponse {
    @SerializedName("AppIcon")
    private Integer appIcon;
    @SerializedName("MemberRoleId")
    private int memberRoleId;

    public Integer getAppIcon() {
        return appIcon;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }
}
