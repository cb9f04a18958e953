package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

import com.weldetec.ima.member.android.cache.type.UserCache;

/**
 * Names start from the cache and can be overridden one at a time. The token is fixed.
 */
public class EditPersonRequest {
    @c_2("Firstname")
    private String firstname;
    @c_2("Lastname")
    private String lastname;
    @c_2("Token")
    private final String token;

    public EditPersonRequest(UserCache cache) {
        firstname = cache.getFirstname();
        lastname = cache.getLastname();
        token = cache.getToken();
    }

    public void setFirstName(String firstname){
        this.firstname = firstname;
    }

    public void setLastname(String lastname){ this.lastname = lastname; }
}
