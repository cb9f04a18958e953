package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Carries only the email. It is fixed at construction and there is no setter.
 */
public class ForgotPasswordRequest {
    @c_2("EMail")
    private final String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
