package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

/**
 * Carries only the terms text, read through getTerms.
 */
public class MembershipVerifyResponse {
    @c_2("TermsAndConditions")
    private String terms;

    public String getTerms() {
        return terms;
    }
}
