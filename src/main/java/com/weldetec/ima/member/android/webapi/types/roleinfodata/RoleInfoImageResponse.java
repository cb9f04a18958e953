/*
 * Holds one role-information image in memory with its ids, pixel size and timestamp; it has no
 * Gson annotations and is filled through its constructor and setters. The constructor fixes the
 * ids, and setImageData later stores the bytes together with the width and height.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

public class RoleInfoImageResponse {
    private byte[] imageData;
    private int imgHeight;
    private int imgWidth;
    private int roleInfoId;
    private int typeId;
    private int memberRoleId;
    private String timestamp;

    public RoleInfoImageResponse(int roleInfoId, int typeId, int memberRoleId) {
        setRoleInfoId(roleInfoId);
        setTypeId(typeId);
        setMemberRoleId(memberRoleId);
    }

    public byte[] getImageData() {
        return imageData;
    }

    /**
     * Boxes the int field, so it never returns null; before setImageData it returns 0, as does
     * getImgWidth.
     */
    public Integer getImgHeight() {
        return imgHeight;
    }

    public Integer getImgWidth() {
        return imgWidth;
    }

    public int getRoleInfoId() {
        return roleInfoId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * The width and height are unboxed when passed to the int setters, so a null Integer throws a
     * NullPointerException. The bytes are stored as given and stay null until this call.
     */
    public void setImageData(byte[] imageData, Integer imageWidth, Integer imageHeight) {
        setImgHeight(imageHeight);
        setImgWidth(imageWidth);
        this.imageData = imageData;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setMemberRoleId(int memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setRoleInfoId(int roleInfoId) {
        this.roleInfoId = roleInfoId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
