/*
 * Describes navigation from the redeem screen to the confirm-redeem screen. The static factory
 * takes nine values, and the returned action object stores them in a HashMap under
 * lower-camel-case keys such as memberId and discountId. Through the NavDirections interface,
 * callers read getActionId for the action's resource id and getArguments for a Bundle built from
 * that map. Chained setters may change values between creation and navigation. Object and String
 * arguments must be non-null, which is checked in the constructor and in each setter; the int and
 * boolean arguments accept any value.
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

public class DiscountRedeemFragmentDirections {
  /**
   * Private so the class is used only through its static factory, never instantiated.
   */
  private DiscountRedeemFragmentDirections() {
  }

  /**
   * Passes all nine values straight through, in the same order, to the private constructor.
   * Nothing is checked here, so the null checks happen there.
   */
  @NonNull
  public static ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment actionRedeemDiscountFragmentToConfirmRedeemDiscountFragment(
      @NonNull RoleInfoRowResponse currentInfo, @NonNull String company, @NonNull String discount,
      @NonNull DiscountModel discountModel, int memberId, boolean companyEan13, int discountId,
      @NonNull String terms, int selectedInformationId) {
    return new ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment(currentInfo, company, discount, discountModel, memberId, companyEan13, discountId, terms, selectedInformationId);
  }

  /**
   * A single navigation request. It can be changed in place through its setters, so a caller may
   * adjust a value after the factory call and before handing the object to navigation.
   */
  public static class ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment implements NavDirections {
    /**
     * Boxed values keyed by case-sensitive argument names, which the receiving side must read with
     * the same spelling. Here the member key is memberId in lower camel case, while
     * DiscountRedeemFragmentArgs reads MemberId.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores arguments in parameter order. For example, a null discount throws after
     * currentInfo and company are already in the map, but the object is never returned, so no
     * caller sees the partial map.
     */
    private ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment(
        @NonNull RoleInfoRowResponse currentInfo, @NonNull String company,
        @NonNull String discount, @NonNull DiscountModel discountModel, int memberId,
        boolean companyEan13, int discountId, @NonNull String terms, int selectedInformationId) {
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      if (company == null) {
        throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("company", company);
      if (discount == null) {
        throw new IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discount", discount);
      if (discountModel == null) {
        throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discountModel", discountModel);
      // Primitive arguments need no null check and are boxed as they go in. All nine keys are set
      // once the constructor finishes, and the unboxing getters rely on that.
      this.arguments.put("memberId", memberId);
      this.arguments.put("companyEan13", companyEan13);
      this.arguments.put("discountId", discountId);
      if (terms == null) {
        throw new IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("terms", terms);
      this.arguments.put("selectedInformationId", selectedInformationId);
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setCurrentInfo(
        @NonNull RoleInfoRowResponse currentInfo) {
      // Setters change this object in place and return it so calls can be chained. A null argument
      // throws before the map is touched, so the previous value stays.
      if (currentInfo == null) {
        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentInfo", currentInfo);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setCompany(
        @NonNull String company) {
      if (company == null) {
        throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("company", company);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setDiscount(
        @NonNull String discount) {
      if (discount == null) {
        throw new IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discount", discount);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setDiscountModel(
        @NonNull DiscountModel discountModel) {
      if (discountModel == null) {
        throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discountModel", discountModel);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setMemberId(int memberId) {
      // Any int is accepted, including 0 and negative values, with no range check. The same holds
      // for discountId and selectedInformationId.
      this.arguments.put("memberId", memberId);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setCompanyEan13(
        boolean companyEan13) {
      this.arguments.put("companyEan13", companyEan13);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setDiscountId(int discountId) {
      this.arguments.put("discountId", discountId);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setTerms(
        @NonNull String terms) {
      if (terms == null) {
        throw new IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("terms", terms);
      return this;
    }

    @NonNull
    public ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment setSelectedInformationId(
        int selectedInformationId) {
      this.arguments.put("selectedInformationId", selectedInformationId);
      return this;
    }

    /**
     * Builds a new Bundle from the current map on every call, so a setter called afterwards does
     * not affect a Bundle already returned. Strings and primitives use typed puts. The two model
     * objects are stored as Parcelable when their declared class implements it, otherwise as
     * Serializable, and otherwise the method throws.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("currentInfo")) {
        RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) arguments.get("currentInfo");
        // The test is on the declared class, so a class implementing both interfaces is always
        // stored with putParcelable. A null value also takes this branch.
        if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || currentInfo == null) {
          __result.putParcelable("currentInfo", (Parcelable) currentInfo);
        } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
          __result.putSerializable("currentInfo", (Serializable) currentInfo);
        } else {
          throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("company")) {
        String company = (String) arguments.get("company");
        __result.putString("company", company);
      }
      if (arguments.containsKey("discount")) {
        String discount = (String) arguments.get("discount");
        __result.putString("discount", discount);
      }
      if (arguments.containsKey("discountModel")) {
        DiscountModel discountModel = (DiscountModel) arguments.get("discountModel");
        // Follows the same Parcelable-before-Serializable order as currentInfo, decided by
        // DiscountModel's declared class.
        if (Parcelable.class.isAssignableFrom(DiscountModel.class) || discountModel == null) {
          __result.putParcelable("discountModel", (Parcelable) discountModel);
        } else if (Serializable.class.isAssignableFrom(DiscountModel.class)) {
          __result.putSerializable("discountModel", (Serializable) discountModel);
        } else {
          throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("memberId")) {
        int memberId = (int) arguments.get("memberId");
        __result.putInt("memberId", memberId);
      }
      if (arguments.containsKey("companyEan13")) {
        // Unboxes the stored Boolean into a primitive before putBoolean. The key is always present
        // because the constructor sets it.
        boolean companyEan13 = (boolean) arguments.get("companyEan13");
        __result.putBoolean("companyEan13", companyEan13);
      }
      if (arguments.containsKey("discountId")) {
        int discountId = (int) arguments.get("discountId");
        __result.putInt("discountId", discountId);
      }
      if (arguments.containsKey("terms")) {
        String terms = (String) arguments.get("terms");
        __result.putString("terms", terms);
      }
      if (arguments.containsKey("selectedInformationId")) {
        int selectedInformationId = (int) arguments.get("selectedInformationId");
        __result.putInt("selectedInformationId", selectedInformationId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returns the resource id named for the redeem-to-confirm action in the app's generated R
      // class. It is the same for every instance, so it never depends on the arguments.
      return R.id.action_redeemDiscountFragment_to_confirmRedeemDiscountFragment;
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDiscount() {
      return (String) arguments.get("discount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiscountModel getDiscountModel() {
      return (DiscountModel) arguments.get("discountModel");
    }

    @SuppressWarnings("unchecked")
    public int getMemberId() {
      // Unboxes the stored Integer. The constructor always sets this key, so the cast never sees a
      // missing entry on an object from the factory.
      return (int) arguments.get("memberId");
    }

    @SuppressWarnings("unchecked")
    public boolean getCompanyEan13() {
      // Unboxes the stored Boolean, which the constructor always sets.
      return (boolean) arguments.get("companyEan13");
    }

    @SuppressWarnings("unchecked")
    public int getDiscountId() {
      return (int) arguments.get("discountId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTerms() {
      return (String) arguments.get("terms");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedInformationId() {
      return (int) arguments.get("selectedInformationId");
    }

    /**
     * Walks all nine arguments in constructor order, checking key presence and then value, and
     * compares the action id last. Strings and model objects use a null-safe equals, primitives
     * use ==, and the method stops at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment that = (ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment) object;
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
      if (arguments.containsKey("discount") != that.arguments.containsKey("discount")) {
        return false;
      }
      if (getDiscount() != null ? !getDiscount().equals(that.getDiscount()) : that.getDiscount() != null) {
        return false;
      }
      if (arguments.containsKey("discountModel") != that.arguments.containsKey("discountModel")) {
        return false;
      }
      if (getDiscountModel() != null ? !getDiscountModel().equals(that.getDiscountModel()) : that.getDiscountModel() != null) {
        return false;
      }
      if (arguments.containsKey("memberId") != that.arguments.containsKey("memberId")) {
        return false;
      }
      if (getMemberId() != that.getMemberId()) {
        return false;
      }
      if (arguments.containsKey("companyEan13") != that.arguments.containsKey("companyEan13")) {
        return false;
      }
      if (getCompanyEan13() != that.getCompanyEan13()) {
        return false;
      }
      if (arguments.containsKey("discountId") != that.arguments.containsKey("discountId")) {
        return false;
      }
      if (getDiscountId() != that.getDiscountId()) {
        return false;
      }
      if (arguments.containsKey("terms") != that.arguments.containsKey("terms")) {
        return false;
      }
      if (getTerms() != null ? !getTerms().equals(that.getTerms()) : that.getTerms() != null) {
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

    /**
     * Folds the nine arguments and then the action id in the same order as equals. Each step
     * multiplies by 31, and int overflow wraps. A null object adds 0 and the boolean adds 1 for
     * true, 0 for false. For example, a null currentInfo leaves 31*1+0 = 31 after the first step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0);
      result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
      result = 31 * result + (getDiscount() != null ? getDiscount().hashCode() : 0);
      result = 31 * result + (getDiscountModel() != null ? getDiscountModel().hashCode() : 0);
      result = 31 * result + getMemberId();
      result = 31 * result + (getCompanyEan13() ? 1 : 0);
      result = 31 * result + getDiscountId();
      result = 31 * result + (getTerms() != null ? getTerms().hashCode() : 0);
      result = 31 * result + getSelectedInformationId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Starts with the numeric action id and then lists every argument by its key name. The model
     * objects print through their own toString.
     */
    @Override
    public String toString() {
      return "ActionRedeemDiscountFragmentToConfirmRedeemDiscountFragment(actionId=" + getActionId() + "){"
          + "currentInfo=" + getCurrentInfo()
          + ", company=" + getCompany()
          + ", discount=" + getDiscount()
          + ", discountModel=" + getDiscountModel()
          + ", memberId=" + getMemberId()
          + ", companyEan13=" + getCompanyEan13()
          + ", discountId=" + getDiscountId()
          + ", terms=" + getTerms()
          + ", selectedInformationId=" + getSelectedInformationId()
          + "}";
    }
  }
}
