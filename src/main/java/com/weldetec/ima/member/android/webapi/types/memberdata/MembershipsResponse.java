/*
 * Holds the Members array of a memberships response as MembershipsPersonRowResponse rows, exposed
 * through getPersons.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MembershipsResponse {
    public ArrayList<MembershipsPersonRowResponse> getPersons() {
        return persons;
    }

    @SerializedName("Members")
    private final ArrayList<MembershipsPersonRowResponse> persons;

    /**
     * Starts with an empty list, so when Gson builds the object through this constructor and the
     * Members key is absent, getPersons returns an empty list rather than null.
     */
    public MembershipsResponse() {
        persons = new ArrayList<>();
    }

    /**
     * Keeps the given list itself as persons.
     */
    public MembershipsResponse(ArrayList<MembershipsPersonRowResponse> info) {
        persons = info;
    }
}
