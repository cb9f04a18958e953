package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import json.JsonKey;

public class RoleInformationRequest {

    @JsonKey("Token")
    private final String token;

    @JsonKey("MemberRoleId")
    private final int memberRoleId;

    @JsonKey("InfoId")
    private final int infoId;

    public RoleInformationRequest(String token, int memberRoleId, int infoId) {
        this.token = token;
        this.memberRoleId = memberRoleId;
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public String getToken() {
        return token;
    }
}
