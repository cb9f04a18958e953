/*
 * Reads the Title and Message strings of an activation reply; either one stays null if its key is
 * absent.
 */
package com.weldetec.ima.member.android.webapi.types.parakey;

import com.google.gson.annotations.SerializedName;

public class ActivateResponse {
    @SerializedName("Message")
    private String message;
    @SerializedName("Title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
