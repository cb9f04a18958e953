package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

/**
 * appIcon is boxed and can hold null. memberRoleId is a plain int and defaults to 0.
 */
public class MembershipDeleteResponse {
    @c_2("AppIcon")
    private Integer appIcon;
    @c_2("MemberRoleId")
    private int memberRoleId;

    public Integer getAppIcon() {
        return appIcon;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }
}
