/*
 * Carries only an email address, serialized by Gson under the key "EMail", for a
 * forgotten-password request.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {
    @SerializedName("EMail")
    private final String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
