/*
 * Reads the TermsAndConditions text of a membership-verify response into terms.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

public class MembershipVerifyResponse {
    @SerializedName("TermsAndConditions")
    private String terms;

    public String getTerms() {
        return terms;
    }
}
