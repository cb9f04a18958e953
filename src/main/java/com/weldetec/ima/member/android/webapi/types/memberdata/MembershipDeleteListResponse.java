package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

import java.util.List;

/**
 * Wraps the list of removable persons. It has no default, so it stays null until set.
 */
public class MembershipDeleteListResponse {
    @c_2("Members")
    private List<MembershipDeleteListMember> members;

    public List<MembershipDeleteListMember> getMembers() {
        return members;
    }
}
