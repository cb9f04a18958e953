/*
 * Carries the fields Gson sends to request one role-information image: the token, the role
 * information id, the image type id, a timestamp and the member-role id.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

public class RoleInfoImageRequest {
    @SerializedName("Token")
    private final String token;
    @SerializedName("RoleInformationId")
    private final int roleInfoId;
    @SerializedName("ImageTypeId")
    private final int typeId;
    @SerializedName("Timestamp")
    private final String timestamp;
    @SerializedName("MemberRoleId")
    private final int memberRoleId;

    /**
     * The parameters come in the order token, memberRoleId, roleInfoId, typeId, timestamp, which
     * differs from the field order. Swapping any of the three int arguments still compiles, so
     * check the order at call sites.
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
