/*
 * Holds one membership role row (ids, role and organisation names, and an unread-message value)
 * and lets it travel between Android components as a Parcelable. It is filled either from a web
 * API row response or from a parcel, and it writes its fields back in the same fixed order, so
 * writeToParcel and the parcel constructor must always change together.
 */
package com.weldetec.ima.member.android.cache.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsRoleRowResponse;

public class MembershipsRoleCache implements Parcelable
{
  /**
   * Android calls createFromParcel to rebuild an instance, which hands the parcel to the parcel
   * constructor; newArray only allocates an empty typed array.
   */
  public static final Parcelable.Creator<MembershipsRoleCache> CREATOR =
      new Parcelable.Creator<MembershipsRoleCache>()
  {
    public MembershipsRoleCache createFromParcel(Parcel in)
    {
      return new MembershipsRoleCache(in);
    }

    public MembershipsRoleCache[] newArray(int size)
    {
      return new MembershipsRoleCache[size];
    }
  };

  /**
   * Final, so every constructor must assign it and it never changes afterwards.
   */
  private final int memberRoleId;

  private int roleId;

  private String roleName;

  private String organisationName;

  private String unreadMsg;

  /**
   * Only the member role id is set here; roleId stays 0 and the three strings stay null until read
   * from elsewhere.
   */
  public MembershipsRoleCache(int memberRoleId)
  {
    this.memberRoleId = memberRoleId;
  }

  /**
   * The reads must follow writeToParcel's order exactly (int, int, string, string, string);
   * reordering either side would misplace the values.
   */
  public MembershipsRoleCache(Parcel in)
  {
    memberRoleId = in.readInt();
    roleId = in.readInt();
    roleName = in.readString();
    organisationName = in.readString();
    unreadMsg = in.readString();
  }

  /**
   * Copies each field from the response row; a null rawData throws a NullPointerException.
   */
  public MembershipsRoleCache(MembershipsRoleRowResponse rawData)
  {
    memberRoleId = rawData.getMemberRoleId();
    roleId = rawData.getRoleId();
    roleName = rawData.getRoleName();
    organisationName = rawData.getOrganisationName();
    unreadMsg = rawData.getUnreadMsg();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public int getMemberRoleId() { return memberRoleId; }

  public String getOrganisationName() { return organisationName; }

  public int getRoleId() { return roleId; }

  public String getRoleName() { return roleName; }

  public String getUnreadMsg() { return unreadMsg; }

  /**
   * unreadMsg is the only field with a setter, so it is the only value that can change after
   * construction.
   */
  public void setUnreadMsg(String unreadMsg) { this.unreadMsg = unreadMsg; }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(memberRoleId);
    dest.writeInt(roleId);
    dest.writeString(roleName);
    dest.writeString(organisationName);
    dest.writeString(unreadMsg);
  }
}
