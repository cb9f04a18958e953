package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Role id and optional icon for a membership.
 */
public class MembershipResponse {
    @c_2("MemberRoleId")
    private int memberRoleId;
    @c_2("AppIcon")
    private Integer appIcon;

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(int id) { this.memberRoleId = id; }

    /**
     * Boxed, so this may be null; check before unboxing.
     */
    public Integer getAppIcon() {
        return appIcon;
    }
}
