package com.weldetec.ima.member.android.webapi.types.parakey;

import c6.c_2;

/**
 * A title and message pair with read-only access.
 */
public class ActivateResponse {
    @c_2("Message")
    private String message;
    @c_2("Title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
