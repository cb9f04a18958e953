/*
 * Builds the navigation action that leads from the redeem-confirmation screen to the gift-card
 * consume screen, carrying six arguments. The static factory on the outer class is the only way to
 * obtain the action. The action's constructor fills one key-to-value map with every argument and
 * rejects nulls for the three object arguments. Setters replace single entries in that map and
 * return the action for chaining, and getters read back from it. When navigation runs,
 * getArguments copies the map into a Bundle under the same key strings, and getActionId supplies
 * the resource id of the destination route.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.types.giftcard.GiftCardModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds no state, and the private constructor prevents instances, so the class serves only as a
 * namespace for the factory below.
 */
public class ConfirmRedeemFragmentDirections {
  private ConfirmRedeemFragmentDirections() {
  }

  /**
   * Passes all six values straight through to the constructor. A null model, info or consumeUI
   * therefore surfaces from this call as IllegalArgumentException.
   */
  public static ActionConfirmRedeemFragmentToGiftCardConsumeFragment actionConfirmRedeemFragmentToGiftCardConsumeFragment(
      @NonNull GiftCardModel giftcardModel, @NonNull RoleInfoRowResponse currentInfo,
      int memberId, @NonNull String consumeUI, boolean companyEan13, boolean isConsumed) {
    return new ActionConfirmRedeemFragmentToGiftCardConsumeFragment(giftcardModel, currentInfo,
        memberId, consumeUI, companyEan13, isConsumed);
  }

  public static class ActionConfirmRedeemFragmentToGiftCardConsumeFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Values are boxed, so memberId is held as Integer and the two
     * flags as Boolean, and the getters unbox them. The constructor stores all six keys and no
     * method removes one, so every key is present for the life of the object.
     */
    private final HashMap arguments = new HashMap();

    private ActionConfirmRedeemFragmentToGiftCardConsumeFragment(
        @NonNull GiftCardModel giftcardModel, @NonNull RoleInfoRowResponse currentInfo,
        int memberId, @NonNull String consumeUI, boolean companyEan13, boolean isConsumed) {
      // Each object argument is checked just before it is stored. If a check throws, the
      // constructor never returns, so no half-filled action reaches a caller.
      if (giftcardModel == null) {
        throw new IllegalArgumentException("Argument \"giftcardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("giftcardModel", giftcardModel);
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      // Primitive arguments need no null check, and autoboxing stores them as Integer or Boolean.
      this.arguments.put("memberId", memberId);
      if (consumeUI == null) {
        throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consumeUI", consumeUI);
      this.arguments.put("companyEan13", companyEan13);
      this.arguments.put("isConsumed", isConsumed);
    }

    /**
     * Overwrites the existing entry with the same null check as the constructor and returns this,
     * so calls chain, for example factory(...).setMemberId(7).setIsConsumed(true).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemFragmentToGiftCardConsumeFragment setGiftcardModel(
        @NonNull GiftCardModel giftcardModel) {
      if (giftcardModel == null) {
        throw new IllegalArgumentException("Argument \"giftcardModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("giftcardModel", giftcardModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemFragmentToGiftCardConsumeFragment setCurrentInfo(
        @NonNull RoleInfoRowResponse currentInfo) {
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemFragmentToGiftCardConsumeFragment setMemberId(int memberId) {
      this.arguments.put("memberId", memberId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemFragmentToGiftCardConsumeFragment setConsumeUI(
        @NonNull String consumeUI) {
      if (consumeUI == null) {
        throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consumeUI", consumeUI);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemFragmentToGiftCardConsumeFragment setCompanyEan13(
        boolean companyEan13) {
      this.arguments.put("companyEan13", companyEan13);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemFragmentToGiftCardConsumeFragment setIsConsumed(boolean isConsumed) {
      this.arguments.put("isConsumed", isConsumed);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made afterwards do not change a
      // Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("giftcardModel")) {
        GiftCardModel giftcardModel = (GiftCardModel) arguments.get("giftcardModel");
        // The branch depends on the declared class, not on the runtime object. If GiftCardModel
        // implements Parcelable the value goes in with putParcelable, otherwise with
        // putSerializable, and otherwise the call throws. A null value takes the Parcelable branch
        // and is stored as a null entry.
        if (Parcelable.class.isAssignableFrom(GiftCardModel.class) || giftcardModel == null) {
          __result.putParcelable("giftcardModel", (Parcelable) Parcelable.class.cast(giftcardModel));
        } else if (Serializable.class.isAssignableFrom(GiftCardModel.class)) {
          __result.putSerializable("giftcardModel", (Serializable) Serializable.class.cast(giftcardModel));
        } else {
          throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("currentInfo")) {
        RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) arguments.get("currentInfo");
        // Same declared-class rule as for the gift-card model, applied to RoleInfoRowResponse.
        if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || currentInfo == null) {
          __result.putParcelable("currentInfo", (Parcelable) Parcelable.class.cast(currentInfo));
        } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
          __result.putSerializable("currentInfo", (Serializable) Serializable.class.cast(currentInfo));
        } else {
          throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("memberId")) {
        // Unboxing cannot meet null here, because this key is only ever stored from a primitive
        // int.
        int memberId = (Integer) arguments.get("memberId");
        __result.putInt("memberId", memberId);
      }
      if (arguments.containsKey("consumeUI")) {
        String consumeUI = (String) arguments.get("consumeUI");
        __result.putString("consumeUI", consumeUI);
      }
      if (arguments.containsKey("companyEan13")) {
        // Both flags are unboxed the same way and written with putBoolean under their map key
        // names.
        boolean companyEan13 = (Boolean) arguments.get("companyEan13");
        __result.putBoolean("companyEan13", companyEan13);
      }
      if (arguments.containsKey("isConsumed")) {
        boolean isConsumed = (Boolean) arguments.get("isConsumed");
        __result.putBoolean("isConsumed", isConsumed);
      }
      return __result;
    }

    /**
     * Returns a fixed resource id. equals and hashCode also include this id, so it takes part in
     * comparing actions.
     */
    @Override
    public int getActionId() {
      return R.id.action_ConfirmRedeemFragment_to_GiftCardConsumeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GiftCardModel getGiftcardModel() {
      return (GiftCardModel) arguments.get("giftcardModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoleInfoRowResponse getCurrentInfo() {
      return (RoleInfoRowResponse) arguments.get("currentInfo");
    }

    @SuppressWarnings("unchecked")
    public int getMemberId() {
      return (Integer) arguments.get("memberId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConsumeUI() {
      return (String) arguments.get("consumeUI");
    }

    @SuppressWarnings("unchecked")
    public boolean getCompanyEan13() {
      return (Boolean) arguments.get("companyEan13");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsConsumed() {
      return (Boolean) arguments.get("isConsumed");
    }

    /**
     * Two actions are equal when they are the same class and, for each argument, agree on whether
     * the key is present and on its value. They must also share the action id. Object arguments
     * compare with equals, and primitives with !=.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConfirmRedeemFragmentToGiftCardConsumeFragment that = (ActionConfirmRedeemFragmentToGiftCardConsumeFragment) object;
      if (arguments.containsKey("giftcardModel") != that.arguments.containsKey("giftcardModel")) {
        return false;
      }
      if (getGiftcardModel() != null ? !getGiftcardModel().equals(that.getGiftcardModel()) : that.getGiftcardModel() != null) {
        return false;
      }
      if (arguments.containsKey("currentInfo") != that.arguments.containsKey("currentInfo")) {
        return false;
      }
      if (getCurrentInfo() != null ? !getCurrentInfo().equals(that.getCurrentInfo()) : that.getCurrentInfo() != null) {
        return false;
      }
      if (arguments.containsKey("memberId") != that.arguments.containsKey("memberId")) {
        return false;
      }
      if (getMemberId() != that.getMemberId()) {
        return false;
      }
      if (arguments.containsKey("consumeUI") != that.arguments.containsKey("consumeUI")) {
        return false;
      }
      if (getConsumeUI() != null ? !getConsumeUI().equals(that.getConsumeUI()) : that.getConsumeUI() != null) {
        return false;
      }
      if (arguments.containsKey("companyEan13") != that.arguments.containsKey("companyEan13")) {
        return false;
      }
      if (getCompanyEan13() != that.getCompanyEan13()) {
        return false;
      }
      if (arguments.containsKey("isConsumed") != that.arguments.containsKey("isConsumed")) {
        return false;
      }
      if (getIsConsumed() != that.getIsConsumed()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the six arguments and the action id with the multiply-by-31 scheme, in the same order
     * as equals, so equal actions hash alike. As a worked step, if the running result is 2 before
     * memberId and memberId is 7, it becomes 31*2+7 = 69. A true flag adds 1 and a false one adds
     * 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGiftcardModel() != null ? getGiftcardModel().hashCode() : 0);
      result = 31 * result + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0);
      result = 31 * result + getMemberId();
      result = 31 * result + (getConsumeUI() != null ? getConsumeUI().hashCode() : 0);
      result = 31 * result + (getCompanyEan13() ? 1 : 0);
      result = 31 * result + (getIsConsumed() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id, then each argument in the order the constructor takes them. Object
     * arguments render through their own toString.
     */
    @Override
    public String toString() {
      return "ActionConfirmRedeemFragmentToGiftCardConsumeFragment(actionId=" + getActionId() + "){"
          + "giftcardModel=" + getGiftcardModel()
          + ", currentInfo=" + getCurrentInfo()
          + ", memberId=" + getMemberId()
          + ", consumeUI=" + getConsumeUI()
          + ", companyEan13=" + getCompanyEan13()
          + ", isConsumed=" + getIsConsumed()
          + "}";
    }
  }
}
