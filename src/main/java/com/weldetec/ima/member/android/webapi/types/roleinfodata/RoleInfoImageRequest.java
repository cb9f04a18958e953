package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import c6.c_2;

public class RoleInfoImageRequest {
    @c_2("Token")
    private final String token;
    @c_2("RoleInformationId")
    private final int roleInfoId;
    @c_2("ImageTypeId")
    private final int typeId;
    /**
     * Sent with the request but has no getter.
     */
    @c_2("Timestamp")
    private final String timestamp;
    @c_2("MemberRoleId")
    private final int memberRoleId;

    /**
     * Takes memberRoleId before roleInfoId, unlike the field order. Swapping these two ints still
     * compiles.
     */
    public RoleInfoImageRequest(String token, int memberRoleId, int roleInfoId, int typeId, String timestamp) {
        this.token = token;
        this.roleInfoId = roleInfoId;
        this.typeId = typeId;
        this.timestamp = timestamp;
        this.memberRoleId = memberRoleId;
    }

    public int getInfoId() {
        return roleInfoId;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }

    public String getToken() {
        return token;
    }

    public int getTypeId() {
        return typeId;
    }
}
