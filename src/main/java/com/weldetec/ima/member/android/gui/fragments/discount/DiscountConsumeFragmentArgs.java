/*
 * Holds the seven navigation arguments of a discount-consume screen in one string-keyed map, and
 * moves them between that map and a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read every key in a fixed order and throw on the first one that is missing
 * or holds a null object. toBundle and toSavedStateHandle write back the keys present in the map.
 * The nested Builder fills its own map, either from a full set of values or by copying an existing
 * instance, and build hands that map to the private constructor, which copies it again. equals,
 * hashCode and toString all read through the typed getters, which unbox the stored values.
 */
package com.weldetec.ima.member.android.gui.fragments.discount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.weldetec.ima.member.android.types.discount.DiscountModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Every instance made by fromBundle, fromSavedStateHandle or Builder.build holds all seven keys
 * with non-null values, which is what lets the unboxing getters and hashCode run without null
 * checks.
 */
public class DiscountConsumeFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, with primitives stored boxed; it is final and reaches
     * other code only through the package-level getArguments.
     */
    private final HashMap arguments;

    /**
     * Starts empty; the static factories fill it key by key and throw before returning if any key
     * cannot be filled.
     */
    private DiscountConsumeFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map rather than keeping it, so further setter calls on the Builder that
     * supplied it do not change this instance.
     */
    private DiscountConsumeFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static DiscountConsumeFragmentArgs fromBundle(Bundle bundle) {
        DiscountConsumeFragmentArgs discountConsumeFragmentArgs = new DiscountConsumeFragmentArgs();
        // Sets this class's loader on the Bundle so the app's own Parcelable or Serializable
        // argument classes can be unmarshalled when read below.
        bundle.setClassLoader(DiscountConsumeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("discountModel")) {
            // The check is on the declared class, not on the stored value, so its outcome is fixed
            // for a given build; the else branch throws only if DiscountModel implements neither
            // interface.
            if (Parcelable.class.isAssignableFrom(DiscountModel.class) || Serializable.class.isAssignableFrom(DiscountModel.class)) {
                // The stored object is cast directly, so a value of another type under this key
                // fails with ClassCastException rather than the IllegalArgumentException below.
                DiscountModel discountModel = (DiscountModel) bundle.get("discountModel");
                if (discountModel == null) {
                    throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
                }
                discountConsumeFragmentArgs.arguments.put("discountModel", discountModel);
            } else {
                throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"discountModel\" is missing and does not have an android:defaultValue");
        }
        // Same handling as discountModel: the key must be present, the class must be Parcelable or
        // Serializable, and the value must be non-null.
        if (bundle.containsKey("currentInfo")) {
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) bundle.get("currentInfo");
                if (roleInfoRowResponse == null) {
                    throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
                }
                discountConsumeFragmentArgs.arguments.put("currentInfo", roleInfoRowResponse);
            } else {
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        // The remaining five keys are checked in nested order, so the first missing one decides
        // the message; for example, a Bundle holding memberId but lacking both consumeUI and
        // isConsumed throws the consumeUI message.
        if (bundle.containsKey("memberId")) {
            // Presence was checked first, so a default of 0 from getInt is not substituted for an
            // absent key.
            discountConsumeFragmentArgs.arguments.put("memberId", Integer.valueOf(bundle.getInt("memberId")));
            if (bundle.containsKey("consumeUI")) {
                // A key can be present with a null string stored, so presence alone is not enough
                // and the null check follows.
                String string = bundle.getString("consumeUI");
                if (string != null) {
                    discountConsumeFragmentArgs.arguments.put("consumeUI", string);
                    if (bundle.containsKey("companyEan13")) {
                        discountConsumeFragmentArgs.arguments.put("companyEan13", Boolean.valueOf(bundle.getBoolean("companyEan13")));
                        if (bundle.containsKey("isConsumed")) {
                            discountConsumeFragmentArgs.arguments.put("isConsumed", Boolean.valueOf(bundle.getBoolean("isConsumed")));
                            if (bundle.containsKey("selectedInformationId")) {
                                discountConsumeFragmentArgs.arguments.put("selectedInformationId", Integer.valueOf(bundle.getInt("selectedInformationId")));
                                return discountConsumeFragmentArgs;
                            }
                            throw new IllegalArgumentException("Required argument \"selectedInformationId\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"isConsumed\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"consumeUI\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Mirrors fromBundle key for key and in the same order, but reads from the handle with direct
     * casts and no class-loader or Parcelable/Serializable checks.
     */
    public static DiscountConsumeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DiscountConsumeFragmentArgs discountConsumeFragmentArgs = new DiscountConsumeFragmentArgs();
        if (savedStateHandle.contains("discountModel")) {
            DiscountModel discountModel = (DiscountModel) savedStateHandle.get("discountModel");
            if (discountModel == null) {
                throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
            }
            discountConsumeFragmentArgs.arguments.put("discountModel", discountModel);
        } else {
            throw new IllegalArgumentException("Required argument \"discountModel\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("currentInfo")) {
            RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) savedStateHandle.get("currentInfo");
            if (roleInfoRowResponse == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            discountConsumeFragmentArgs.arguments.put("currentInfo", roleInfoRowResponse);
        } else {
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("memberId")) {
            // The stored value is cast to Integer and unboxed, so a null stored under memberId
            // fails here with NullPointerException instead of an IllegalArgumentException; the
            // same holds for the two Boolean keys and selectedInformationId below.
            discountConsumeFragmentArgs.arguments.put("memberId", Integer.valueOf(((Integer) savedStateHandle.get("memberId")).intValue()));
            if (savedStateHandle.contains("consumeUI")) {
                // Like the Bundle path, consumeUI may be present yet null, which gets its own
                // error message.
                String str = (String) savedStateHandle.get("consumeUI");
                if (str != null) {
                    discountConsumeFragmentArgs.arguments.put("consumeUI", str);
                    if (savedStateHandle.contains("companyEan13")) {
                        discountConsumeFragmentArgs.arguments.put("companyEan13", Boolean.valueOf(((Boolean) savedStateHandle.get("companyEan13")).booleanValue()));
                        if (savedStateHandle.contains("isConsumed")) {
                            discountConsumeFragmentArgs.arguments.put("isConsumed", Boolean.valueOf(((Boolean) savedStateHandle.get("isConsumed")).booleanValue()));
                            if (savedStateHandle.contains("selectedInformationId")) {
                                discountConsumeFragmentArgs.arguments.put("selectedInformationId", Integer.valueOf(((Integer) savedStateHandle.get("selectedInformationId")).intValue()));
                                return discountConsumeFragmentArgs;
                            }
                            throw new IllegalArgumentException("Required argument \"selectedInformationId\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"isConsumed\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"consumeUI\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns the live map, not a copy; the Builder copy constructor is the caller shown here, and
     * it copies the entries into its own map.
     */
    static HashMap getArguments(DiscountConsumeFragmentArgs discountConsumeFragmentArgs) {
        return discountConsumeFragmentArgs.arguments;
    }

    /**
     * Two instances are equal when each key is present in both or absent in both and the values
     * match; object arguments are compared with equals behind null guards, primitives with ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DiscountConsumeFragmentArgs discountConsumeFragmentArgs = (DiscountConsumeFragmentArgs) obj;
        if (this.arguments.containsKey("discountModel") != discountConsumeFragmentArgs.arguments.containsKey("discountModel")) {
            return false;
        }
        // Null-safe comparison: when this side is null the other must be null too, otherwise
        // DiscountModel.equals decides.
        if (getDiscountModel() == null ? discountConsumeFragmentArgs.getDiscountModel() != null : !getDiscountModel().equals(discountConsumeFragmentArgs.getDiscountModel())) {
            return false;
        }
        if (this.arguments.containsKey("currentInfo") != discountConsumeFragmentArgs.arguments.containsKey("currentInfo")) {
            return false;
        }
        if (getCurrentInfo() == null ? discountConsumeFragmentArgs.getCurrentInfo() != null : !getCurrentInfo().equals(discountConsumeFragmentArgs.getCurrentInfo())) {
            return false;
        }
        // One short-circuit test covers memberId presence, memberId value and consumeUI presence;
        // the first mismatch returns false.
        if (this.arguments.containsKey("memberId") != discountConsumeFragmentArgs.arguments.containsKey("memberId") || getMemberId() != discountConsumeFragmentArgs.getMemberId() || this.arguments.containsKey("consumeUI") != discountConsumeFragmentArgs.arguments.containsKey("consumeUI")) {
            return false;
        }
        if (getConsumeUI() == null ? discountConsumeFragmentArgs.getConsumeUI() != null : !getConsumeUI().equals(discountConsumeFragmentArgs.getConsumeUI())) {
            return false;
        }
        // Checks presence then value for the last three primitive arguments, each pair in turn.
        if (this.arguments.containsKey("companyEan13") != discountConsumeFragmentArgs.arguments.containsKey("companyEan13") || getCompanyEan13() != discountConsumeFragmentArgs.getCompanyEan13() || this.arguments.containsKey("isConsumed") != discountConsumeFragmentArgs.arguments.containsKey("isConsumed") || getIsConsumed() != discountConsumeFragmentArgs.getIsConsumed() || this.arguments.containsKey("selectedInformationId") != discountConsumeFragmentArgs.arguments.containsKey("selectedInformationId") || getSelectedInformationId() != discountConsumeFragmentArgs.getSelectedInformationId()) {
            return false;
        }
        return true;
    }

    /**
     * Unboxes the stored Boolean; this would throw NullPointerException if the key were absent,
     * which the factories and Builder shown never allow.
     */
    public boolean getCompanyEan13() {
        return ((Boolean) this.arguments.get("companyEan13")).booleanValue();
    }

    /**
     * Returns the stored string; it is never null for instances built through the factories or
     * Builder, which all reject null.
     */
    public String getConsumeUI() {
        return (String) this.arguments.get("consumeUI");
    }

    public RoleInfoRowResponse getCurrentInfo() {
        return (RoleInfoRowResponse) this.arguments.get("currentInfo");
    }

    public DiscountModel getDiscountModel() {
        return (DiscountModel) this.arguments.get("discountModel");
    }

    public boolean getIsConsumed() {
        return ((Boolean) this.arguments.get("isConsumed")).booleanValue();
    }

    /**
     * Unboxes the stored Integer, so the key must be present, as it is for every instance built
     * here.
     */
    public int getMemberId() {
        return ((Integer) this.arguments.get("memberId")).intValue();
    }

    public int getSelectedInformationId() {
        return ((Integer) this.arguments.get("selectedInformationId")).intValue();
    }

    /**
     * Uses the usual 31-multiplier recurrence over the same seven fields equals compares: the
     * first term (h+31) equals 31·1+h, and each further field f turns the running value r into
     * r·31+f, with null objects counted as 0, booleans as 1 or 0 and int overflow wrapping; so
     * equal instances always hash alike.
     */
    @Override
    public int hashCode() {
        return (((((((((((((getDiscountModel() != null ? getDiscountModel().hashCode() : 0) + 31) * 31) + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0)) * 31) + getMemberId()) * 31) + (getConsumeUI() != null ? getConsumeUI().hashCode() : 0)) * 31) + (getCompanyEan13() ? 1 : 0)) * 31) + (getIsConsumed() ? 1 : 0)) * 31) + getSelectedInformationId();
    }

    /**
     * Produces a Bundle that fromBundle can read back, writing only the keys present in the map.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("discountModel")) {
            DiscountModel discountModel = (DiscountModel) this.arguments.get("discountModel");
            // Parcelable is tried before Serializable, so a class implementing both is stored as
            // Parcelable; a null value also takes this branch, since Parcelable.class.cast(null)
            // returns null without a type check.
            if (Parcelable.class.isAssignableFrom(DiscountModel.class) || discountModel == null) {
                bundle.putParcelable("discountModel", (Parcelable) Parcelable.class.cast(discountModel));
            } else if (Serializable.class.isAssignableFrom(DiscountModel.class)) {
                // Reached only when DiscountModel is not Parcelable and the value is non-null.
                bundle.putSerializable("discountModel", (Serializable) Serializable.class.cast(discountModel));
            } else {
                throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) this.arguments.get("currentInfo");
            // Same branch order as for discountModel: Parcelable first, then Serializable, else an
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || roleInfoRowResponse == null) {
                bundle.putParcelable("currentInfo", (Parcelable) Parcelable.class.cast(roleInfoRowResponse));
            } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                bundle.putSerializable("currentInfo", (Serializable) Serializable.class.cast(roleInfoRowResponse));
            } else {
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Primitive arguments are unboxed and written with the typed put methods, which is the
        // form fromBundle reads back with getInt and getBoolean.
        if (this.arguments.containsKey("memberId")) {
            bundle.putInt("memberId", ((Integer) this.arguments.get("memberId")).intValue());
        }
        if (this.arguments.containsKey("consumeUI")) {
            bundle.putString("consumeUI", (String) this.arguments.get("consumeUI"));
        }
        if (this.arguments.containsKey("companyEan13")) {
            bundle.putBoolean("companyEan13", ((Boolean) this.arguments.get("companyEan13")).booleanValue());
        }
        if (this.arguments.containsKey("isConsumed")) {
            bundle.putBoolean("isConsumed", ((Boolean) this.arguments.get("isConsumed")).booleanValue());
        }
        if (this.arguments.containsKey("selectedInformationId")) {
            bundle.putInt("selectedInformationId", ((Integer) this.arguments.get("selectedInformationId")).intValue());
        }
        return bundle;
    }

    /**
     * Builds a fresh handle with the same key names and branch order as toBundle, so
     * fromSavedStateHandle can read it back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("discountModel")) {
            DiscountModel discountModel = (DiscountModel) this.arguments.get("discountModel");
            if (Parcelable.class.isAssignableFrom(DiscountModel.class) || discountModel == null) {
                // The cast picks which set overload is called; both store the same object under
                // the key.
                savedStateHandle.set("discountModel", (Parcelable) Parcelable.class.cast(discountModel));
            } else if (Serializable.class.isAssignableFrom(DiscountModel.class)) {
                savedStateHandle.set("discountModel", (Serializable) Serializable.class.cast(discountModel));
            } else {
                throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) this.arguments.get("currentInfo");
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || roleInfoRowResponse == null) {
                savedStateHandle.set("currentInfo", (Parcelable) Parcelable.class.cast(roleInfoRowResponse));
            } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                savedStateHandle.set("currentInfo", (Serializable) Serializable.class.cast(roleInfoRowResponse));
            } else {
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("memberId")) {
            // Stores the value re-boxed as Integer, which fromSavedStateHandle casts back to
            // Integer when reading.
            savedStateHandle.set("memberId", Integer.valueOf(((Integer) this.arguments.get("memberId")).intValue()));
        }
        if (this.arguments.containsKey("consumeUI")) {
            savedStateHandle.set("consumeUI", (String) this.arguments.get("consumeUI"));
        }
        if (this.arguments.containsKey("companyEan13")) {
            savedStateHandle.set("companyEan13", Boolean.valueOf(((Boolean) this.arguments.get("companyEan13")).booleanValue()));
        }
        if (this.arguments.containsKey("isConsumed")) {
            savedStateHandle.set("isConsumed", Boolean.valueOf(((Boolean) this.arguments.get("isConsumed")).booleanValue()));
        }
        if (this.arguments.containsKey("selectedInformationId")) {
            savedStateHandle.set("selectedInformationId", Integer.valueOf(((Integer) this.arguments.get("selectedInformationId")).intValue()));
        }
        return savedStateHandle;
    }

    /**
     * Reads every argument through the getters in declaration order, so it relies on all seven
     * keys being present like the getters do.
     */
    @Override
    public String toString() {
        return "DiscountConsumeFragmentArgs{discountModel=" + getDiscountModel() + ", currentInfo=" + getCurrentInfo() + ", memberId=" + getMemberId() + ", consumeUI=" + getConsumeUI() + ", companyEan13=" + getCompanyEan13() + ", isConsumed=" + getIsConsumed() + ", selectedInformationId=" + getSelectedInformationId() + "}";
    }

    /**
     * Mutable holder for the same seven arguments; it checks values as they are set, and build
     * snapshots the current values into a new immutable-by-interface instance.
     */
    public static final class Builder {
        /**
         * Object arguments in this map are never null, because the constructor and the object
         * setters throw before storing a null.
         */
        private final HashMap arguments;

        /**
         * Copies the source's entries so editing this builder never changes the instance it was
         * made from.
         */
        public Builder(DiscountConsumeFragmentArgs discountConsumeFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(DiscountConsumeFragmentArgs.getArguments(discountConsumeFragmentArgs));
        }

        /**
         * Checks the three object arguments in the order discountModel, currentInfo, consumeUI, so
         * if several are null the message names discountModel; primitives cannot be null and are
         * stored as soon as the object check before them passes.
         */
        public Builder(DiscountModel discountModel, RoleInfoRowResponse roleInfoRowResponse, int memberId, String consumeUI, boolean companyEan13, boolean isConsumed, int selectedInformationId) {
            this.arguments = new HashMap();
            if (discountModel != null) {
                this.arguments.put("discountModel", discountModel);
                if (roleInfoRowResponse != null) {
                    this.arguments.put("currentInfo", roleInfoRowResponse);
                    this.arguments.put("memberId", Integer.valueOf(memberId));
                    if (consumeUI != null) {
                        this.arguments.put("consumeUI", consumeUI);
                        this.arguments.put("companyEan13", Boolean.valueOf(companyEan13));
                        this.arguments.put("isConsumed", Boolean.valueOf(isConsumed));
                        this.arguments.put("selectedInformationId", Integer.valueOf(selectedInformationId));
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
        }

        /**
         * The private constructor copies the map, so the builder can keep being changed and reused
         * to build further instances without affecting earlier ones.
         */
        public DiscountConsumeFragmentArgs build() {
            return new DiscountConsumeFragmentArgs(this.arguments);
        }

        /**
         * Like the outer getters, these unbox stored values; every map a Builder can hold contains
         * all seven keys, so none of them return absent values.
         */
        public boolean getCompanyEan13() {
            return ((Boolean) this.arguments.get("companyEan13")).booleanValue();
        }

        public String getConsumeUI() {
            return (String) this.arguments.get("consumeUI");
        }

        public RoleInfoRowResponse getCurrentInfo() {
            return (RoleInfoRowResponse) this.arguments.get("currentInfo");
        }

        public DiscountModel getDiscountModel() {
            return (DiscountModel) this.arguments.get("discountModel");
        }

        public boolean getIsConsumed() {
            return ((Boolean) this.arguments.get("isConsumed")).booleanValue();
        }

        public int getMemberId() {
            return ((Integer) this.arguments.get("memberId")).intValue();
        }

        public int getSelectedInformationId() {
            return ((Integer) this.arguments.get("selectedInformationId")).intValue();
        }

        /**
         * Any boolean is accepted; it replaces the previous value and returns this builder for
         * chaining.
         */
        public Builder setCompanyEan13(boolean companyEan13) {
            this.arguments.put("companyEan13", Boolean.valueOf(companyEan13));
            return this;
        }

        /**
         * Rejects null so the builder never holds a null consumeUI, keeping the built instance
         * consistent with what fromBundle accepts.
         */
        public Builder setConsumeUI(String consumeUI) {
            if (consumeUI != null) {
                this.arguments.put("consumeUI", consumeUI);
                return this;
            }
            throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same non-null rule as the constructor; on success it overwrites the earlier value and
         * returns this builder.
         */
        public Builder setCurrentInfo(RoleInfoRowResponse roleInfoRowResponse) {
            if (roleInfoRowResponse != null) {
                this.arguments.put("currentInfo", roleInfoRowResponse);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
        }

        /**
         * Throws on null before touching the map, so a failed call leaves the previous
         * discountModel in place.
         */
        public Builder setDiscountModel(DiscountModel discountModel) {
            if (discountModel != null) {
                this.arguments.put("discountModel", discountModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
        }

        public Builder setIsConsumed(boolean isConsumed) {
            this.arguments.put("isConsumed", Boolean.valueOf(isConsumed));
            return this;
        }

        /**
         * Any int, including 0 or negative values, is stored as given; nothing here checks its
         * range.
         */
        public Builder setMemberId(int memberId) {
            this.arguments.put("memberId", Integer.valueOf(memberId));
            return this;
        }

        /**
         * Stores the value boxed, overwriting the earlier one; like memberId, any int is accepted.
         */
        public Builder setSelectedInformationId(int selectedInformationId) {
            this.arguments.put("selectedInformationId", Integer.valueOf(selectedInformationId));
            return this;
        }
    }
}
