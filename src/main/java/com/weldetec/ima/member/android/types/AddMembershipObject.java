/*
 * Plain holder for a membership request's birthdate, password and token, all kept as strings; the
 * getters and setters only pass the references through, with no checking or formatting.
 */
package com.weldetec.ima.member.android.types;

public class AddMembershipObject{
    private String Birthdate;
    private String Password;
    private String Token;

    public String getBirthdate() {
        return Birthdate;
    }

    public String getPassword() {
        return Password;
    }

    public String getToken() {
        return Token;
    }

    public void setBirthdate(String birthdate) {
        Birthdate = birthdate;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setToken(String token) {
        Token = token;
    }
}
