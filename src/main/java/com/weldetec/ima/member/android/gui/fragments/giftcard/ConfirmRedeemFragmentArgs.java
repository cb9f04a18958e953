/*
 * Carries seven arguments between navigation destinations: currentInfo, company, amount, confirm,
 * memberId, companyCode and companyEan13. Values live in one map keyed by argument name, and every
 * read and write method uses the same string keys, so renaming a key means changing it everywhere.
 * fromBundle and fromSavedStateHandle rebuild an instance and throw if any argument is missing or
 * if a non-null argument is null. toBundle and toSavedStateHandle write the map back out. Builder
 * assembles a new set of values or copies an existing one, and build() snapshots them into a new
 * instance.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.weldetec.ima.member.android.types.giftcard.GiftCardModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * NavArgs marks this class as a navigation argument holder; instances come only from the two
 * factory methods or Builder, since both constructors are private.
 */
public class ConfirmRedeemFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; int and boolean arguments are stored boxed as Integer
     * and Boolean, which the getters unbox. Every way of creating an instance fills all seven
     * keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts empty; fromBundle and fromSavedStateHandle fill the map key by key before returning
     * the instance.
     */
    private ConfirmRedeemFragmentArgs() {
    }

    /**
     * putAll copies the entries into this instance's own map, so later changes to the Builder's
     * map do not reach it; the values themselves are shared, not copied.
     */
    private ConfirmRedeemFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ConfirmRedeemFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConfirmRedeemFragmentArgs __result = new ConfirmRedeemFragmentArgs();
        // Bundle needs the app's class loader to rebuild RoleInfoRowResponse and GiftCardModel
        // values held in parceled or serialized form; without it, unmarshalling those values can
        // fail.
        bundle.setClassLoader(ConfirmRedeemFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("currentInfo")) {
            RoleInfoRowResponse currentInfo;
            // The check depends only on the class, so if RoleInfoRowResponse implements neither
            // interface, every call with this key throws UnsupportedOperationException, whatever
            // the bundle holds.
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                // Bundle.get returns Object; a value of another type makes this cast throw
                // ClassCastException.
                currentInfo = (RoleInfoRowResponse) bundle.get("currentInfo");
            } else {
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null is rejected just like a missing key, only
            // with a different message.
            if (currentInfo == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentInfo", currentInfo);
        } else {
            // No argument has a default value, so a missing key always ends the read with an
            // IllegalArgumentException that names the key.
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("company")) {
            String company;
            // Bundle.getString returns null both for a stored null and for a value that is not a
            // String, so both fail the check below.
            company = bundle.getString("company");
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("company", company);
        } else {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("amount")) {
            int amount;
            // A primitive cannot be checked for null: Bundle.getInt returns 0 if the value stored
            // under the key is not an int, so a mistyped amount reads as 0.
            amount = bundle.getInt("amount");
            __result.arguments.put("amount", amount);
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("confirm")) {
            GiftCardModel confirm;
            if (Parcelable.class.isAssignableFrom(GiftCardModel.class) || Serializable.class.isAssignableFrom(GiftCardModel.class)) {
                // Same pattern as currentInfo: the class check, then a cast that throws
                // ClassCastException for a value of another type.
                confirm = (GiftCardModel) bundle.get("confirm");
            } else {
                throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (confirm == null) {
                throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("confirm", confirm);
        } else {
            throw new IllegalArgumentException("Required argument \"confirm\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("memberId")) {
            int memberId;
            // Same as amount: a value under memberId that is not an int reads as 0.
            memberId = bundle.getInt("memberId");
            __result.arguments.put("memberId", memberId);
        } else {
            throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("companyCode")) {
            String companyCode;
            // As with company, null here covers both a stored null and a value that is not a
            // String.
            companyCode = bundle.getString("companyCode");
            if (companyCode == null) {
                throw new IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("companyCode", companyCode);
        } else {
            throw new IllegalArgumentException("Required argument \"companyCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("companyEan13")) {
            boolean companyEan13;
            // Same rule for booleans: a value of another type reads as false.
            companyEan13 = bundle.getBoolean("companyEan13");
            __result.arguments.put("companyEan13", companyEan13);
        } else {
            throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
        }
        // Reaching this point means all seven keys are present and the non-null arguments hold
        // values.
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ConfirmRedeemFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Unlike fromBundle, there is no class-loader step and no Parcelable or Serializable
        // check, because SavedStateHandle hands back the stored objects themselves.
        ConfirmRedeemFragmentArgs __result = new ConfirmRedeemFragmentArgs();
        if (savedStateHandle.contains("currentInfo")) {
            RoleInfoRowResponse currentInfo;
            // get is generic and its type comes from the assignment, so a value of the wrong type
            // fails here with ClassCastException.
            currentInfo = savedStateHandle.get("currentInfo");
            if (currentInfo == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentInfo", currentInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("company")) {
            String company;
            company = savedStateHandle.get("company");
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("company", company);
        } else {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("amount")) {
            int amount;
            // The stored Integer is unboxed on assignment, so a key that is present with a null
            // value throws NullPointerException rather than IllegalArgumentException; the same
            // holds for memberId and companyEan13.
            amount = savedStateHandle.get("amount");
            __result.arguments.put("amount", amount);
        } else {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("confirm")) {
            GiftCardModel confirm;
            confirm = savedStateHandle.get("confirm");
            // Object arguments keep the explicit null check here; only the unboxed primitives skip
            // it.
            if (confirm == null) {
                throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("confirm", confirm);
        } else {
            throw new IllegalArgumentException("Required argument \"confirm\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("memberId")) {
            int memberId;
            memberId = savedStateHandle.get("memberId");
            __result.arguments.put("memberId", memberId);
        } else {
            throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("companyCode")) {
            String companyCode;
            companyCode = savedStateHandle.get("companyCode");
            if (companyCode == null) {
                throw new IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("companyCode", companyCode);
        } else {
            throw new IllegalArgumentException("Required argument \"companyCode\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("companyEan13")) {
            boolean companyEan13;
            companyEan13 = savedStateHandle.get("companyEan13");
            __result.arguments.put("companyEan13", companyEan13);
        } else {
            throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
        }
        // All seven keys are set when this returns, so every getter can unbox without meeting a
        // null.
        return __result;
    }

    /**
     * Every construction path stores a non-null value under this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public RoleInfoRowResponse getCurrentInfo() {
        return (RoleInfoRowResponse) arguments.get("currentInfo");
    }

    @NonNull
    public String getCompany() {
        return (String) arguments.get("company");
    }

    @SuppressWarnings("unchecked")
    public int getAmount() {
        // Unboxing cannot meet a null for instances built here, since every construction path
        // stores an Integer under amount.
        return (int) arguments.get("amount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GiftCardModel getConfirm() {
        return (GiftCardModel) arguments.get("confirm");
    }

    @SuppressWarnings("unchecked")
    public int getMemberId() {
        // Unboxes the stored Integer for memberId, which is present in every instance built here.
        return (int) arguments.get("memberId");
    }

    @NonNull
    public String getCompanyCode() {
        return (String) arguments.get("companyCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getCompanyEan13() {
        // Unboxes the stored Boolean, which is present in every instance built here.
        return (boolean) arguments.get("companyEan13");
    }

    /**
     * Checks key presence and then the value for each of the seven arguments in a fixed order, and
     * returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConfirmRedeemFragmentArgs that = (ConfirmRedeemFragmentArgs) object;
        // For instances built here, both sides always hold every key, so the presence checks pass
        // and only the value comparisons decide.
        if (arguments.containsKey("currentInfo") != that.arguments.containsKey("currentInfo")) {
            return false;
        }
        // Null-safe value comparison that uses RoleInfoRowResponse.equals; the null branches
        // matter only if a null were ever stored.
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
        // Primitive arguments are compared with == after unboxing.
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
        return true;
    }

    /**
     * Folds each argument into result by multiplying by 31 and adding, in the same order that
     * equals checks them, so equal instances hash equally. For example, starting from 1, a
     * currentInfo hash of 10 gives 31*1+10=41, and then a company hash of 5 gives 31*41+5=1276;
     * int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0);
        result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
        result = 31 * result + getAmount();
        result = 31 * result + (getConfirm() != null ? getConfirm().hashCode() : 0);
        result = 31 * result + getMemberId();
        result = 31 * result + (getCompanyCode() != null ? getCompanyCode().hashCode() : 0);
        // A boolean adds 1 for true and 0 for false.
        result = 31 * result + (getCompanyEan13() ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        // Uses each value's own toString, so the detail shown depends on RoleInfoRowResponse and
        // GiftCardModel.
        return "ConfirmRedeemFragmentArgs{"
                + "currentInfo=" + getCurrentInfo()
                + ", company=" + getCompany()
                + ", amount=" + getAmount()
                + ", confirm=" + getConfirm()
                + ", memberId=" + getMemberId()
                + ", companyCode=" + getCompanyCode()
                + ", companyEan13=" + getCompanyEan13()
                + "}";
    }

    @NonNull
    public Bundle toBundle() {
        // Writes only the keys that exist in the map; for instances built here, that is all seven.
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) arguments.get("currentInfo");
            // Parcelable is preferred over Serializable; a null value also takes this branch,
            // where Class.cast(null) returns null and a null Parcelable is stored.
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || currentInfo == null) {
                __outBundle.putParcelable("currentInfo", (Parcelable) Parcelable.class.cast(currentInfo));
            } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                __outBundle.putSerializable("currentInfo", (Serializable) Serializable.class.cast(currentInfo));
            } else {
                // Reached only when RoleInfoRowResponse implements neither interface, matching the
                // check in fromBundle.
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("company")) {
            String company = (String) arguments.get("company");
            __outBundle.putString("company", company);
        }
        if (arguments.containsKey("amount")) {
            // The cast unboxes the stored Integer; the key check above guards against a missing
            // entry.
            int amount = (int) arguments.get("amount");
            __outBundle.putInt("amount", amount);
        }
        if (arguments.containsKey("confirm")) {
            GiftCardModel confirm = (GiftCardModel) arguments.get("confirm");
            // Same choice for GiftCardModel: Parcelable first, then Serializable, otherwise
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(GiftCardModel.class) || confirm == null) {
                __outBundle.putParcelable("confirm", (Parcelable) Parcelable.class.cast(confirm));
            } else if (Serializable.class.isAssignableFrom(GiftCardModel.class)) {
                __outBundle.putSerializable("confirm", (Serializable) Serializable.class.cast(confirm));
            } else {
                throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("memberId")) {
            int memberId = (int) arguments.get("memberId");
            __outBundle.putInt("memberId", memberId);
        }
        if (arguments.containsKey("companyCode")) {
            String companyCode = (String) arguments.get("companyCode");
            __outBundle.putString("companyCode", companyCode);
        }
        if (arguments.containsKey("companyEan13")) {
            boolean companyEan13 = (boolean) arguments.get("companyEan13");
            __outBundle.putBoolean("companyEan13", companyEan13);
        }
        return __outBundle;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle key for key, so an instance written here can be read back by
        // fromSavedStateHandle.
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) arguments.get("currentInfo");
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || currentInfo == null) {
                // The Parcelable or Serializable cast keeps the value within the types
                // SavedStateHandle accepts for storage.
                __outSavedStateHandle.set("currentInfo", (Parcelable) Parcelable.class.cast(currentInfo));
            } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                __outSavedStateHandle.set("currentInfo", (Serializable) Serializable.class.cast(currentInfo));
            } else {
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("company")) {
            String company = (String) arguments.get("company");
            __outSavedStateHandle.set("company", company);
        }
        if (arguments.containsKey("amount")) {
            int amount = (int) arguments.get("amount");
            __outSavedStateHandle.set("amount", amount);
        }
        if (arguments.containsKey("confirm")) {
            GiftCardModel confirm = (GiftCardModel) arguments.get("confirm");
            if (Parcelable.class.isAssignableFrom(GiftCardModel.class) || confirm == null) {
                __outSavedStateHandle.set("confirm", (Parcelable) Parcelable.class.cast(confirm));
            } else if (Serializable.class.isAssignableFrom(GiftCardModel.class)) {
                __outSavedStateHandle.set("confirm", (Serializable) Serializable.class.cast(confirm));
            } else {
                throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("memberId")) {
            int memberId = (int) arguments.get("memberId");
            __outSavedStateHandle.set("memberId", memberId);
        }
        if (arguments.containsKey("companyCode")) {
            String companyCode = (String) arguments.get("companyCode");
            __outSavedStateHandle.set("companyCode", companyCode);
        }
        if (arguments.containsKey("companyEan13")) {
            boolean companyEan13 = (boolean) arguments.get("companyEan13");
            __outSavedStateHandle.set("companyEan13", companyEan13);
        }
        return __outSavedStateHandle;
    }

    /**
     * Mutable staging area for the seven values; each setter overwrites one key, and build()
     * copies the current map into a new ConfirmRedeemFragmentArgs, which has no setters.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies every entry of an existing instance, so a caller can change one argument, for
         * example with setAmount(50), and build a modified copy while the original stays
         * unchanged.
         */
        public Builder(ConfirmRedeemFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Takes all seven values at once so that a built instance is complete; the four object
         * arguments are checked for null in parameter order, and the first null throws before the
         * later keys are stored.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull RoleInfoRowResponse currentInfo, @NonNull String company,
                int amount, @NonNull GiftCardModel confirm, int memberId,
                @NonNull String companyCode, boolean companyEan13) {
            if (currentInfo == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            // Each key is stored right after its own check, so the map holds only checked values.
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

        @NonNull
        public ConfirmRedeemFragmentArgs build() {
            // The constructor copies the map, so calling a setter after build() does not change
            // the instance already returned.
            ConfirmRedeemFragmentArgs result = new ConfirmRedeemFragmentArgs(arguments);
            return result;
        }

        /**
         * Setters reject null object arguments with the same message as fromBundle and return this
         * for chaining.
         */
        @NonNull
        public Builder setCurrentInfo(@NonNull RoleInfoRowResponse currentInfo) {
            if (currentInfo == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the previous value; the key stays present, so build() still yields a
            // complete instance.
            this.arguments.put("currentInfo", currentInfo);
            return this;
        }

        @NonNull
        public Builder setCompany(@NonNull String company) {
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("company", company);
            return this;
        }

        @NonNull
        public Builder setAmount(int amount) {
            this.arguments.put("amount", amount);
            return this;
        }

        @NonNull
        public Builder setConfirm(@NonNull GiftCardModel confirm) {
            if (confirm == null) {
                throw new IllegalArgumentException("Argument \"confirm\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("confirm", confirm);
            return this;
        }

        @NonNull
        public Builder setMemberId(int memberId) {
            this.arguments.put("memberId", memberId);
            return this;
        }

        @NonNull
        public Builder setCompanyCode(@NonNull String companyCode) {
            if (companyCode == null) {
                throw new IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("companyCode", companyCode);
            return this;
        }

        @NonNull
        public Builder setCompanyEan13(boolean companyEan13) {
            this.arguments.put("companyEan13", companyEan13);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public RoleInfoRowResponse getCurrentInfo() {
            return (RoleInfoRowResponse) arguments.get("currentInfo");
        }

        @Nullable
        public String getCompany() {
            return (String) arguments.get("company");
        }

        @SuppressWarnings("unchecked")
        public int getAmount() {
            // Unboxes the stored Integer; both constructors make sure it is present.
            return (int) arguments.get("amount");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public GiftCardModel getConfirm() {
            return (GiftCardModel) arguments.get("confirm");
        }

        @SuppressWarnings("unchecked")
        public int getMemberId() {
            return (int) arguments.get("memberId");
        }

        @Nullable
        public String getCompanyCode() {
            return (String) arguments.get("companyCode");
        }

        @SuppressWarnings("unchecked")
        public boolean getCompanyEan13() {
            return (boolean) arguments.get("companyEan13");
        }
    }
}
