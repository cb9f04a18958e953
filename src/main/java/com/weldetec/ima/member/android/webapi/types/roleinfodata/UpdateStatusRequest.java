package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import json.JsonKey;

public class UpdateStatusRequest {

    @JsonKey("Token")
    private String token;

    @JsonKey("StatusTypeId")
    private int statusTypeId;

    @JsonKey("MemberId")
    private int memberId;

    @JsonKey("InformationId")
    private int informationId;

    @JsonKey("Code")
    private String code;

    /**
     * Values are stored exactly as given; nothing is checked.
     */
    public UpdateStatusRequest(String token, int statusTypeId, int memberId, int informationId, String code) {
        this.token = token;
        this.statusTypeId = statusTypeId;
        this.memberId = memberId;
        this.informationId = informationId;
        this.code = code;
    }
}
