/*
 * Wraps the Members array of a membership-delete listing response, with each element deserialized
 * by Gson into a MembershipDeleteListMember.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipDeleteListResponse {
    @SerializedName("Members")
    private List<MembershipDeleteListMember> members;

    public List<MembershipDeleteListMember> getMembers() {
        return members;
    }
}
