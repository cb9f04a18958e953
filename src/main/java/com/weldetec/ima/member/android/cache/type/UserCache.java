/*
 * Keeps the signed-in user's token, names, id and e-mail in a Parcelable so they can be passed
 * between Android components. An instance is built from a create-account, edit-account or login
 * response, restored from a parcel, or created empty and filled through setters. The parcel
 * constructor and writeToParcel share one field order: id, token, firstname, lastname, email.
 */
package com.weldetec.ima.member.android.cache.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;

public class UserCache implements Parcelable
{
  public static final Parcelable.Creator<UserCache> CREATOR =
      new Parcelable.Creator<UserCache>()
      {
        // Rebuilds a user through the parcel constructor; newArray only allocates the typed array.
        public UserCache createFromParcel(Parcel in)
        {
          return new UserCache(in);
        }

        public UserCache[] newArray(int size)
        {
          return new UserCache[size];
        }
      };

  private String token;

  private String firstname;

  private String lastname;

  private int id;

  private String email;

  /**
   * Leaves id at 0 and every string null until the setters fill them.
   */
  public UserCache() { }

  /**
   * Reads in exactly the order writeToParcel writes, starting with the int id; any change to one
   * side must be mirrored on the other.
   */
  public UserCache(Parcel in)
  {
    id      = in.readInt();
    token   = in.readString();
    firstname    = in.readString();
    lastname     = in.readString();
    email   = in.readString();
  }

  /**
   * The token is unwrapped from the nested token object, so a response with a null token object
   * throws a NullPointerException here.
   */
  public UserCache(CreateAccountResponse rawData)
  {
    token = rawData.getToken().getToken();
    firstname = rawData.getFirstname();
    lastname = rawData.getLastname();
    id = rawData.getId();
    email = rawData.geteMail();
  }

  /**
   * Same mapping as the other response constructors, but the e-mail comes from getEMail on this
   * response type.
   */
  public UserCache(EditAccountResponse rawData)
  {
    token = rawData.getToken().getToken();
    firstname = rawData.getFirstname();
    lastname = rawData.getLastname();
    id = rawData.getId();
    email = rawData.getEMail();
  }

  /**
   * Builds the cache from a login response, unwrapping the nested token in the same way as the
   * other response constructors.
   */
  public UserCache(LoginResponse rawData)
  {
    token = rawData.getToken().getToken();
    firstname = rawData.getFirstname();
    lastname = rawData.getLastname();
    id = rawData.getId();
    email = rawData.geteMail();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getEmail() { return email; }

  public String getFirstname() { return firstname; }

  public int getId() { return id; }

  public String getLastname() { return lastname; }

  public String getToken() { return token; }

  public void setEmail(String eMail) { this.email = eMail; }

  public void setFirstname(String firstname) { this.firstname = firstname; }

  public void setId(int id) { this.id = id; }

  public void setLastname(String lastname) { this.lastname = lastname; }

  public void setToken(String token) { this.token = token; }

  /**
   * Writes id first, then the four strings, matching the parcel constructor's read order.
   */
  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(id);
    out.writeString(token);
    out.writeString(firstname);
    out.writeString(lastname);
    out.writeString(email);
  }
}
