/*
 * Request to change the stored email: it starts from the token and email held in a UserCache, and
 * setEmail replaces the email before Gson sends it.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.cache.type.UserCache;

public class EditEmailRequest {
    @SerializedName("Token")
    private final String token;
    @SerializedName("EMail")
    private String email;

    public EditEmailRequest(UserCache cache) {
        token = cache.getToken();
        email = cache.getEmail();
    }

    public void setEmail(String email){
        this.email = email;
    }
}
