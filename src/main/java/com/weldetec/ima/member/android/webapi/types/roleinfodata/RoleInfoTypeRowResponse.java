/*
 * Carries one group of role information rows from a JSON response. Gson fills the fields from the
 * TypeId, TypeName, Infos and DateDisplayTypeId keys. The Parcelable half lets the whole group,
 * with its nested RoleInfoRowResponse list, pass between Android components. The private Parcel
 * constructor is reached only through CREATOR and reads values in the order writeToParcel writes
 * them. Only the date display type can change after construction.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoleInfoTypeRowResponse implements Parcelable {

    @SerializedName("TypeId")
    private final int typeId;

    @SerializedName("TypeName")
    private final String typeName;

    @SerializedName("Infos")
    private final ArrayList<RoleInfoRowResponse> rows;

    @SerializedName("DateDisplayTypeId")
    private int dateDisplayTypeId;

    private RoleInfoTypeRowResponse(Parcel in) {
        this.typeId = in.readInt();
        this.typeName = in.readString();

        // Reads the list written by writeTypedList; a null list written there comes back as null,
        // not as an empty list.
        this.rows = in.createTypedArrayList(RoleInfoRowResponse.CREATOR);
        setDateDisplayTypeId(in.readInt());
    }

    public static final Creator<RoleInfoTypeRowResponse> CREATOR = new Creator<RoleInfoTypeRowResponse>() {
        @Override
        public RoleInfoTypeRowResponse createFromParcel(Parcel in) {
            return new RoleInfoTypeRowResponse(in);
        }

        @Override
        public RoleInfoTypeRowResponse[] newArray(int size) {
            return new RoleInfoTypeRowResponse[size];
        }
    };

    public int getDateDisplayTypeId() {
        return dateDisplayTypeId;
    }

    public ArrayList<RoleInfoRowResponse> getRows() {
        return rows;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDateDisplayTypeId(int dateDisplayTypeId) {
        this.dateDisplayTypeId = dateDisplayTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads (typeId, typeName, rows, then
        // dateDisplayTypeId); reordering shifts every later value.
        dest.writeInt(this.typeId);
        dest.writeString(this.typeName);

        dest.writeTypedList(this.rows);
        dest.writeInt(this.getDateDisplayTypeId());
    }
}
