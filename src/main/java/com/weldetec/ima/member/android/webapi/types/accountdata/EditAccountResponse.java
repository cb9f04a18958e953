/*
 * Carries the account data returned after an edit; Gson fills it from JSON, and the constructor
 * can also rebuild it from a Parcel.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.types.Token;

public class EditAccountResponse {
    @SerializedName("Id")
    private final int id;
    @SerializedName("Firstname")
    private final String firstname;
    @SerializedName("Lastname")
    private final String lastname;
    @SerializedName("EMail")
    private final String email;
    @SerializedName("Token")
    private String token;

    /**
     * Reads id, firstname, lastname and email in that order, so whatever wrote the Parcel must use
     * the same order; the token is not read from the Parcel.
     */
    public EditAccountResponse(Parcel in) {
        id = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
    }

    public String getEMail() {
        return email;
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

    /**
     * Wraps the raw token string in a new Token on every call.
     */
    public Token getToken() {
        return new Token(token);
    }
}
