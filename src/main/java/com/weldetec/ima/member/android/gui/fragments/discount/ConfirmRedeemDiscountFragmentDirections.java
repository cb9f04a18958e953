/*
 * Packages the arguments for one navigation action and hands them to the AndroidX Navigation
 * component as a NavDirections object. The static factory passes all seven values to the private
 * constructor. The constructor rejects nulls for the three reference arguments and stores every
 * value in a name-keyed map. Optional chained setters replace single entries. When navigating, the
 * library reads getActionId and getArguments, which copies the map into a Bundle under the same
 * key names. The getters, equals, hashCode and toString all read that same map.
 */
package com.weldetec.ima.member.android.gui.fragments.discount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.types.discount.DiscountModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor prevents instantiation, so the factory method is the only way to get an
 * action object from here.
 */
public class ConfirmRedeemDiscountFragmentDirections {
  private ConfirmRedeemDiscountFragmentDirections() {
  }

  /**
   * All seven arguments are required up front; the null checks happen in the constructor, so a
   * null reference here surfaces as IllegalArgumentException rather than a later failure.
   */
  @NonNull
  public static ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment actionConfirmRedeemDiscountFragmentToDiscountConsumeFragment(
      @NonNull DiscountModel discountModel, @NonNull RoleInfoRowResponse currentInfo, int memberId,
      @NonNull String consumeUI, boolean companyEan13, boolean isConsumed,
      int selectedInformationId) {
    return new ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment(discountModel, currentInfo, memberId, consumeUI, companyEan13, isConsumed, selectedInformationId);
  }

  public static class ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment implements NavDirections {
    /**
     * The raw map's string keys must match exactly across the constructor, setters, getArguments
     * and getters. The constructor fills all seven keys and nothing removes them, so every
     * containsKey check below is true for any instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment(
        @NonNull DiscountModel discountModel, @NonNull RoleInfoRowResponse currentInfo,
        int memberId, @NonNull String consumeUI, boolean companyEan13, boolean isConsumed,
        int selectedInformationId) {
      // Each reference argument is checked before it is stored. If an earlier put has already run
      // when a later check throws, no instance escapes, because construction aborts.
      if (discountModel == null) {
        throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discountModel", discountModel);
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      // Primitive arguments are autoboxed into the map and need no null check; any int, including
      // zero or negative, is accepted.
      this.arguments.put("memberId", memberId);
      if (consumeUI == null) {
        throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consumeUI", consumeUI);
      this.arguments.put("companyEan13", companyEan13);
      this.arguments.put("isConsumed", isConsumed);
      this.arguments.put("selectedInformationId", selectedInformationId);
    }

    /**
     * Each setter overwrites the existing entry and returns this, so calls can be chained after
     * the factory, e.g. factory(...).setMemberId(3).setIsConsumed(true).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setDiscountModel(
        @NonNull DiscountModel discountModel) {
      if (discountModel == null) {
        throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discountModel", discountModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setCurrentInfo(
        @NonNull RoleInfoRowResponse currentInfo) {
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setMemberId(int memberId) {
      // No range check is applied; the value goes into the Bundle exactly as given.
      this.arguments.put("memberId", memberId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setConsumeUI(
        @NonNull String consumeUI) {
      if (consumeUI == null) {
        throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consumeUI", consumeUI);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setCompanyEan13(
        boolean companyEan13) {
      this.arguments.put("companyEan13", companyEan13);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setIsConsumed(
        boolean isConsumed) {
      this.arguments.put("isConsumed", isConsumed);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment setSelectedInformationId(
        int selectedInformationId) {
      this.arguments.put("selectedInformationId", selectedInformationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so edits made through setters after an earlier call
      // show up in the next one.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("discountModel")) {
        DiscountModel discountModel = (DiscountModel) arguments.get("discountModel");
        // The Parcelable test looks at the declared class, not the stored instance, so the branch
        // taken is fixed for the type. The null alternative cannot be reached through this class,
        // since null is rejected on the way in.
        if (Parcelable.class.isAssignableFrom(DiscountModel.class) || discountModel == null) {
          __outBundle.putParcelable("discountModel", Parcelable.class.cast(discountModel));
        } else if (Serializable.class.isAssignableFrom(DiscountModel.class)) {
          __outBundle.putSerializable("discountModel", Serializable.class.cast(discountModel));
        } else {
          // This failure can only occur when the argument type implements neither interface, and
          // it appears at navigation time, not when the action is constructed.
          throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("currentInfo")) {
        RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) arguments.get("currentInfo");
        if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || currentInfo == null) {
          __outBundle.putParcelable("currentInfo", Parcelable.class.cast(currentInfo));
        } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
          __outBundle.putSerializable("currentInfo", Serializable.class.cast(currentInfo));
        } else {
          throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("memberId")) {
        // The cast unboxes the stored Integer. It relies on the constructor having stored a
        // non-null value under this key.
        int memberId = (int) arguments.get("memberId");
        __outBundle.putInt("memberId", memberId);
      }
      if (arguments.containsKey("consumeUI")) {
        // A plain String goes into the Bundle directly, with no Parcelable or Serializable
        // dispatch.
        String consumeUI = (String) arguments.get("consumeUI");
        __outBundle.putString("consumeUI", consumeUI);
      }
      if (arguments.containsKey("companyEan13")) {
        boolean companyEan13 = (boolean) arguments.get("companyEan13");
        __outBundle.putBoolean("companyEan13", companyEan13);
      }
      if (arguments.containsKey("isConsumed")) {
        boolean isConsumed = (boolean) arguments.get("isConsumed");
        __outBundle.putBoolean("isConsumed", isConsumed);
      }
      if (arguments.containsKey("selectedInformationId")) {
        int selectedInformationId = (int) arguments.get("selectedInformationId");
        __outBundle.putInt("selectedInformationId", selectedInformationId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The generated R resource id identifies this action in the navigation graph; equals and
      // hashCode also include it.
      return R.id.action_confirmRedeemDiscountFragment_to_discountConsumeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiscountModel getDiscountModel() {
      // The stored reference is returned as-is, so changes made to the returned object are visible
      // through this action.
      return (DiscountModel) arguments.get("discountModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoleInfoRowResponse getCurrentInfo() {
      return (RoleInfoRowResponse) arguments.get("currentInfo");
    }

    @SuppressWarnings("unchecked")
    public int getMemberId() {
      // Unboxing cast; the key is always present because the constructor sets it.
      return (int) arguments.get("memberId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConsumeUI() {
      return (String) arguments.get("consumeUI");
    }

    @SuppressWarnings("unchecked")
    public boolean getCompanyEan13() {
      return (boolean) arguments.get("companyEan13");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsConsumed() {
      return (boolean) arguments.get("isConsumed");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedInformationId() {
      return (int) arguments.get("selectedInformationId");
    }

    @Override
    public boolean equals(Object object) {
      // Two actions are equal when the runtime classes match exactly, each key's presence matches,
      // each value matches, and the action ids match.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment that = (ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment) object;
      if (arguments.containsKey("discountModel") != that.arguments.containsKey("discountModel")) {
        return false;
      }
      // Null-safe comparison that delegates to the argument type's own equals, so equality is only
      // as precise as that implementation.
      if (getDiscountModel() != null ? !getDiscountModel().equals(that.getDiscountModel()) : that.getDiscountModel() != null) {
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
      // Primitive arguments are compared by value after unboxing, so two Integer objects holding 4
      // count as equal.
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
      if (arguments.containsKey("selectedInformationId") != that.arguments.containsKey("selectedInformationId")) {
        return false;
      }
      if (getSelectedInformationId() != that.getSelectedInformationId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier fold over the same fields equals uses, so equal actions produce
      // equal hashes. For example, with discountModel hash 5, currentInfo hash 7 and memberId 2,
      // the running result goes 1 → 36 → 1123 → 34815. Overflow wraps silently in int arithmetic.
      int result = 1;
      result = 31 * result + (getDiscountModel() != null ? getDiscountModel().hashCode() : 0);
      result = 31 * result + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0);
      result = 31 * result + getMemberId();
      result = 31 * result + (getConsumeUI() != null ? getConsumeUI().hashCode() : 0);
      // Booleans contribute 1 for true and 0 for false, so flipping isConsumed changes the result.
      result = 31 * result + (getCompanyEan13() ? 1 : 0);
      result = 31 * result + (getIsConsumed() ? 1 : 0);
      result = 31 * result + getSelectedInformationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text depends on the argument types' own toString, so it is suited to logging, not
      // parsing.
      return "ActionConfirmRedeemDiscountFragmentToDiscountConsumeFragment(actionId=" + getActionId() + "){"
          + "discountModel=" + getDiscountModel()
          + ", currentInfo=" + getCurrentInfo()
          + ", memberId=" + getMemberId()
          + ", consumeUI=" + getConsumeUI()
          + ", companyEan13=" + getCompanyEan13()
          + ", isConsumed=" + getIsConsumed()
          + ", selectedInformationId=" + getSelectedInformationId()
          + "}";
    }
  }
}
