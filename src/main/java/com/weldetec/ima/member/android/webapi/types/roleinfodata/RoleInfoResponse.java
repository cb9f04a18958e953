/*
 * Holds one member role's information as read by Gson: the member id, the ParakeyInstall,
 * ParakeyApp and ParakeyMail values, a role card page count, and a list of type rows that each
 * hold info rows. The lookup methods walk that list in order and return the first match.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

import com.weldetec.ima.member.types.Enums;

import java.util.ArrayList;

public class RoleInfoResponse {
    @SerializedName("MemberId")
    private int memberId;
    @SerializedName("ParakeyInstall")
    private String parakeyInstall;
    @SerializedName("ParakeyApp")
    private String parakeyApp;
    @SerializedName("ParakeyMail")
    private int parakeyMail;
    @SerializedName("Types")
    private final ArrayList<RoleInfoTypeRowResponse> types;

    @SerializedName("RoleCardPages")
    private int roleCardPages;

    public void setRoleCardPages(int roleCardPages) {
        this.roleCardPages = roleCardPages;
    }

    /**
     * Starts types as an empty list, so the lookups find nothing instead of throwing when Gson
     * builds the object this way and the Types key is absent.
     */
    public RoleInfoResponse() {
        types = new ArrayList<>();
    }

    public RoleInfoResponse(ArrayList<RoleInfoTypeRowResponse> info) {
        types = info;
    }

    /**
     * Uses the first type row whose typeId equals sectionId and converts its date display type id
     * through getEnum; an empty list, or no match, falls through to DateInterval.
     */
    public Enums.DateDisplayTypeEnum getDateDisplayType(int sectionId) {
        for (RoleInfoTypeRowResponse typeRow : types) {
            if(typeRow.getTypeId() == sectionId)
                return Enums.DateDisplayTypeEnum.getEnum(typeRow.getDateDisplayTypeId());
        }
        return Enums.DateDisplayTypeEnum.DateInterval; // default
    }

    /**
     * Scans every type row's info rows and returns the first row with this id, or null. If two
     * types hold the same id, the earlier type row wins.
     */
    public RoleInfoRowResponse getInfo(int id) {
        for (RoleInfoTypeRowResponse typeRow : types) {
            for (RoleInfoRowResponse infoRow : typeRow.getRows()) {
                if (infoRow.getId() == id)
                    return infoRow;
            }
        }
        return null;
    }

    /**
     * Searches only the type rows with a matching typeId, so the same id under another type is
     * skipped; returns null when nothing matches.
     */
    public RoleInfoRowResponse getInfo(int typeId, int id) {
        for (RoleInfoTypeRowResponse typeRow : types) {
            if (typeRow.getTypeId() == typeId)
                for (RoleInfoRowResponse infoRow : typeRow.getRows()) {
                    if (infoRow.getId() == id)
                        return infoRow;
                }
        }
        return null;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getParakeyApp() {
        return parakeyApp;
    }

    public String getParakeyInstall() {
        return parakeyInstall;
    }
    public int getParakeyMail() {
        return parakeyMail;
    }

    public int getRoleCardPages() {
        return roleCardPages;
    }

    public ArrayList<RoleInfoTypeRowResponse> getTypes() {
        return types;
    }
}
