/*
 * Holds a member's login result, filled either by Gson from the JSON reply or by hand from a
 * UserCache; getToken wraps the token string in a Token.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.types.Token;

public class LoginResponse {

    @SerializedName("MemberRoleId")
    private int MemberRoleId;
    /**
     * Initialized to false, so a reply without "ClearedAt" leaves it false, since the no-arg
     * constructor lets Gson run this initializer.
     */
    @SerializedName("ClearedAt")
    private boolean ClearedAt = false;
    @SerializedName("Lastname")
    private String lastname;
    @SerializedName("Firstname")
    private String firstname;
    @SerializedName("Token")
    private String token;
    @SerializedName("EMail")
    private String eMail;
    @SerializedName("AppIcon")
    private Integer appIcon;
    @SerializedName("Id")
    private int id;

    public LoginResponse() {
    }

    /**
     * Copies email, names, id and token from the cache; MemberRoleId stays 0 until setMemberRoleId
     * is called, appIcon stays null and ClearedAt stays false.
     */
    public LoginResponse(UserCache cache) {
        eMail = cache.getEmail();
        firstname = cache.getFirstname();
        lastname = cache.getLastname();
        id = cache.getId();
        token = cache.getToken();
    }

    public Integer getAppIcon() {
        return appIcon;
    }

    /**
     * The primitive field is boxed on return, so the result is never null.
     */
    public Boolean getClearedAt() {
        return ClearedAt;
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
        return MemberRoleId;
    }

    public Token getToken() {
        return new Token(token);
    }

    public String geteMail() {
        return eMail;
    }

    public void setMemberRoleId(int memberRoleId) {
        MemberRoleId = memberRoleId;
    }
}
