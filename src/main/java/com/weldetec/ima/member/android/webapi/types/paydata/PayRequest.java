/*
 * Builds the payment request body that Gson sends. It holds the token, the information id under
 * the Id key, the member-role id and the member id, all fixed at construction.
 */
package com.weldetec.ima.member.android.webapi.types.paydata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.types.Enums;

public class PayRequest {
    @SerializedName("Token")
    private final String token;
    @SerializedName("Id")
    private final int informationId;
    @SerializedName("MemberRoleId")
    private final int memberRoleId;
    @SerializedName("MemberId")
    private final int memberId;
    @SerializedName("PayableTypeId")
    private final int payableTypeId;

    public PayRequest(String token, int informationId, int memberRoleId, int memberId) {
        this.token = token;
        this.informationId = informationId;
        this.memberRoleId = memberRoleId;
        this.memberId = memberId;
        // The payable type is not a parameter: every PayRequest carries the value of
        // Enums.PayableType.Information and cannot be built with any other payable type.
        this.payableTypeId = Enums.PayableType.Information.getValue();
    }

    public int getInformationId() {
        return informationId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberRoleId() {
        return memberRoleId;
    }

    /**
     * Returns the numeric value stored from the enum, not the enum constant itself.
     */
    public int getPayableType() {
        return payableTypeId;
    }

    public String getToken() {
        return token;
    }
}
