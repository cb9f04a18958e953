/*
 * Carries the six values a gift-card consume screen receives: the gift card, the current role info
 * row, a member id, a consume UI string, and two flags. All six are held in one map keyed by
 * argument name. Instances come from the Builder or are rebuilt from a Bundle or SavedStateHandle.
 * Both of those readers check each key in a fixed order and throw at the first absent or null
 * required value. toBundle and toSavedStateHandle write the same keys back, so a round trip
 * through either form gives an equal object.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.weldetec.ima.member.android.types.giftcard.GiftCardModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

public class GiftCardConsumeFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Maps each argument name to its boxed value. Every instance built by the code here holds all
     * six keys: the Builder's main constructor fills them, the copy constructor copies a full map,
     * and both readers return only after the last put. That is why the getters can unbox without a
     * containsKey check.
     */
    private final HashMap arguments;

    /**
     * Mutable staging area for arguments; callers set or replace values and then call build, which
     * copies the map so later setter calls don't reach the built object.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Takes every argument up front so a Builder never lacks a key. The three reference
         * arguments are null-checked in parameter order, so a null giftcard model is reported
         * before a null consume UI even when both are null.
         */
        public Builder(GiftCardModel newGiftcardModel, RoleInfoRowResponse newCurrentInfo, int newMemberId, String newConsumeUI, boolean newCompanyEan13, boolean newIsConsumed) {
            this.arguments = new HashMap();
            if (newGiftcardModel == null) {
                throw new IllegalArgumentException("Argument \"giftcardModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("giftcardModel", newGiftcardModel);
            if (newCurrentInfo == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentInfo", newCurrentInfo);
            this.arguments.put("memberId", Integer.valueOf(newMemberId));
            if (newConsumeUI == null) {
                throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("consumeUI", newConsumeUI);
            this.arguments.put("companyEan13", Boolean.valueOf(newCompanyEan13));
            this.arguments.put("isConsumed", Boolean.valueOf(newIsConsumed));
        }

        /**
         * Copies the original's map so edits here leave the source instance unchanged. The values
         * themselves are shared, not cloned.
         */
        public Builder(GiftCardConsumeFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Replaces the stored model; null is rejected with the same message the constructor uses,
         * keeping the non-null rule for this key.
         */
        public Builder setGiftcardModel(GiftCardModel giftcardModel) {
            if (giftcardModel == null) {
                throw new IllegalArgumentException("Argument \"giftcardModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("giftcardModel", giftcardModel);
            return this;
        }

        public Builder setCurrentInfo(RoleInfoRowResponse currentInfo) {
            if (currentInfo == null) {
                throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentInfo", currentInfo);
            return this;
        }

        /**
         * Primitive arguments need no null check; any int, including zero or negative, is stored
         * as is.
         */
        public Builder setMemberId(int memberId) {
            this.arguments.put("memberId", Integer.valueOf(memberId));
            return this;
        }

        public Builder setConsumeUI(String consumeUI) {
            if (consumeUI == null) {
                throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("consumeUI", consumeUI);
            return this;
        }

        public Builder setCompanyEan13(boolean companyEan13) {
            this.arguments.put("companyEan13", Boolean.valueOf(companyEan13));
            return this;
        }

        public Builder setIsConsumed(boolean isConsumed) {
            this.arguments.put("isConsumed", Boolean.valueOf(isConsumed));
            return this;
        }

        /**
         * The private map constructor copies the builder's entries, so the Builder can keep being
         * reused after build without changing this result.
         */
        public GiftCardConsumeFragmentArgs build() {
            return new GiftCardConsumeFragmentArgs(this.arguments);
        }

        /**
         * Reads back the staged value; because every key is filled at construction, these getters
         * return the current value rather than null or an unboxing failure.
         */
        public GiftCardModel getGiftcardModel() {
            return (GiftCardModel) this.arguments.get("giftcardModel");
        }

        public RoleInfoRowResponse getCurrentInfo() {
            return (RoleInfoRowResponse) this.arguments.get("currentInfo");
        }

        public int getMemberId() {
            return ((Integer) this.arguments.get("memberId")).intValue();
        }

        public String getConsumeUI() {
            return (String) this.arguments.get("consumeUI");
        }

        public boolean getCompanyEan13() {
            return ((Boolean) this.arguments.get("companyEan13")).booleanValue();
        }

        public boolean getIsConsumed() {
            return ((Boolean) this.arguments.get("isConsumed")).booleanValue();
        }
    }

    /**
     * Starts with an empty map; only the two static readers use this, and they fill every key
     * before returning.
     */
    private GiftCardConsumeFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Defensive copy of the caller's map, shared by build with the Builder's map.
     */
    private GiftCardConsumeFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads and validates the arguments from a navigation Bundle. Checks run in the order
     * giftcardModel, currentInfo, memberId, consumeUI, companyEan13, isConsumed, and the first
     * failure throws. For example, a bundle holding only memberId fails on giftcardModel and
     * reports nothing about the others.
     */
    public static GiftCardConsumeFragmentArgs fromBundle(Bundle bundle) {
        GiftCardConsumeFragmentArgs __result = new GiftCardConsumeFragmentArgs();
        // Sets the app's class loader on the bundle so the custom model classes can be
        // unmarshalled when bundle.get reads them.
        bundle.setClassLoader(GiftCardConsumeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("giftcardModel")) {
            // Confirms the model type can travel in a Bundle at all; if the class implements
            // neither Parcelable nor Serializable, the value could not have been stored, so the
            // method throws instead of casting.
            if (!Parcelable.class.isAssignableFrom(GiftCardModel.class) && !Serializable.class.isAssignableFrom(GiftCardModel.class)) {
                throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A key that is present but maps to null is treated as an error, separate from a
                // missing key, so both cases throw with different messages.
                GiftCardModel giftcardModel = (GiftCardModel) bundle.get("giftcardModel");
                if (giftcardModel == null) {
                    throw new IllegalArgumentException("Argument \"giftcardModel\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("giftcardModel", giftcardModel);
                // currentInfo is required with no default, so absence throws here before its type
                // or value is checked.
                if (!bundle.containsKey("currentInfo")) {
                    throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
                } else if (!Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) && !Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                    throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                } else {
                    RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) bundle.get("currentInfo");
                    if (currentInfo == null) {
                        throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
                    }
                    __result.arguments.put("currentInfo", currentInfo);
                    // getInt would return 0 for a missing key, so presence is checked first;
                    // otherwise a missing memberId would pass silently as zero.
                    if (bundle.containsKey("memberId")) {
                        __result.arguments.put("memberId", Integer.valueOf(bundle.getInt("memberId")));
                        if (!bundle.containsKey("consumeUI")) {
                            throw new IllegalArgumentException("Required argument \"consumeUI\" is missing and does not have an android:defaultValue");
                        } else if (bundle.getString("consumeUI") != null) {
                            __result.arguments.put("consumeUI", bundle.getString("consumeUI"));
                            if (!bundle.containsKey("companyEan13")) {
                                throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
                            }
                            __result.arguments.put("companyEan13", Boolean.valueOf(bundle.getBoolean("companyEan13")));
                            // Both flags are required. Returning only after isConsumed is stored
                            // means a successful result always holds all six keys.
                            if (bundle.containsKey("isConsumed")) {
                                __result.arguments.put("isConsumed", Boolean.valueOf(bundle.getBoolean("isConsumed")));
                                return __result;
                            }
                            throw new IllegalArgumentException("Required argument \"isConsumed\" is missing and does not have an android:defaultValue");
                        } else {
                            throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"giftcardModel\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Same order and rules as fromBundle, read from a SavedStateHandle instead. No class loader or
     * Parcelable/Serializable type check is needed here because the handle hands back stored
     * objects directly.
     */
    public static GiftCardConsumeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GiftCardConsumeFragmentArgs __result = new GiftCardConsumeFragmentArgs();
        if (savedStateHandle.contains("giftcardModel")) {
            GiftCardModel giftcardModel = (GiftCardModel) savedStateHandle.get("giftcardModel");
            if (giftcardModel == null) {
                throw new IllegalArgumentException("Argument \"giftcardModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("giftcardModel", giftcardModel);
            if (savedStateHandle.contains("currentInfo")) {
                RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) savedStateHandle.get("currentInfo");
                if (currentInfo == null) {
                    throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("currentInfo", currentInfo);
                if (savedStateHandle.contains("memberId")) {
                    // The cast and unbox would throw if memberId were stored as null, since there
                    // is no null branch for primitives here.
                    __result.arguments.put("memberId", Integer.valueOf(((Integer) savedStateHandle.get("memberId")).intValue()));
                    if (savedStateHandle.contains("consumeUI")) {
                        String consumeUI = (String) savedStateHandle.get("consumeUI");
                        if (consumeUI == null) {
                            throw new IllegalArgumentException("Argument \"consumeUI\" is marked as non-null but was passed a null value.");
                        }
                        __result.arguments.put("consumeUI", consumeUI);
                        if (savedStateHandle.contains("companyEan13")) {
                            // Like memberId, each flag is unboxed straight from the handle; a
                            // non-Boolean value would fail the cast.
                            __result.arguments.put("companyEan13", Boolean.valueOf(((Boolean) savedStateHandle.get("companyEan13")).booleanValue()));
                            if (savedStateHandle.contains("isConsumed")) {
                                __result.arguments.put("isConsumed", Boolean.valueOf(((Boolean) savedStateHandle.get("isConsumed")).booleanValue()));
                                return __result;
                            }
                            throw new IllegalArgumentException("Required argument \"isConsumed\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"consumeUI\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"giftcardModel\" is missing and does not have an android:defaultValue");
    }

    /**
     * Reads the value stored under its key; every instance built here holds all six keys, so this
     * reflects the stored value.
     */
    public GiftCardModel getGiftcardModel() {
        return (GiftCardModel) this.arguments.get("giftcardModel");
    }

    public RoleInfoRowResponse getCurrentInfo() {
        return (RoleInfoRowResponse) this.arguments.get("currentInfo");
    }

    /**
     * Unboxes the stored Integer; safe for any instance built here because memberId is always
     * present.
     */
    public int getMemberId() {
        return ((Integer) this.arguments.get("memberId")).intValue();
    }

    public String getConsumeUI() {
        return (String) this.arguments.get("consumeUI");
    }

    public boolean getCompanyEan13() {
        return ((Boolean) this.arguments.get("companyEan13")).booleanValue();
    }

    public boolean getIsConsumed() {
        return ((Boolean) this.arguments.get("isConsumed")).booleanValue();
    }

    /**
     * Writes each present key into a new Bundle using the typed put method that matches its value,
     * giving the form fromBundle reads back.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("giftcardModel")) {
            GiftCardModel giftcardModel = (GiftCardModel) this.arguments.get("giftcardModel");
            // A Parcelable type, or a null value, takes the putParcelable branch. Only a non-null
            // value of a non-Parcelable type is checked for Serializable, and a type with neither
            // interface throws.
            if (!Parcelable.class.isAssignableFrom(GiftCardModel.class) && giftcardModel != null) {
                if (Serializable.class.isAssignableFrom(GiftCardModel.class)) {
                    __result.putSerializable("giftcardModel", (Serializable) Serializable.class.cast(giftcardModel));
                } else {
                    throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Parcelable.class.cast of null returns null, so a null value would be stored as a
                // null Parcelable instead of failing here.
                __result.putParcelable("giftcardModel", (Parcelable) Parcelable.class.cast(giftcardModel));
            }
        }
        if (this.arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) this.arguments.get("currentInfo");
            if (!Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) && currentInfo != null) {
                if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                    __result.putSerializable("currentInfo", (Serializable) Serializable.class.cast(currentInfo));
                } else {
                    throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("currentInfo", (Parcelable) Parcelable.class.cast(currentInfo));
            }
        }
        // Primitives go in with their typed setters, matching the getInt and getBoolean calls
        // fromBundle uses.
        if (this.arguments.containsKey("memberId")) {
            __result.putInt("memberId", ((Integer) this.arguments.get("memberId")).intValue());
        }
        if (this.arguments.containsKey("consumeUI")) {
            __result.putString("consumeUI", (String) this.arguments.get("consumeUI"));
        }
        if (this.arguments.containsKey("companyEan13")) {
            __result.putBoolean("companyEan13", ((Boolean) this.arguments.get("companyEan13")).booleanValue());
        }
        if (this.arguments.containsKey("isConsumed")) {
            __result.putBoolean("isConsumed", ((Boolean) this.arguments.get("isConsumed")).booleanValue());
        }
        return __result;
    }

    /**
     * Mirrors toBundle but stores values with SavedStateHandle.set, so fromSavedStateHandle gets
     * back the same objects under the same keys.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("giftcardModel")) {
            GiftCardModel giftcardModel = (GiftCardModel) this.arguments.get("giftcardModel");
            // The type dispatch matches toBundle; the cast only picks the set overload and does
            // not change the stored object.
            if (!Parcelable.class.isAssignableFrom(GiftCardModel.class) && giftcardModel != null) {
                if (Serializable.class.isAssignableFrom(GiftCardModel.class)) {
                    __result.set("giftcardModel", (Serializable) Serializable.class.cast(giftcardModel));
                } else {
                    throw new UnsupportedOperationException(GiftCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.set("giftcardModel", (Parcelable) Parcelable.class.cast(giftcardModel));
            }
        }
        if (this.arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse currentInfo = (RoleInfoRowResponse) this.arguments.get("currentInfo");
            if (!Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) && currentInfo != null) {
                if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                    __result.set("currentInfo", (Serializable) Serializable.class.cast(currentInfo));
                } else {
                    throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.set("currentInfo", (Parcelable) Parcelable.class.cast(currentInfo));
            }
        }
        if (this.arguments.containsKey("memberId")) {
            __result.set("memberId", Integer.valueOf(((Integer) this.arguments.get("memberId")).intValue()));
        }
        if (this.arguments.containsKey("consumeUI")) {
            __result.set("consumeUI", (String) this.arguments.get("consumeUI"));
        }
        if (this.arguments.containsKey("companyEan13")) {
            __result.set("companyEan13", Boolean.valueOf(((Boolean) this.arguments.get("companyEan13")).booleanValue()));
        }
        if (this.arguments.containsKey("isConsumed")) {
            __result.set("isConsumed", Boolean.valueOf(((Boolean) this.arguments.get("isConsumed")).booleanValue()));
        }
        return __result;
    }

    /**
     * Two instances are equal when, for each key, both maps agree on presence and the values
     * match. Reference values are compared with equals and null-safe, and primitives are compared
     * by value.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GiftCardConsumeFragmentArgs that = (GiftCardConsumeFragmentArgs) object;
        // Presence is compared before value so that a missing key and a stored null are told
        // apart, even though both would read as null from the getter.
        if (this.arguments.containsKey("giftcardModel") != that.arguments.containsKey("giftcardModel")) {
            return false;
        }
        if (getGiftcardModel() != null) {
            if (!getGiftcardModel().equals(that.getGiftcardModel())) {
                return false;
            }
        } else if (that.getGiftcardModel() != null) {
            return false;
        }
        if (this.arguments.containsKey("currentInfo") != that.arguments.containsKey("currentInfo")) {
            return false;
        }
        if (getCurrentInfo() != null) {
            if (!getCurrentInfo().equals(that.getCurrentInfo())) {
                return false;
            }
        } else if (that.getCurrentInfo() != null) {
            return false;
        }
        // For memberId the presence test comes first in the short-circuit, so getMemberId is
        // unboxed only when both sides hold the key.
        if (this.arguments.containsKey("memberId") != that.arguments.containsKey("memberId") || getMemberId() != that.getMemberId()) {
            return false;
        }
        if (this.arguments.containsKey("consumeUI") != that.arguments.containsKey("consumeUI")) {
            return false;
        }
        if (getConsumeUI() != null) {
            if (!getConsumeUI().equals(that.getConsumeUI())) {
                return false;
            }
        } else if (that.getConsumeUI() != null) {
            return false;
        }
        // Folds the checks for both flags into one condition; each flag's presence test runs
        // before its unboxing getter.
        if (this.arguments.containsKey("companyEan13") != that.arguments.containsKey("companyEan13") || getCompanyEan13() != that.getCompanyEan13() || this.arguments.containsKey("isConsumed") != that.arguments.containsKey("isConsumed") || getIsConsumed() != that.getIsConsumed()) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same six values equals compares, so equal instances give equal hashes.
     */
    public int hashCode() {
        int hashCode2 = 0;
        // Starts at 31 plus the model hash, then for each later field multiplies by 31 and adds
        // its contribution, using 0 for nulls and 1 or 0 for flags. For example, null model, info
        // and UI, memberId 5 and both flags false give (((31×31+0)×31+5)×31+0)×31+0)×31 =
        // 887652636. int overflow just wraps.
        int result = ((((((((((getGiftcardModel() != null ? getGiftcardModel().hashCode() : 0) + 31) * 31) + (getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0)) * 31) + getMemberId()) * 31) + (getConsumeUI() != null ? getConsumeUI().hashCode() : 0)) * 31) + (getCompanyEan13() ? 1 : 0)) * 31;
        // isConsumed is added last without a further multiply, contributing 1 when true.
        if (getIsConsumed()) {
            hashCode2 = 1;
        }
        return result + hashCode2;
    }

    /**
     * Builds the text from the getters, so null references print as "null" and flags print as true
     * or false.
     */
    public String toString() {
        return "GiftCardConsumeFragmentArgs{giftcardModel=" + getGiftcardModel() + ", currentInfo=" + getCurrentInfo() + ", memberId=" + getMemberId() + ", consumeUI=" + getConsumeUI() + ", companyEan13=" + getCompanyEan13() + ", isConsumed=" + getIsConsumed() + "}";
    }
}
