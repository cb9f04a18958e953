/*
 * Membership data for a new account that is sent as JSON through Gson and can also be passed
 * between Android components as a Parcelable. Only birthdate and memberCode cross the Parcel, in
 * that order, so a token set by setToken is lost after a Parcel round trip.
 */
package com.weldetec.ima.member.android.webapi.types.accountdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MembershipRequest implements Parcelable{
    @SerializedName("Password")
    private String memberCode;
    @SerializedName("BirthdateDateTime")
    private Date birthdate;
    @SerializedName("Token")
    private String token;

    /**
     * Lets Android recreate instances from a Parcel through the Parcel constructor and build typed
     * arrays of them.
     */
    public static final Creator<MembershipRequest> CREATOR = new Creator<MembershipRequest>() {
        @Override
        public MembershipRequest createFromParcel(Parcel in) {
            return new MembershipRequest(in);
        }

        @Override
        public MembershipRequest[] newArray(int size) {
            return new MembershipRequest[size];
        }
    };

    public MembershipRequest() {
    }

    /**
     * Reads in the order writeToParcel writes: birthdate first, as milliseconds, then memberCode.
     */
    public MembershipRequest(Parcel in) {
        birthdate = new Date(in.readLong());
        memberCode = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getToken() {
        return token;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * birthdate must be non-null here, or getTime() throws NullPointerException. The token is not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(birthdate.getTime());
        dest.writeString(memberCode);
    }
}
