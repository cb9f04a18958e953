/*
 * Parcelable carrier for a notification's title and description; instances are built only from a
 * Parcel, through CREATOR, which reads the two strings in the order writeToParcel writes them.
 */
package com.weldetec.ima.member.android.types;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationObject implements Parcelable{

    private String title;
    private String desc;

    public String getDescription() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NotificationObject(final Parcel source) {
        title = source.readString();
        desc = source.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read in the Parcel constructor
        dest.writeString(title);
        dest.writeString(desc);
    }

    /**
     * Android looks this field up by name when unparcelling, which is why it is kept even though
     * no code here refers to it.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<NotificationObject> CREATOR = new Parcelable.Creator<NotificationObject>() {
        @Override
        public NotificationObject createFromParcel(final Parcel in) {
            return new NotificationObject(in);
        }

        @Override
        public NotificationObject[] newArray(final int size) {
            return new NotificationObject[size];
        }
    };
}
