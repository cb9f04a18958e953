package com.weldetec.ima.member.android.types;

import c6.a_2;
import c6.c_2;

public class RoleCard {
    @a_2(serialize = true)
    private int MemberRoleId;
    @a_2(serialize = true)
    private String Token;
    @a_2(serialize = true)
    @c_2("Page")
    private int PageIndex;
    @a_2(serialize = true)
    private String Timestamp;
    private byte[] Image;

    public RoleCard(int memberRoleId, String token) {
        MemberRoleId = memberRoleId;
        Token = token;
    }

    public byte[] getImage() {
        return Image;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getRoleId() {
        return MemberRoleId;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getToken() {
        return Token;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setRoleId(int roleId) {
        MemberRoleId = roleId;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setToken(String token) {
        Token = token;
    }
}
