package com.weldetec.ima.member.android.webapi.types.accountdata;

import c6.c_2;

/**
 * Request body for account creation. Each field carries the key given in its annotation; the
 * membership part is a nested object.
 */
public class CreateAccountRequest {
    @c_2("Firstname")
    private String firstname;
    @c_2("Lastname")
    private String lastname;
    @c_2("PlatformId")
    public final int PlatformId = 2;
    @c_2("Email")
    private String eMail;
    @c_2("Password")
    private String password;
    @c_2("DeviceId")
    private String deviceId;
    @c_2("Membership")
    private MembershipRequest membership;

    /**
     * Returns the stored reference, so changes to it show in this request.
     */
    public MembershipRequest getMembership() {
        return membership;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMembership(MembershipRequest membership) {
        this.membership = membership;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }
}
