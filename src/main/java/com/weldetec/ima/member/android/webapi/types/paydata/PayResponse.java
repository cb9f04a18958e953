package com.weldetec.ima.member.android.webapi.types.paydata;

import com.google.gson.annotations.SerializedName;

/**
 * The payment page to open for a purchase or reservation.
 */
public class PayResponse {
    @SerializedName("Url")
    private String url;

    public String getUrl() {
        return url;
    }
}
