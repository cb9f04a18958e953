/*
 * Request naming one member role and a token; setToken stores the string the Token returns, so
 * passing null throws NullPointerException.
 */
package com.weldetec.ima.member.android.webapi.types.informations;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.types.Token;

public class OfferDisableRequest {
    @SerializedName("MemberRoleId")
    private int memberRoleId;
    @SerializedName("Token")
    private String token;

    public void setMemberRoleId(int memberRoleId) { this.memberRoleId = memberRoleId; }

    public void setToken(Token token) { this.token = token.getToken(); }
}
