/*
 * Request body for a status change, serialized by Gson to the Token, StatusTypeId, MemberId,
 * InformationId and Code keys; values are set only in the constructor, and with no getters or
 * setters Gson reads the fields directly.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

public class UpdateStatusRequest {

    @SerializedName("Token")
    private String token;

    @SerializedName("StatusTypeId")
    private int statusTypeId;

    @SerializedName("MemberId")
    private int memberId;

    @SerializedName("InformationId")
    private int informationId;

    @SerializedName("Code")
    private String code;

    public UpdateStatusRequest(String token, int statusTypeId, int memberId, int informationId, String code) {
        this.token = token;
        this.statusTypeId = statusTypeId;
        this.memberId = memberId;
        this.informationId = informationId;
        this.code = code;
    }
}
