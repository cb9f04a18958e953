/*
 * Holds the JSON reply to an account creation as Gson fills it; callers read it only through
 * getters, and the raw token string comes back wrapped in a Token.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.types.Token;

public class CreateAccountResponse {
    @SerializedName("Firstname")
    private String firstname;
    @SerializedName("Lastname")
    private String lastname;
    @SerializedName("MemberRoleId")
    private int memberRoleId;
    @SerializedName("Id")
    private int id;
    @SerializedName("EMail")
    private String eMail;
    @SerializedName("Token")
    private String token;
    @SerializedName("AppIcon")
    private Integer appIcon;

    public Integer getAppIcon() {
        return appIcon;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public Token getToken() {
        // Builds a fresh Token from the stored string on each call.
        return new Token(token);
    }

    public String geteMail() {
        return eMail;
    }
}
