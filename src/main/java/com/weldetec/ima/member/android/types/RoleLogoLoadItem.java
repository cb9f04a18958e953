package com.weldetec.ima.member.android.types;

import c6.c_2;

public class RoleLogoLoadItem {
    private int memberRoleId;
    @c_2("Timestamp")
    private String timestamp;
    private String Token;

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return Token;
    }

    public void setMemberRoleId(int memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        Token = token;
    }
}
