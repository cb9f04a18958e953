/*
 * Gson model naming a role logo to load by member role id, token and timestamp; only the timestamp
 * has an explicit JSON name, the others use their field names.
 */
package com.weldetec.ima.member.android.types;

import com.google.gson.annotations.SerializedName;

public class RoleLogoLoadItem {
    private int memberRoleId;
    @SerializedName("Timestamp")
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
