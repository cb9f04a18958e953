/*
 * Request to change a member's name, seeded with the first name, last name and token from a
 * UserCache; the setters override the names before Gson serializes it.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.cache.type.UserCache;

public class EditPersonRequest {
    @SerializedName("Firstname")
    private String firstname;
    @SerializedName("Lastname")
    private String lastname;
    @SerializedName("Token")
    private final String token;

    public EditPersonRequest(UserCache cache) {
        firstname = cache.getFirstname();
        lastname = cache.getLastname();
        // The token is final, so it always comes from the cache passed in.
        token = cache.getToken();
    }

    public void setFirstName(String firstname){
        this.firstname = firstname;
    }

    public void setLastname(String lastname){ this.lastname = lastname; }
}
