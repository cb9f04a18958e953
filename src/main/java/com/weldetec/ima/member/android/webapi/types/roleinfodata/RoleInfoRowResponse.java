/*
 * Holds one role-information entry as Gson reads it, with text, dates, link data and many feature
 * flags, and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must list the values in the same order, because a Parcel carries no field names.
 * linkIsExternal and isRead are the only fields not carried across.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoleInfoRowResponse implements Parcelable {
    @SerializedName("Id")
    private final int Id;
    @SerializedName("Title")
    private final String title;
    @SerializedName("Description")
    private final String description;
    @SerializedName("ToDate")
    private final String toDate;
    @SerializedName("FromDate")
    private final String fromDate;
    /**
     * HasQR and HasImage are the first two flag bytes in the Parcel, written right after fromDate.
     */
    @SerializedName("HasQR")
    private final boolean HasQR;
    @SerializedName("HasImage")
    private final boolean HasImage;
    @SerializedName("PublishedDate")
    private String publishedDate;
    @SerializedName("CopyContent")
    private String copyContent;
    @SerializedName("LinkTitle")
    private final String linkTitle;
    @SerializedName("LinkUrl")
    private final String linkUrl;
    /**
     * Not written to the Parcel, so an instance rebuilt from one always has false here, whatever
     * the JSON held.
     */
    @SerializedName("LinkExternal")
    private boolean linkIsExternal;
    /**
     * Also not parceled; a rebuilt instance starts as false until setIsRead changes it.
     */
    @SerializedName("IsRead")
    private boolean isRead;
    @SerializedName("IsConsumable")
    private final boolean isConsumable;
    @SerializedName("IsConsumableCode")
    private final boolean isConsumableCode;
    /**
     * Parceled as a string list and read back with createStringArrayList, after the two consumable
     * flags.
     */
    @SerializedName("ConsumableUsed")
    private final ArrayList<String> consumableUsed;
    @SerializedName("IsPay")
    private final boolean isPay;
    @SerializedName("LinkDirect")
    private boolean isDirectLink = false;
    @SerializedName("IsFree")
    private final boolean isFree;
    @SerializedName("IsParakey")
    private final boolean isParakey;
    @SerializedName("IsRedeemExtended")
    private boolean isRedeemExtended;
    @SerializedName("IsRedeemExtendedGeo")
    private boolean isRedeemExtendedGeo;
    @SerializedName("IsDiscountExtended")
    private boolean isDiscountExtended;
    @SerializedName("IsDiscountExtendedSingle")
    private boolean isDiscountExtendedSingle;
    @SerializedName("IsDiscountExtendedGeo")
    private boolean isDiscountExtendedGeo;

    /**
     * Reads in writeToParcel's order: one int, four strings, two bytes, four strings, two bytes, a
     * string list, then nine bytes. A new field must be inserted at the same place on both sides,
     * or every value after it is read from the wrong slot.
     */
    public RoleInfoRowResponse(Parcel in) {
        Id = in.readInt();
        title = in.readString();
        description = in.readString();
        toDate = in.readString();
        fromDate = in.readString();
        // Booleans travel as a byte of 1 or 0. Testing == 1 here and != 0 below gives the same
        // result, because writeToParcel writes only those two values.
        HasQR = in.readByte() == 1;
        HasImage = in.readByte() == 1;
        publishedDate = in.readString();
        copyContent = in.readString();
        linkTitle = in.readString();
        linkUrl = in.readString();
        isConsumable = in.readByte() != 0;
        isConsumableCode = in.readByte() != 0;
        consumableUsed = in.createStringArrayList();
        isPay = in.readByte() != 0;
        isDirectLink = in.readByte() != 0;
        isFree = in.readByte() != 0;
        isParakey = in.readByte() != 0;
        isRedeemExtended = in.readByte() != 0;
        isRedeemExtendedGeo = in.readByte() != 0;
        isDiscountExtended = in.readByte() != 0;
        isDiscountExtendedSingle = in.readByte() != 0;
        isDiscountExtendedGeo = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<RoleInfoRowResponse> CREATOR = new Creator<RoleInfoRowResponse>() {
        @Override
        public RoleInfoRowResponse createFromParcel(Parcel in) {
            return new RoleInfoRowResponse(in);
        }

        @Override
        public RoleInfoRowResponse[] newArray(int size) {
            return new RoleInfoRowResponse[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getConsumableUsed() {
        return consumableUsed;
    }

    public String getCopyContent() {
        return copyContent;
    }

    public String getDescription() {
        return description;
    }

    public String getFromDate() {
        return fromDate;
    }

    public boolean getHasImage() {
        return HasImage;
    }

    public boolean getHasQR() {
        return HasQR;
    }

    public int getId() {
        return Id;
    }

    public boolean isConsumable() {
        return isConsumable;
    }

    public boolean isConsumableCode() {
        return isConsumableCode;
    }

    public boolean isDirectLink() {
        return isDirectLink;
    }

    public boolean isFree() {
        return isFree;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isLinkIsExternal() {
        return linkIsExternal;
    }

    public boolean isParakey() {
        return isParakey;
    }

    public boolean isPay() {
        return isPay;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getTitle() {
        return title;
    }

    public String getToDate() {
        return toDate;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isRedeemExtended() {
        return isRedeemExtended;
    }

    public boolean isRedeemExtendedGeo() {
        return isRedeemExtendedGeo;
    }

    public boolean isDiscountExtended() {
        return isDiscountExtended;
    }

    public boolean isDiscountExtendedSingle() {
        return isDiscountExtendedSingle;
    }

    public boolean isDiscountExtendedGeo() {
        return isDiscountExtendedGeo;
    }

    /**
     * Stores the flag and returns the same value, so setIsRead(true) yields true and the call can
     * sit inside an expression.
     */
    public boolean setIsRead(boolean read) {
        isRead = read;
        return read;
    }

    /**
     * publishedDate is not final, so it can be changed after deserialization, and the new value is
     * what writeToParcel then sends.
     */
    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    /**
     * The flags argument i is not used; values are written in exactly the order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(Id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(toDate);
        dest.writeString(fromDate);
        dest.writeByte((byte) (HasQR ? 1 : 0));
        dest.writeByte((byte) (HasImage ? 1 : 0));
        dest.writeString(publishedDate);
        dest.writeString(copyContent);
        // These getters return the fields unchanged, so calling them instead of reading the fields
        // writes the same bytes.
        dest.writeString(getLinkTitle());
        dest.writeString(getLinkUrl());
        dest.writeByte((byte) (isConsumable() ? 1 : 0));
        dest.writeByte((byte) (isConsumableCode() ? 1 : 0));
        dest.writeStringList(getConsumableUsed());
        dest.writeByte((byte) (isPay() ? 1 : 0));
        // The nine trailing flag bytes start here; the constructor reads them back in this same
        // sequence.
        dest.writeByte((byte) (isDirectLink ? 1 : 0));
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeByte((byte) (isParakey ? 1 : 0));
        dest.writeByte((byte) (isRedeemExtended ? 1 : 0));
        dest.writeByte((byte) (isRedeemExtendedGeo ? 1 : 0));
        dest.writeByte((byte) (isDiscountExtended ? 1 : 0));
        dest.writeByte((byte) (isDiscountExtendedSingle ? 1 : 0));
        dest.writeByte((byte) (isDiscountExtendedGeo ? 1 : 0));
    }
}
