package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

import com.weldetec.ima.member.android.types.Token;

/**
 * Account data returned after creation.
 */
public class CreateAccountResponse {
    @c_2("Firstname")
    private String firstname;
    @c_2("Lastname")
    private String lastname;
    @c_2("MemberRoleId")
    private int memberRoleId;
    @c_2("Id")
    private int id;
    @c_2("EMail")
    private String eMail;
    @c_2("Token")
    private String token;
    @c_2("AppIcon")
    private Integer appIcon;

    /**
     * Boxed, so callers must handle null before unboxing.
     */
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

    /**
     * Builds a new Token wrapper on every call from the raw string.
     */
    public Token getToken() {
        return new Token(token);
    }

    public String geteMail() {
        return eMail;
    }
}
