/*
 * Maps the Members array of a memberships-list response into MembershipsListOrgResponse rows.
 */
package com.weldetec.ima.member.android.webapi.types.memberdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MembershipsListResponse {
    @SerializedName("Members")
    private ArrayList<MembershipsListOrgResponse> organisations;
}
