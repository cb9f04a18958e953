package com.weldetec.ima.member.android.types;

import c6.c_2;

public class Token {
    public Token(String token) {
        Token = token;
    }

    @c_2("Token")
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
