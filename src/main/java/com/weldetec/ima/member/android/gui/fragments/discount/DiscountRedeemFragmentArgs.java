/*
 * Holds the three required arguments for the redeem screen in one untyped HashMap, keyed by the
 * exact strings MemberId, InformationObj and GiftCardResponseModel: an int, a RoleInfoRowResponse
 * and a DiscountResponseModel. Instances come from three places: fromBundle and
 * fromSavedStateHandle, which read each key and throw if one is missing or its object is null, or
 * the nested Builder. toBundle and toSavedStateHandle write the same key names back out. The typed
 * getters cast map entries back, and equals, hashCode and toString are all built on those getters.
 */
package com.weldetec.ima.member.android.gui.fragments.discount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.weldetec.ima.member.android.types.discount.DiscountResponseModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

public class DiscountRedeemFragmentArgs implements NavArgs {
  /**
   * Raw-typed map from argument name to boxed value. Every shown path that hands out an instance
   * fills all three keys, and the getters rely on that, since unboxing a missing MemberId would
   * throw NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from* factories, which fill the map themselves before returning.
   */
  private DiscountRedeemFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries into this instance's own map, so later
   * builder calls do not change an instance that was already built.
   */
  private DiscountRedeemFragmentArgs(HashMap argMap) {
    this.arguments.putAll(argMap);
  }

  /**
   * Reads MemberId, then InformationObj, then GiftCardResponseModel, and throws
   * IllegalArgumentException at the first one that is missing or, for the two objects, null, so no
   * partly filled instance is returned. MemberId has no default, so a bundle without it fails even
   * though an int could have defaulted to 0.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static DiscountRedeemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DiscountRedeemFragmentArgs __result = new DiscountRedeemFragmentArgs();
    // Set before any get so the bundle can unmarshal the app's own Parcelable or Serializable
    // classes when it reads the object arguments.
    bundle.setClassLoader(DiscountRedeemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("MemberId")) {
      int memberId;
      memberId = bundle.getInt("MemberId");
      __result.arguments.put("MemberId", memberId);
    }
    else {
      throw new IllegalArgumentException("Required argument \"MemberId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("InformationObj")) {
      RoleInfoRowResponse informationObj;
      // The test is on the declared class, not the stored value, so it gives the same answer for
      // every bundle. If the stored object is of another type, the cast below throws
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
        informationObj = (RoleInfoRowResponse) bundle.get("InformationObj");
      } else {
        throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // containsKey alone does not rule out a key mapped to null, so this second check enforces
      // the non-null rule for InformationObj.
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("InformationObj", informationObj);
    }
    else {
      throw new IllegalArgumentException("Required argument \"InformationObj\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("GiftCardResponseModel")) {
      DiscountResponseModel giftCardResponseModel;
      if (Parcelable.class.isAssignableFrom(DiscountResponseModel.class) || Serializable.class.isAssignableFrom(DiscountResponseModel.class)) {
        giftCardResponseModel = (DiscountResponseModel) bundle.get("GiftCardResponseModel");
      } else {
        throw new UnsupportedOperationException(DiscountResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GiftCardResponseModel", giftCardResponseModel);
    }
    else {
      throw new IllegalArgumentException("Required argument \"GiftCardResponseModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same three keys and the same missing/null rules as fromBundle. Values are read as
   * the stored objects, with no Parcelable or Serializable test and no class loader step.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static DiscountRedeemFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    DiscountRedeemFragmentArgs __result = new DiscountRedeemFragmentArgs();
    if (savedStateHandle.contains("MemberId")) {
      int memberId;
      // Cast to Integer, then unboxed. A key that is present but holds null therefore ends in
      // NullPointerException, not the IllegalArgumentException used for the object arguments.
      memberId = (Integer) savedStateHandle.get("MemberId");
      __result.arguments.put("MemberId", memberId);
    }
    else {
      throw new IllegalArgumentException("Required argument \"MemberId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("InformationObj")) {
      RoleInfoRowResponse informationObj;
      informationObj = (RoleInfoRowResponse) savedStateHandle.get("InformationObj");
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("InformationObj", informationObj);
    }
    else {
      throw new IllegalArgumentException("Required argument \"InformationObj\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("GiftCardResponseModel")) {
      DiscountResponseModel giftCardResponseModel;
      giftCardResponseModel = (DiscountResponseModel) savedStateHandle.get("GiftCardResponseModel");
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("GiftCardResponseModel", giftCardResponseModel);
    }
    else {
      throw new IllegalArgumentException("Required argument \"GiftCardResponseModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer. Instances made through the from* factories or the Builder always
   * hold this key.
   */
  public int getMemberId() {
    return (int) arguments.get("MemberId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RoleInfoRowResponse getInformationObj() {
    return (RoleInfoRowResponse) arguments.get("InformationObj");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DiscountResponseModel getGiftCardResponseModel() {
    return (DiscountResponseModel) arguments.get("GiftCardResponseModel");
  }

  /**
   * Builds a new Bundle on each call and writes each present key under the same name fromBundle
   * reads. MemberId goes in as a plain int.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("MemberId")) {
      int memberId = (int) arguments.get("MemberId");
      __result.putInt("MemberId", memberId);
    }
    if (arguments.containsKey("InformationObj")) {
      RoleInfoRowResponse informationObj = (RoleInfoRowResponse) arguments.get("InformationObj");
      // Parcelable is tried first, so a class that implements both interfaces is stored with
      // putParcelable. A null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || informationObj == null) {
        __result.putParcelable("InformationObj", (Parcelable) informationObj);
      } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
        __result.putSerializable("InformationObj", (Serializable) informationObj);
      } else {
        throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("GiftCardResponseModel")) {
      DiscountResponseModel giftCardResponseModel = (DiscountResponseModel) arguments.get("GiftCardResponseModel");
      if (Parcelable.class.isAssignableFrom(DiscountResponseModel.class) || giftCardResponseModel == null) {
        __result.putParcelable("GiftCardResponseModel", (Parcelable) giftCardResponseModel);
      } else if (Serializable.class.isAssignableFrom(DiscountResponseModel.class)) {
        __result.putSerializable("GiftCardResponseModel", (Serializable) giftCardResponseModel);
      } else {
        throw new UnsupportedOperationException(DiscountResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle but stores into a new SavedStateHandle. Class.cast only checks the type and
   * returns the same reference, so the handle holds the argument objects themselves.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("MemberId")) {
      int memberId = (int) arguments.get("MemberId");
      __result.set("MemberId", memberId);
    }
    if (arguments.containsKey("InformationObj")) {
      RoleInfoRowResponse informationObj = (RoleInfoRowResponse) arguments.get("InformationObj");
      if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || informationObj == null) {
        __result.set("InformationObj", (Parcelable) Parcelable.class.cast(informationObj));
      } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
        __result.set("InformationObj", (Serializable) Serializable.class.cast(informationObj));
      } else {
        throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("GiftCardResponseModel")) {
      DiscountResponseModel giftCardResponseModel = (DiscountResponseModel) arguments.get("GiftCardResponseModel");
      if (Parcelable.class.isAssignableFrom(DiscountResponseModel.class) || giftCardResponseModel == null) {
        __result.set("GiftCardResponseModel", (Parcelable) Parcelable.class.cast(giftCardResponseModel));
      } else if (Serializable.class.isAssignableFrom(DiscountResponseModel.class)) {
        __result.set("GiftCardResponseModel", (Serializable) Serializable.class.cast(giftCardResponseModel));
      } else {
        throw new UnsupportedOperationException(DiscountResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Checks, for each argument in turn, that both sides either hold the key or lack it, then
   * compares values. It stops at the first difference. MemberId uses ==, and the objects use their
   * own equals in a null-safe form where two nulls count as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DiscountRedeemFragmentArgs that = (DiscountRedeemFragmentArgs) object;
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
   * Folds the three values with the multiply-by-31 scheme, and int overflow simply wraps. For
   * MemberId 5 and object hashes a and b: 31*1+5 = 36, then 31*36+a = 1116+a, then 31*(1116+a)+b =
   * 34596+31a+b. A null object adds 0, which matches equals treating two nulls as equal.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getMemberId();
    result = 31 * result + (getInformationObj() != null ? getInformationObj().hashCode() : 0);
    result = 31 * result + (getGiftCardResponseModel() != null ? getGiftCardResponseModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiscountRedeemFragmentArgs{"
        + "MemberId=" + getMemberId()
        + ", InformationObj=" + getInformationObj()
        + ", GiftCardResponseModel=" + getGiftCardResponseModel()
        + "}";
  }

  /**
   * Mutable staging map for arguments. Start either from all three values or from a copy of an
   * existing instance, change fields with the chained setters, then call build. The resulting
   * class has no setters of its own.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * putAll copies map entries, not the argument objects. The builder and the original keep
     * separate maps but share the same InformationObj and GiftCardResponseModel references.
     */
    public Builder(@NonNull DiscountRedeemFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * MemberId is stored before the null checks. If either object is null the constructor throws,
     * and the half-filled builder is never handed out.
     */
    public Builder(int memberId, @NonNull RoleInfoRowResponse informationObj,
        @NonNull DiscountResponseModel giftCardResponseModel) {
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

    @NonNull
    public DiscountRedeemFragmentArgs build() {
      // Each call creates a new instance with its own copy of the current map. One builder can
      // therefore produce several independent instances, and later setter calls leave earlier
      // results unchanged.
      DiscountRedeemFragmentArgs result = new DiscountRedeemFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMemberId(int memberId) {
      // Any int is accepted, including 0 and negative values. No range check is made.
      this.arguments.put("MemberId", memberId);
      return this;
    }

    @NonNull
    public Builder setInformationObj(@NonNull RoleInfoRowResponse informationObj) {
      // Rejects null so a built instance keeps the same non-null rule that fromBundle and
      // fromSavedStateHandle enforce.
      if (informationObj == null) {
        throw new IllegalArgumentException("Argument \"InformationObj\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("InformationObj", informationObj);
      return this;
    }

    @NonNull
    public Builder setGiftCardResponseModel(@NonNull DiscountResponseModel giftCardResponseModel) {
      if (giftCardResponseModel == null) {
        throw new IllegalArgumentException("Argument \"GiftCardResponseModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GiftCardResponseModel", giftCardResponseModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getMemberId() {
      // Reads the builder's current map, so the result reflects any setter calls made so far.
      return (int) arguments.get("MemberId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoleInfoRowResponse getInformationObj() {
      return (RoleInfoRowResponse) arguments.get("InformationObj");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiscountResponseModel getGiftCardResponseModel() {
      return (DiscountResponseModel) arguments.get("GiftCardResponseModel");
    }
  }
}
