/*
 * Represents one member as read by Gson, with an id, first and last names and role rows, and lets
 * Android pass it between components as a Parcelable. Only memberId, firstname and lastname travel
 * through the Parcel. Roles are not written, so an instance rebuilt through CREATOR has null
 * roles.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MembershipsPersonRowResponse implements Parcelable {
    @SerializedName("MemberId")
    private final int memberId;
    @SerializedName("Firstname")
    private final String firstname;
    @SerializedName("Lastname")
    private final String lastname;
    @SerializedName("Roles")
    private ArrayList<MembershipsRoleRowResponse> roles;

    /**
     * Reads the three values in the same order writeToParcel writes them; changing one side
     * without the other shifts every later value.
     */
    public MembershipsPersonRowResponse(Parcel in) {
        memberId = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
    }

    /**
     * Joins the two names with one space, so "A" and "B" give "A B"; a null name is formatted as
     * the text null.
     */
    public String GetFullName(){
        return String.format("%s %s", firstname, lastname);
    }

    public static final Creator<MembershipsPersonRowResponse> CREATOR = new Creator<MembershipsPersonRowResponse>() {
        @Override
        public MembershipsPersonRowResponse createFromParcel(Parcel in) {
            return new MembershipsPersonRowResponse(in);
        }

        @Override
        public MembershipsPersonRowResponse[] newArray(int size) {
            return new MembershipsPersonRowResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public int getMemberId() {
        return memberId;
    }

    public ArrayList<MembershipsRoleRowResponse> getRoles() {
        return roles;
    }

    /**
     * The flags argument i is not used; writes only the id and the two names.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(memberId);
        dest.writeString(firstname);
        dest.writeString(lastname);
    }
}
