/*
 * Builds the navigation request that moves from the redeem screen to the confirm-redeem screen.
 * The static factory takes seven values. The action's constructor checks the four object arguments
 * for null and stores everything in one map, and chainable setters can replace values afterwards.
 * When this request is navigated, the navigation library asks getActionId for the action's
 * resource id and getArguments for a Bundle built from that map. The remaining getters, equals,
 * hashCode and toString read the same map.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.types.giftcard.GiftCardModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor leaves the static factory as the only entry point.
 */
public class RedeemFragmentDirections {
  private RedeemFragmentDirections() {
  }

  /**
   * Wraps the seven values in a new action object. The null checks run in its constructor, so a
   * null currentInfo, company, confirm or companyCode throws IllegalArgumentException from this
   * call.
   */
  @NonNull
  public static ActionRedeemFragmentToConfirmRedeemFragment actionRedeemFragmentToConfirmRedeemFragment(
      @NonNull RoleInfoRowResponse currentInfo, @NonNull String company, int amount,
      @NonNull GiftCardModel confirm, int memberId, @NonNull String companyCode,
      boolean companyEan13) {
    return new ActionRedeemFragmentToConfirmRedeemFragment(currentInfo, company, amount, confirm, memberId, companyCode, companyEan13);
  }

  /**
   * Each instance owns its own map. The setters change it and return the same object, so an action
   * handed elsewhere changes if a setter is called on it later.
   */
  public static class ActionRedeemFragmentToConfirmRedeemFragment implements NavDirections {
    /**
     * Keys here start lowercase ("memberId", "currentInfo"), unlike the capitalized keys
     * RedeemFragmentArgs reads. Bundle keys are case-sensitive, so these names must match what the
     * receiving screen reads, not the redeem screen's own arguments.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores each value under its key in parameter order, checking each reference before it is
     * stored. amount, memberId and companyEan13 are primitives, so they go in boxed with no check.
     */
    @SuppressWarnings("unchecked")
    private ActionRedeemFragmentToConfirmRedeemFragment(@NonNull RoleInfoRowResponse currentInfo,
        @NonNull String company, int amount, @NonNull GiftCardModel confirm, int memberId,
        @NonNull String companyCode, boolean companyEan13) {
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      if (company == null) {
        throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("company", company);
      this.arguments.put("amount", amount);
      if (confirm == null) {
        throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirm", confirm);
      this.arguments.put("memberId", memberId);
      if (companyCode == null) {
        throw new IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("companyCode", companyCode);
      this.arguments.put("companyEan13", companyEan13);
    }

    /**
     * Replaces currentInfo. Null is rejected, so getCurrentInfo stays non-null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setCurrentInfo(
        @NonNull RoleInfoRowResponse currentInfo) {
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      return this;
    }

    /**
     * Replaces company. Null is rejected, but an empty string is accepted as is.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setCompany(@NonNull String company) {
      if (company == null) {
        throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("company", company);
      return this;
    }

    /**
     * Accepts any int, including zero or negative values. No range is enforced here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setAmount(int amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    /**
     * Replaces the gift card model. Null throws, as in the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setConfirm(
        @NonNull GiftCardModel confirm) {
      if (confirm == null) {
        throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirm", confirm);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setMemberId(int memberId) {
      this.arguments.put("memberId", memberId);
      return this;
    }

    /**
     * Replaces companyCode. Null is rejected, and no format is checked.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setCompanyCode(
        @NonNull String companyCode) {
      if (companyCode == null) {
        throw new IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("companyCode", companyCode);
      return this;
    }

    /**
     * Stores the flag boxed as a Boolean, which getCompanyEan13 unboxes.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRedeemFragmentToConfirmRedeemFragment setCompanyEan13(boolean companyEan13) {
      this.arguments.put("companyEan13", companyEan13);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call from the current map, so setter calls made after an
     * earlier call appear in the next result. Strings and primitives use typed put calls. The two
     * model objects go in as Parcelable if their class is, otherwise as Serializable, and
     * otherwise the call throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("currentInfo")) {
        RoleInfoRowResponse currentInfo;
        currentInfo = (RoleInfoRowResponse) arguments.get("currentInfo");
        // A null reference casts to Parcelable whatever its class, so a null value would be stored
        // as null under the key instead of reaching the Serializable test.
        if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || currentInfo == null) {
          __result.putParcelable("currentInfo", (Parcelable) currentInfo);
        } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
          __result.putSerializable("currentInfo", (Serializable) currentInfo);
        } else {
          throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Strings need no type test: putString stores them directly under the same key name.
      if (arguments.containsKey("company")) {
        String company;
        company = (String) arguments.get("company");
        __result.putString("company", company);
      }
      if (arguments.containsKey("amount")) {
        int amount;
        amount = (int) arguments.get("amount");
        __result.putInt("amount", amount);
      }
      if (arguments.containsKey("confirm")) {
        GiftCardModel confirm;
        confirm = (GiftCardModel) arguments.get("confirm");
        if (Parcelable.class.isAssignableFrom(GiftCardModel.class) || confirm == null) {
          __result.putParcelable("confirm", (Parcelable) confirm);
        } else if (Serializable.class.isAssignableFrom(GiftCardModel.class)) {
          __result.putSerializable("confirm", (Serializable) confirm);
        } else {
          throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("memberId")) {
        int memberId;
        memberId = (int) arguments.get("memberId");
        __result.putInt("memberId", memberId);
      }
      if (arguments.containsKey("companyCode")) {
        String companyCode;
        companyCode = (String) arguments.get("companyCode");
        __result.putString("companyCode", companyCode);
      }
      if (arguments.containsKey("companyEan13")) {
        boolean companyEan13;
        companyEan13 = (boolean) arguments.get("companyEan13");
        __result.putBoolean("companyEan13", companyEan13);
      }
      return __result;
    }

    /**
     * Returns the action's resource id from R. The navigation library uses this id to find the
     * action in the current navigation graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_RedeemFragment_to_ConfirmRedeemFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoleInfoRowResponse getCurrentInfo() {
      return (RoleInfoRowResponse) arguments.get("currentInfo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCompany() {
      return (String) arguments.get("company");
    }

    /**
     * Unboxes the stored Integer. The constructor always stores "amount", so the key is present.
     */
    @SuppressWarnings("unchecked")
    public int getAmount() {
      return (int) arguments.get("amount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GiftCardModel getConfirm() {
      return (GiftCardModel) arguments.get("confirm");
    }

    @SuppressWarnings("unchecked")
    public int getMemberId() {
      return (int) arguments.get("memberId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCompanyCode() {
      return (String) arguments.get("companyCode");
    }

    /**
     * Unboxes the stored Boolean that the constructor or setCompanyEan13 put under "companyEan13".
     */
    @SuppressWarnings("unchecked")
    public boolean getCompanyEan13() {
      return (boolean) arguments.get("companyEan13");
    }

    /**
     * Two actions are equal only with the same runtime class, the same key presence, equal values
     * for all seven entries, and the same action id. Strings and models compare with equals,
     * primitives with !=, and null matches only null.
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
      ActionRedeemFragmentToConfirmRedeemFragment that = (ActionRedeemFragmentToConfirmRedeemFragment) object;
      if (arguments.containsKey("currentInfo") != that.arguments.containsKey("currentInfo")) {
        return false;
      }
      if (getCurrentInfo() != null ? !getCurrentInfo().equals(that.getCurrentInfo()) : that.getCurrentInfo() != null) {
        return false;
      }
      if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
        return false;
      }
      if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
        return false;
      }
      if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
        return false;
      }
      if (getAmount() != that.getAmount()) {
        return false;
      }
      if (arguments.containsKey("confirm") != that.arguments.containsKey("confirm")) {
        return false;
      }
      if (getConfirm() != null ? !getConfirm().equals(that.getConfirm()) : that.getConfirm() != null) {
        return false;
      }
      if (arguments.containsKey("memberId") != that.arguments.containsKey("memberId")) {
        return false;
      }
      if (getMemberId() != that.getMemberId()) {
        return false;
      }
      if (arguments.containsKey("companyCode") != that.arguments.containsKey("companyCode")) {
        return false;
      }
      if (getCompanyCode() != null ? !getCompanyCode().equals(that.getCompanyCode()) : that.getCompanyCode() != null) {
        return false;
      }
      if (arguments.containsKey("companyEan13") != that.arguments.containsKey("companyEan13")) {
        return false;
      }
      if (getCompanyEan13() != that.getCompanyEan13()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the seven values and then the action id with the multiply-by-31 scheme, matching the
     * fields equals compares. Example: companyEan13 adds 1 when true and 0 when false at the
     * seventh step. Two actions that differ only in that flag therefore end 31 apart, after the
     * final step multiplies once more.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0);
      result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
      result = 31 * result + getAmount();
      result = 31 * result + (getConfirm() != null ? getConfirm().hashCode() : 0);
      result = 31 * result + getMemberId();
      result = 31 * result + (getCompanyCode() != null ? getCompanyCode().hashCode() : 0);
      result = 31 * result + (getCompanyEan13() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the action id first, then the seven values in constructor order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionRedeemFragmentToConfirmRedeemFragment(actionId=" + getActionId() + "){"
          + "currentInfo=" + getCurrentInfo()
          + ", company=" + getCompany()
          + ", amount=" + getAmount()
          + ", confirm=" + getConfirm()
          + ", memberId=" + getMemberId()
          + ", companyCode=" + getCompanyCode()
          + ", companyEan13=" + getCompanyEan13()
          + "}";
    }
  }
}
