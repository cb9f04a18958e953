/*
 * Gson model for one page of a role card: the role id and token are set at construction, the page
 * index and timestamp by setters, and the image bytes are held separately from the annotated
 * fields.
 */
package com.weldetec.ima.member.android.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoleCard {
    @Expose(serialize = true)
    private int MemberRoleId;
    @Expose(serialize = true)
    private String Token;
    @Expose(serialize = true)
    @SerializedName("Page")
    private int PageIndex;
    @Expose(serialize = true)
    private String Timestamp;
    /**
     * Has no Expose annotation, so a Gson built to require Expose leaves the image out of the
     * JSON.
     */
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
