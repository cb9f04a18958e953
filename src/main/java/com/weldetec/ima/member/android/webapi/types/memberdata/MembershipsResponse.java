package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

import java.util.ArrayList;

/**
 * The no-arg constructor gives an empty list. The other constructor keeps the given list itself,
 * which may be null.
 */
public class MembershipsResponse {
    public ArrayList<MembershipsPersonRowResponse> getPersons() {
        return persons;
    }

    @c_2("Members")
    private final ArrayList<MembershipsPersonRowResponse> persons;

    public MembershipsResponse() {
        persons = new ArrayList<>();
    }

    public MembershipsResponse(ArrayList<MembershipsPersonRowResponse> info) {
        persons = info;
    }
}
