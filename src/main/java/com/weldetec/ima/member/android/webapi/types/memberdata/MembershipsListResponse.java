package com.weldetec.ima.member.android.webapi.types.memberdata;

import c6.c_2;

import java.util.ArrayList;

/**
 * Holds a list of organisation rows under the Members key.
 */
public class MembershipsListResponse {
    @c_2("Members")
    private ArrayList<MembershipsListOrgResponse> organisations;
}
