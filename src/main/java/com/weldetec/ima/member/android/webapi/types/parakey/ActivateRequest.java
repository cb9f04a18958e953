/*
 * Carries the token, member-role id and information id for an activation request. It has no
 * getters, so Gson serializes the three fields straight from the constructor's values.
 */
package com.weldetec.ima.member.android.webapi.types.parakey;

import com.google.gson.annotations.SerializedName;

public class ActivateRequest {
    @SerializedName("Token")
    private String token;
    @SerializedName("MemberRoleId")
    private int memberRoleId;
    @SerializedName("InformationId")
    private int informationId;

    public ActivateRequest(String token, int memberRoleId, int informationId) {
        this.token = token;
        this.memberRoleId = memberRoleId;
        this.informationId = informationId;
    }
}
