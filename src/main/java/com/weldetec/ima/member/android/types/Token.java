/*
 * Wraps a single token string, which Gson writes and reads under the JSON key Token.
 */
package com.weldetec.ima.member.android.types;

import com.google.gson.annotations.SerializedName;

public class Token {
    public Token(String token) {
        Token = token;
    }

    @SerializedName("Token")
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
