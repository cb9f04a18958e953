package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.android.cache.type.UserCache;

/**
 * The token comes from the cache and is fixed. The new and the current password are set by the
 * caller.
 */
public class EditPasswordRequest {
    @SerializedName("Token")
    private final String token;
    @SerializedName("Password")
    private String password;
    @SerializedName("CurrentPassword")
    private String currentPassword;

    public EditPasswordRequest(UserCache cache) {
        token = cache.getToken();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }
}
