/*
 * Carries the token and the member ids for a membership delete request. Both start null and are
 * filled through the setters before Gson serializes the object under the Token and MemberIds keys.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MembershipDeleteRequest {
    @SerializedName("Token")
    private String token = null;
    @SerializedName("MemberIds")
    private ArrayList<Integer> memberIds = null;

    public ArrayList<Integer> getMemberIds() {
        return memberIds;
    }

    public String getToken() {
        return token;
    }

    public void setMemberIds(ArrayList<Integer> memberIds) {
        this.memberIds = memberIds;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
