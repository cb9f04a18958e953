/*
 * Request body that Gson turns into JSON with Token, MemberRoleId and InfoId keys, naming one
 * information item of one member role; all three values are fixed at construction and can only be
 * read afterwards.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

public class RoleInformationRequest {

    @SerializedName("Token")
    private final String token;

    @SerializedName("MemberRoleId")
    private final int memberRoleId;

    @SerializedName("InfoId")
    private final int infoId;

    public RoleInformationRequest(String token, int memberRoleId, int infoId) {
        this.token = token;
        this.memberRoleId = memberRoleId;
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public String getToken() {
        return token;
    }
}
