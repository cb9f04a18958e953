/*
 * Holds the three arguments the redeem screen needs in one map. The three values are an int member
 * id, a RoleInfoRowResponse and a GiftCardResponseModel, stored under the keys "MemberId",
 * "InformationObj" and "GiftCardResponseModel". Instances come from fromBundle, from
 * fromSavedStateHandle or from Builder, because the constructors are private. The two factories
 * reject a missing key or a null object, and Builder rejects null objects. toBundle and
 * toSavedStateHandle write the same keys back out, so the key strings must stay identical across
 * all four methods. The getters, equals, hashCode and toString all read from that one map.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.weldetec.ima.member.android.types.giftcard.GiftCardResponseModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

public class RedeemFragmentArgs implements NavArgs {
  /**
   * Raw map from key string to boxed value. The member id is stored as an Integer, and the getters
   * unbox it with an (int) cast. The map is private and is only read or filled by this class and
   * its nested Builder.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that the two factory methods fill key by key before returning it.
   */
  private RedeemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RedeemFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map into this instance's own map, so later setter calls on the same
    // Builder leave this instance unchanged. The stored objects are shared references, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads all three arguments from a navigation Bundle. Each one is required and has no default,
   * so an absent key throws IllegalArgumentException, and so does a present but null object.
   * MemberId is read with getInt, and the two objects with get plus a cast.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static RedeemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RedeemFragmentArgs __result = new RedeemFragmentArgs();
    // Points the bundle at this app's class loader before any get. This lets parcelled app types
    // such as the two response models be found when the bundle is unparcelled; without it, reading
    // them can fail with a class-not-found error.
    bundle.setClassLoader(RedeemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("MemberId")) {
      int memberId;
      memberId = bundle.getInt("MemberId");
      __result.arguments.put("MemberId", memberId);
    } else {
      throw new IllegalArgumentException("Required argument \"MemberId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("InformationObj")) {
      RoleInfoRowResponse informationObj;
      // Tests the declared class, not the value. A type that is neither Parcelable nor
      // Serializable could not have been put in a Bundle, so this branch throws
      // UnsupportedOperationException instead of returning a wrong object.
      if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
        informationObj = (RoleInfoRowResponse) bundle.get("InformationObj");
      } else {
        throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // containsKey is true even when the key maps to null, so a separate null check is needed to
      // keep the getters non-null.
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("InformationObj", informationObj);
    } else {
      throw new IllegalArgumentException("Required argument \"InformationObj\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("GiftCardResponseModel")) {
      GiftCardResponseModel giftCardResponseModel;
      if (Parcelable.class.isAssignableFrom(GiftCardResponseModel.class) || Serializable.class.isAssignableFrom(GiftCardResponseModel.class)) {
        giftCardResponseModel = (GiftCardResponseModel) bundle.get("GiftCardResponseModel");
      } else {
        throw new UnsupportedOperationException(GiftCardResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GiftCardResponseModel", giftCardResponseModel);
    } else {
      throw new IllegalArgumentException("Required argument \"GiftCardResponseModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Enforces the same three required keys and null checks as fromBundle, but reads from a
   * SavedStateHandle. The handle returns stored objects directly, so no class loader setting or
   * Parcelable/Serializable test is needed. The handle's generic get takes its type from the local
   * variable each value is assigned to.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static RedeemFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RedeemFragmentArgs __result = new RedeemFragmentArgs();
    if (savedStateHandle.contains("MemberId")) {
      int memberId;
      // The handle hands back a boxed Integer, which is unboxed into the int on assignment.
      memberId = savedStateHandle.get("MemberId");
      __result.arguments.put("MemberId", memberId);
    } else {
      throw new IllegalArgumentException("Required argument \"MemberId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("InformationObj")) {
      RoleInfoRowResponse informationObj;
      informationObj = savedStateHandle.get("InformationObj");
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("InformationObj", informationObj);
    } else {
      throw new IllegalArgumentException("Required argument \"InformationObj\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("GiftCardResponseModel")) {
      GiftCardResponseModel giftCardResponseModel;
      giftCardResponseModel = savedStateHandle.get("GiftCardResponseModel");
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GiftCardResponseModel", giftCardResponseModel);
    } else {
      throw new IllegalArgumentException("Required argument \"GiftCardResponseModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored object as is, with no copy. Every creation path rejects null, so this is
   * non-null for any instance built through this class.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public GiftCardResponseModel getGiftCardResponseModel() {
    return (GiftCardResponseModel) arguments.get("GiftCardResponseModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RoleInfoRowResponse getInformationObj() {
    return (RoleInfoRowResponse) arguments.get("InformationObj");
  }

  /**
   * Unboxes the Integer stored under "MemberId". Every creation path stores that key: both
   * factories throw without it, and the Builder constructors always carry it.
   */
  @SuppressWarnings("unchecked")
  public int getMemberId() {
    return (int) arguments.get("MemberId");
  }

  /**
   * Writes each present key into a fresh Bundle under the same name fromBundle reads. The int goes
   * in with putInt. Each object goes in with putParcelable if its class is Parcelable, otherwise
   * with putSerializable, and otherwise the call throws.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("MemberId")) {
      int memberId;
      memberId = (int) arguments.get("MemberId");
      __result.putInt("MemberId", memberId);
    }
    if (arguments.containsKey("InformationObj")) {
      RoleInfoRowResponse informationObj;
      informationObj = (RoleInfoRowResponse) arguments.get("InformationObj");
      // A null value also takes the putParcelable branch, because a null reference casts to
      // Parcelable whatever its declared class, and the Bundle then holds null under the key.
      if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || informationObj == null) {
        __result.putParcelable("InformationObj", (Parcelable) informationObj);
      } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
        __result.putSerializable("InformationObj", (Serializable) informationObj);
      } else {
        throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("GiftCardResponseModel")) {
      GiftCardResponseModel giftCardResponseModel;
      giftCardResponseModel = (GiftCardResponseModel) arguments.get("GiftCardResponseModel");
      if (Parcelable.class.isAssignableFrom(GiftCardResponseModel.class) || giftCardResponseModel == null) {
        __result.putParcelable("GiftCardResponseModel", (Parcelable) giftCardResponseModel);
      } else if (Serializable.class.isAssignableFrom(GiftCardResponseModel.class)) {
        __result.putSerializable("GiftCardResponseModel", (Serializable) giftCardResponseModel);
      } else {
        throw new UnsupportedOperationException(GiftCardResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle key by key into a new SavedStateHandle. The Parcelable and Serializable casts
   * only change the compile-time type passed to the handle's generic set, not the object stored.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("MemberId")) {
      int memberId;
      memberId = (int) arguments.get("MemberId");
      __result.set("MemberId", memberId);
    }
    if (arguments.containsKey("InformationObj")) {
      RoleInfoRowResponse informationObj;
      informationObj = (RoleInfoRowResponse) arguments.get("InformationObj");
      if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || informationObj == null) {
        __result.set("InformationObj", (Parcelable) informationObj);
      } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
        __result.set("InformationObj", (Serializable) informationObj);
      } else {
        throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("GiftCardResponseModel")) {
      GiftCardResponseModel giftCardResponseModel;
      giftCardResponseModel = (GiftCardResponseModel) arguments.get("GiftCardResponseModel");
      if (Parcelable.class.isAssignableFrom(GiftCardResponseModel.class) || giftCardResponseModel == null) {
        __result.set("GiftCardResponseModel", (Parcelable) giftCardResponseModel);
      } else if (Serializable.class.isAssignableFrom(GiftCardResponseModel.class)) {
        __result.set("GiftCardResponseModel", (Serializable) giftCardResponseModel);
      } else {
        throw new UnsupportedOperationException(GiftCardResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when they have the same runtime class, the same keys present, and
   * equal values under each key. The member id is compared with !=, the objects with their own
   * equals, and null matches only null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RedeemFragmentArgs that = (RedeemFragmentArgs) object;
    // Key presence is compared before values, so an absent entry and an entry holding null are
    // told apart.
    if (arguments.containsKey("MemberId") != that.arguments.containsKey("MemberId")) {
      return false;
    }
    if (getMemberId() != that.getMemberId()) {
      return false;
    }
    if (arguments.containsKey("InformationObj") != that.arguments.containsKey("InformationObj")) {
      return false;
    }
    if (getInformationObj() != null ? !getInformationObj().equals(that.getInformationObj()) : that.getInformationObj() != null) {
      return false;
    }
    if (arguments.containsKey("GiftCardResponseModel") != that.arguments.containsKey("GiftCardResponseModel")) {
      return false;
    }
    if (getGiftCardResponseModel() != null ? !getGiftCardResponseModel().equals(that.getGiftCardResponseModel()) : that.getGiftCardResponseModel() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the same three values that equals compares, using the multiply-by-31 scheme, so equal
   * instances hash alike. Example: memberId 5 with object hashes h1 and h2 gives 31 + 5 = 36, then
   * 36 * 31 + h1 = 1116 + h1, then (1116 + h1) * 31 + h2 = 34596 + 31*h1 + h2. Any int overflow
   * wraps silently.
   */
  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + getMemberId();
    result = 31 * result + (getInformationObj() != null ? getInformationObj().hashCode() : 0);
    result = 31 * result + (getGiftCardResponseModel() != null ? getGiftCardResponseModel().hashCode() : 0);
    return result;
  }

  /**
   * Joins the three values in key order, printing the objects through their own toString.
   */
  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RedeemFragmentArgs{"
        + "MemberId=" + getMemberId()
        + ", InformationObj=" + getInformationObj()
        + ", GiftCardResponseModel=" + getGiftCardResponseModel()
        + "}";
  }

  /**
   * Mutable staging map for creating or editing an instance. Start from all three values or from
   * an existing instance, change fields with the setters (each returns this for chaining), then
   * call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the whole map of original, so the builder starts with its three entries, and later
     * changes leave original untouched.
     */
    @SuppressWarnings("unchecked")
    public Builder(RedeemFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores memberId first, then each object only after its null check. A null argument throws
     * from the constructor, so no half-filled builder is ever returned.
     */
    @SuppressWarnings("unchecked")
    public Builder(int memberId, @NonNull RoleInfoRowResponse informationObj,
        @NonNull GiftCardResponseModel giftCardResponseModel) {
      this.arguments.put("MemberId", memberId);
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("InformationObj", informationObj);
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GiftCardResponseModel", giftCardResponseModel);
    }

    /**
     * Each call hands the current map to a new instance, which copies it. One builder can
     * therefore produce several independent instances.
     */
    @NonNull
    public RedeemFragmentArgs build() {
      RedeemFragmentArgs result = new RedeemFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored model. Null throws, which keeps the getters non-null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGiftCardResponseModel(@NonNull GiftCardResponseModel giftCardResponseModel) {
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GiftCardResponseModel", giftCardResponseModel);
      return this;
    }

    /**
     * Replaces the stored role info. Null throws, as in the constructor.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInformationObj(@NonNull RoleInfoRowResponse informationObj) {
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("InformationObj", informationObj);
      return this;
    }

    /**
     * Accepts any int. No range is enforced.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMemberId(int memberId) {
      this.arguments.put("MemberId", memberId);
      return this;
    }

    /**
     * Reads back the builder's current value, for example after starting from an existing
     * instance.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public GiftCardResponseModel getGiftCardResponseModel() {
      return (GiftCardResponseModel) arguments.get("GiftCardResponseModel");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public RoleInfoRowResponse getInformationObj() {
      return (RoleInfoRowResponse) arguments.get("InformationObj");
    }

    /**
     * Unboxes the stored Integer. Both constructors leave "MemberId" in the map, so the key is
     * present.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getMemberId() {
      return (int) arguments.get("MemberId");
    }
  }
}
