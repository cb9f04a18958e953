/*
 * Request body for creating an account, filled through setters and turned into JSON by Gson under
 * the keys in each SerializedName annotation; the nested MembershipRequest becomes a JSON object
 * under "Membership".
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.types.Constants;

public class CreateAccountRequest {
    @SerializedName("Firstname")
    private String firstname;
    @SerializedName("Lastname")
    private String lastname;
    @SerializedName("PlatformId")
    public final int PlatformId = Constants.PLATFORM_ID;
    @SerializedName("Email")
    private String eMail;
    @SerializedName("Password")
    private String password;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("Membership")
    private MembershipRequest membership;

    /**
     * Returns the object last passed to setMembership, or null if it was never set.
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
