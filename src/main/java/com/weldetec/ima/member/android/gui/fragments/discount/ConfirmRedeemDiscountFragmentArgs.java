/*
 * Holds the nine navigation arguments for the redeem-discount confirmation screen in one map and
 * converts them to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * read every key, throwing when one is missing or an object value is null, so every instance they
 * return holds all nine keys. toBundle and toSavedStateHandle write the map back out key by key,
 * choosing Parcelable or Serializable storage for the two model objects. The nested Builder fills
 * its own map through a full constructor or a copy constructor, lets single values be replaced,
 * and build copies that map into a new instance.
 */
package com.weldetec.ima.member.android.gui.fragments.discount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.weldetec.ima.member.android.types.discount.DiscountModel;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Immutable from the outside: the map can only be filled by the static readers or by
 * Builder.build, and the typed getters unbox or cast straight from it.
 */
public class ConfirmRedeemDiscountFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names used in the Bundle, with values stored boxed (Integer, Boolean)
     * or as the model objects themselves; the getters and equals assume each of the nine keys is
     * present.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map that fromBundle and fromSavedStateHandle then fill one key at a
     * time.
     */
    private ConfirmRedeemDiscountFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries rather than keeping the caller's map, so a Builder that keeps changing
     * its own map after build does not alter an instance already built.
     */
    private ConfirmRedeemDiscountFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads the keys in a fixed order (currentInfo, company, discount, discountModel, memberId,
     * companyEan13, discountId, terms, selectedInformationId) and stops at the first that is
     * missing or null with an IllegalArgumentException, so no partially filled instance is ever
     * returned.
     */
    public static ConfirmRedeemDiscountFragmentArgs fromBundle(Bundle bundle) {
        ConfirmRedeemDiscountFragmentArgs confirmRedeemDiscountFragmentArgs = new ConfirmRedeemDiscountFragmentArgs();
        // Sets the Bundle's class loader to the one that loaded this class, so Parcelable or
        // Serializable app classes such as RoleInfoRowResponse can be resolved when the stored
        // values are unmarshalled.
        bundle.setClassLoader(ConfirmRedeemDiscountFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("currentInfo")) {
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        // Both classes are fixed at compile time, so this check has the same outcome on every call
        // and only throws if RoleInfoRowResponse is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) && !Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
            throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns an Object, so the value is cast; a value of another type stored under
        // this key fails here with ClassCastException.
        RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) bundle.get("currentInfo");
        if (roleInfoRowResponse == null) {
            throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("currentInfo", roleInfoRowResponse);
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        // The containsKey check above separates a missing key from one present but mapped to null,
        // which getString would also report as null.
        String company = bundle.getString("company");
        if (company == null) {
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("company", company);
        if (!bundle.containsKey("discount")) {
            throw new IllegalArgumentException("Required argument \"discount\" is missing and does not have an android:defaultValue");
        }
        String discount = bundle.getString("discount");
        if (discount == null) {
            throw new IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("discount", discount);
        if (!bundle.containsKey("discountModel")) {
            throw new IllegalArgumentException("Required argument \"discountModel\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(DiscountModel.class) && !Serializable.class.isAssignableFrom(DiscountModel.class)) {
            throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        DiscountModel discountModel = (DiscountModel) bundle.get("discountModel");
        if (discountModel == null) {
            throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("discountModel", discountModel);
        if (!bundle.containsKey("memberId")) {
            throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getInt returns 0 when the stored value is not an int, so only the key's presence
        // is enforced and the number itself is not validated.
        confirmRedeemDiscountFragmentArgs.arguments.put("memberId", Integer.valueOf(bundle.getInt("memberId")));
        if (!bundle.containsKey("companyEan13")) {
            throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
        }
        // As with getInt, getBoolean falls back to false for a value of another type, so a wrongly
        // typed entry reads as false rather than failing.
        confirmRedeemDiscountFragmentArgs.arguments.put("companyEan13", Boolean.valueOf(bundle.getBoolean("companyEan13")));
        if (!bundle.containsKey("discountId")) {
            throw new IllegalArgumentException("Required argument \"discountId\" is missing and does not have an android:defaultValue");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("discountId", Integer.valueOf(bundle.getInt("discountId")));
        if (!bundle.containsKey("terms")) {
            throw new IllegalArgumentException("Required argument \"terms\" is missing and does not have an android:defaultValue");
        }
        String terms = bundle.getString("terms");
        if (terms == null) {
            throw new IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("terms", terms);
        if (!bundle.containsKey("selectedInformationId")) {
            throw new IllegalArgumentException("Required argument \"selectedInformationId\" is missing and does not have an android:defaultValue");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("selectedInformationId", Integer.valueOf(bundle.getInt("selectedInformationId")));
        return confirmRedeemDiscountFragmentArgs;
    }

    /**
     * Mirrors fromBundle in the same key order, but without a class loader or
     * Parcelable/Serializable check, because the handle already holds live objects; each value is
     * cast directly.
     */
    public static ConfirmRedeemDiscountFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ConfirmRedeemDiscountFragmentArgs confirmRedeemDiscountFragmentArgs = new ConfirmRedeemDiscountFragmentArgs();
        if (!savedStateHandle.contains("currentInfo")) {
            throw new IllegalArgumentException("Required argument \"currentInfo\" is missing and does not have an android:defaultValue");
        }
        // A value of a different type under this key makes the cast throw ClassCastException
        // instead of an IllegalArgumentException.
        RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) savedStateHandle.get("currentInfo");
        if (roleInfoRowResponse == null) {
            throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("currentInfo", roleInfoRowResponse);
        if (!savedStateHandle.contains("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        String company = (String) savedStateHandle.get("company");
        if (company == null) {
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("company", company);
        if (!savedStateHandle.contains("discount")) {
            throw new IllegalArgumentException("Required argument \"discount\" is missing and does not have an android:defaultValue");
        }
        String discount = (String) savedStateHandle.get("discount");
        if (discount == null) {
            throw new IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("discount", discount);
        if (!savedStateHandle.contains("discountModel")) {
            throw new IllegalArgumentException("Required argument \"discountModel\" is missing and does not have an android:defaultValue");
        }
        DiscountModel discountModel = (DiscountModel) savedStateHandle.get("discountModel");
        if (discountModel == null) {
            throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("discountModel", discountModel);
        if (!savedStateHandle.contains("memberId")) {
            throw new IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue");
        }
        // The stored Integer is unboxed with intValue and reboxed by put; if the key is present
        // but mapped to null, the unboxing throws NullPointerException rather than the argument
        // error used for object keys.
        confirmRedeemDiscountFragmentArgs.arguments.put("memberId", ((Integer) savedStateHandle.get("memberId")).intValue());
        if (!savedStateHandle.contains("companyEan13")) {
            throw new IllegalArgumentException("Required argument \"companyEan13\" is missing and does not have an android:defaultValue");
        }
        // Same unboxing as memberId: a null Boolean stored under this key raises
        // NullPointerException here.
        confirmRedeemDiscountFragmentArgs.arguments.put("companyEan13", ((Boolean) savedStateHandle.get("companyEan13")).booleanValue());
        if (!savedStateHandle.contains("discountId")) {
            throw new IllegalArgumentException("Required argument \"discountId\" is missing and does not have an android:defaultValue");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("discountId", ((Integer) savedStateHandle.get("discountId")).intValue());
        if (!savedStateHandle.contains("terms")) {
            throw new IllegalArgumentException("Required argument \"terms\" is missing and does not have an android:defaultValue");
        }
        String terms = (String) savedStateHandle.get("terms");
        if (terms == null) {
            throw new IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("terms", terms);
        if (!savedStateHandle.contains("selectedInformationId")) {
            throw new IllegalArgumentException("Required argument \"selectedInformationId\" is missing and does not have an android:defaultValue");
        }
        confirmRedeemDiscountFragmentArgs.arguments.put("selectedInformationId", ((Integer) savedStateHandle.get("selectedInformationId")).intValue());
        return confirmRedeemDiscountFragmentArgs;
    }

    /**
     * Package-level accessor used by the Builder copy constructor; it hands back the live map
     * itself, and the Builder protects this instance by copying the entries instead of keeping the
     * reference.
     */
    static HashMap getArguments(ConfirmRedeemDiscountFragmentArgs confirmRedeemDiscountFragmentArgs) {
        return confirmRedeemDiscountFragmentArgs.arguments;
    }

    /**
     * Two instances are equal only when, for every one of the nine keys in turn, both maps agree
     * on whether the key is present and on its value; the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ConfirmRedeemDiscountFragmentArgs confirmRedeemDiscountFragmentArgs = (ConfirmRedeemDiscountFragmentArgs) obj;
            if (this.arguments.containsKey("currentInfo") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("currentInfo")) {
                return false;
            }
            // Null-safe comparison: the getter result is compared with equals when non-null,
            // otherwise the other side must be null too.
            if (getCurrentInfo() != null ? !getCurrentInfo().equals(confirmRedeemDiscountFragmentArgs.getCurrentInfo()) : confirmRedeemDiscountFragmentArgs.getCurrentInfo() != null) {
                return false;
            }
            if (this.arguments.containsKey("company") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(confirmRedeemDiscountFragmentArgs.getCompany()) : confirmRedeemDiscountFragmentArgs.getCompany() != null) {
                return false;
            }
            if (this.arguments.containsKey("discount") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("discount")) {
                return false;
            }
            if (getDiscount() != null ? !getDiscount().equals(confirmRedeemDiscountFragmentArgs.getDiscount()) : confirmRedeemDiscountFragmentArgs.getDiscount() != null) {
                return false;
            }
            if (this.arguments.containsKey("discountModel") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("discountModel")) {
                return false;
            }
            if (getDiscountModel() != null ? !getDiscountModel().equals(confirmRedeemDiscountFragmentArgs.getDiscountModel()) : confirmRedeemDiscountFragmentArgs.getDiscountModel() != null) {
                return false;
            }
            // The three primitive arguments are compared with != after unboxing through the
            // getters, chained with the presence checks into one condition so any single
            // difference returns false.
            if (this.arguments.containsKey("memberId") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("memberId") || getMemberId() != confirmRedeemDiscountFragmentArgs.getMemberId() || this.arguments.containsKey("companyEan13") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("companyEan13") || getCompanyEan13() != confirmRedeemDiscountFragmentArgs.getCompanyEan13() || this.arguments.containsKey("discountId") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("discountId") || getDiscountId() != confirmRedeemDiscountFragmentArgs.getDiscountId() || this.arguments.containsKey("terms") != confirmRedeemDiscountFragmentArgs.arguments.containsKey("terms")) {
                return false;
            }
            if (getTerms() != null ? !getTerms().equals(confirmRedeemDiscountFragmentArgs.getTerms()) : confirmRedeemDiscountFragmentArgs.getTerms() != null) {
                return false;
            }
            // Last key: the result is true only when selectedInformationId is present on both or
            // neither and the two values match.
            if (this.arguments.containsKey("selectedInformationId") == confirmRedeemDiscountFragmentArgs.arguments.containsKey("selectedInformationId") && getSelectedInformationId() == confirmRedeemDiscountFragmentArgs.getSelectedInformationId()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the stored String as is; every instance built by this class has this key, so the
     * result is non-null.
     */
    public String getCompany() {
        return (String) this.arguments.get("company");
    }

    /**
     * Unboxes the stored Boolean; this relies on the key being present, which every construction
     * path here ensures.
     */
    public boolean getCompanyEan13() {
        return ((Boolean) this.arguments.get("companyEan13")).booleanValue();
    }

    public RoleInfoRowResponse getCurrentInfo() {
        return (RoleInfoRowResponse) this.arguments.get("currentInfo");
    }

    public String getDiscount() {
        return (String) this.arguments.get("discount");
    }

    /**
     * Unboxes the stored Integer, so a missing key would throw NullPointerException rather than
     * return 0.
     */
    public int getDiscountId() {
        return ((Integer) this.arguments.get("discountId")).intValue();
    }

    public DiscountModel getDiscountModel() {
        return (DiscountModel) this.arguments.get("discountModel");
    }

    public int getMemberId() {
        return ((Integer) this.arguments.get("memberId")).intValue();
    }

    public int getSelectedInformationId() {
        return ((Integer) this.arguments.get("selectedInformationId")).intValue();
    }

    public String getTerms() {
        return (String) this.arguments.get("terms");
    }

    /**
     * Standard 31-multiplier chain that starts from 1 and folds in the same nine values equals
     * compares, so equal instances get equal hashes. The first step gives 31 + hash(currentInfo),
     * and each later value is added after multiplying by 31; companyEan13 adds 1 for true and 0
     * for false, and int overflow simply wraps around.
     */
    public int hashCode() {
        return (((((((((((((((((getCurrentInfo() != null ? getCurrentInfo().hashCode() : 0) + 31) * 31) + (getCompany() != null ? getCompany().hashCode() : 0)) * 31) + (getDiscount() != null ? getDiscount().hashCode() : 0)) * 31) + (getDiscountModel() != null ? getDiscountModel().hashCode() : 0)) * 31) + getMemberId()) * 31) + (getCompanyEan13() ? 1 : 0)) * 31) + getDiscountId()) * 31) + (getTerms() != null ? getTerms().hashCode() : 0)) * 31) + getSelectedInformationId();
    }

    /**
     * Writes only the keys present in the map, so the Bundle mirrors the map entry for entry and
     * fromBundle can read it back into an equal instance.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) this.arguments.get("currentInfo");
            // Parcelable is preferred over Serializable; a null value also takes this branch, and
            // Parcelable.class.cast(null) returns null, so putParcelable stores a null entry
            // without throwing.
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || roleInfoRowResponse == null) {
                bundle.putParcelable("currentInfo", (Parcelable) Parcelable.class.cast(roleInfoRowResponse));
            } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                bundle.putSerializable("currentInfo", (Serializable) Serializable.class.cast(roleInfoRowResponse));
            } else {
                // Reached only when RoleInfoRowResponse implements neither interface and the value
                // is non-null; since the class is fixed, this depends only on its declaration.
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("company")) {
            bundle.putString("company", (String) this.arguments.get("company"));
        }
        if (this.arguments.containsKey("discount")) {
            bundle.putString("discount", (String) this.arguments.get("discount"));
        }
        if (this.arguments.containsKey("discountModel")) {
            DiscountModel discountModel = (DiscountModel) this.arguments.get("discountModel");
            // The same choice as for currentInfo with the test inverted: the Serializable path is
            // taken only for a non-null value of a class that is not Parcelable, and every other
            // case goes to putParcelable below.
            if (!Parcelable.class.isAssignableFrom(DiscountModel.class) && discountModel != null) {
                if (Serializable.class.isAssignableFrom(DiscountModel.class)) {
                    bundle.putSerializable("discountModel", (Serializable) Serializable.class.cast(discountModel));
                } else {
                    throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("discountModel", (Parcelable) Parcelable.class.cast(discountModel));
            }
        }
        if (this.arguments.containsKey("memberId")) {
            // Unboxes the stored Integer so the value goes into the Bundle's int slot, where
            // fromBundle's getInt expects it.
            bundle.putInt("memberId", ((Integer) this.arguments.get("memberId")).intValue());
        }
        if (this.arguments.containsKey("companyEan13")) {
            // Stored as a primitive boolean so fromBundle can read it back with getBoolean.
            bundle.putBoolean("companyEan13", ((Boolean) this.arguments.get("companyEan13")).booleanValue());
        }
        if (this.arguments.containsKey("discountId")) {
            bundle.putInt("discountId", ((Integer) this.arguments.get("discountId")).intValue());
        }
        if (this.arguments.containsKey("terms")) {
            bundle.putString("terms", (String) this.arguments.get("terms"));
        }
        if (this.arguments.containsKey("selectedInformationId")) {
            bundle.putInt("selectedInformationId", ((Integer) this.arguments.get("selectedInformationId")).intValue());
        }
        return bundle;
    }

    /**
     * Same branch structure and key order as toBundle, but the values go into a new
     * SavedStateHandle through set, which fromSavedStateHandle can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("currentInfo")) {
            RoleInfoRowResponse roleInfoRowResponse = (RoleInfoRowResponse) this.arguments.get("currentInfo");
            if (Parcelable.class.isAssignableFrom(RoleInfoRowResponse.class) || roleInfoRowResponse == null) {
                // The explicit casts to Parcelable or Serializable only pick the declared type
                // passed to set; the stored object is the same reference.
                savedStateHandle.set("currentInfo", (Parcelable) Parcelable.class.cast(roleInfoRowResponse));
            } else if (Serializable.class.isAssignableFrom(RoleInfoRowResponse.class)) {
                savedStateHandle.set("currentInfo", (Serializable) Serializable.class.cast(roleInfoRowResponse));
            } else {
                throw new UnsupportedOperationException(RoleInfoRowResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("company")) {
            savedStateHandle.set("company", (String) this.arguments.get("company"));
        }
        if (this.arguments.containsKey("discount")) {
            savedStateHandle.set("discount", (String) this.arguments.get("discount"));
        }
        if (this.arguments.containsKey("discountModel")) {
            DiscountModel discountModel = (DiscountModel) this.arguments.get("discountModel");
            if (!Parcelable.class.isAssignableFrom(DiscountModel.class) && discountModel != null) {
                if (Serializable.class.isAssignableFrom(DiscountModel.class)) {
                    savedStateHandle.set("discountModel", (Serializable) Serializable.class.cast(discountModel));
                } else {
                    throw new UnsupportedOperationException(DiscountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("discountModel", (Parcelable) Parcelable.class.cast(discountModel));
            }
        }
        if (this.arguments.containsKey("memberId")) {
            // intValue unboxes and set reboxes the value as an Integer, which is what
            // fromSavedStateHandle casts it back to.
            savedStateHandle.set("memberId", ((Integer) this.arguments.get("memberId")).intValue());
        }
        if (this.arguments.containsKey("companyEan13")) {
            savedStateHandle.set("companyEan13", ((Boolean) this.arguments.get("companyEan13")).booleanValue());
        }
        if (this.arguments.containsKey("discountId")) {
            savedStateHandle.set("discountId", ((Integer) this.arguments.get("discountId")).intValue());
        }
        if (this.arguments.containsKey("terms")) {
            savedStateHandle.set("terms", (String) this.arguments.get("terms"));
        }
        if (this.arguments.containsKey("selectedInformationId")) {
            savedStateHandle.set("selectedInformationId", ((Integer) this.arguments.get("selectedInformationId")).intValue());
        }
        return savedStateHandle;
    }

    /**
     * Builds the text from the getters in the same key order as the other methods; the unboxing
     * getters would throw if a primitive key were absent, which no construction path here allows.
     */
    public String toString() {
        return "ConfirmRedeemDiscountFragmentArgs{currentInfo=" + getCurrentInfo() + ", company=" + getCompany() + ", discount=" + getDiscount() + ", discountModel=" + getDiscountModel() + ", memberId=" + getMemberId() + ", companyEan13=" + getCompanyEan13() + ", discountId=" + getDiscountId() + ", terms=" + getTerms() + ", selectedInformationId=" + getSelectedInformationId() + "}";
    }

    /**
     * Mutable companion used to create or adjust an argument set before it is handed to
     * navigation; it keeps its own map and copies it out on build.
     */
    public static final class Builder {
        /**
         * Separate from any built instance's map: build passes it to the copying constructor, so
         * later setter calls affect only the next build.
         */
        private final HashMap arguments;

        /**
         * Starts from an existing argument set by copying its entries; the copy is shallow, so the
         * model objects are shared with the source instance.
         */
        public Builder(ConfirmRedeemDiscountFragmentArgs confirmRedeemDiscountFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(ConfirmRedeemDiscountFragmentArgs.getArguments(confirmRedeemDiscountFragmentArgs));
        }

        /**
         * The five object arguments are checked in nesting order (currentInfo, company, discount,
         * discountModel, terms) and the first null throws; the primitives are stored as soon as
         * discountModel passes, and the constructor only completes once terms is non-null, leaving
         * all nine keys set.
         */
        public Builder(RoleInfoRowResponse roleInfoRowResponse, String str, String str2, DiscountModel discountModel, int i, boolean z, int i2, String str3, int i3) {
            this.arguments = new HashMap();
            if (roleInfoRowResponse != null) {
                this.arguments.put("currentInfo", roleInfoRowResponse);
                if (str != null) {
                    this.arguments.put("company", str);
                    if (str2 != null) {
                        this.arguments.put("discount", str2);
                        if (discountModel != null) {
                            this.arguments.put("discountModel", discountModel);
                            this.arguments.put("memberId", Integer.valueOf(i));
                            this.arguments.put("companyEan13", Boolean.valueOf(z));
                            this.arguments.put("discountId", Integer.valueOf(i2));
                            if (str3 != null) {
                                this.arguments.put("terms", str3);
                                this.arguments.put("selectedInformationId", Integer.valueOf(i3));
                                // Returning here is the only way out that does not throw.
                                return;
                            }
                            throw new IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call yields a new instance holding a snapshot of the current entries, so one
         * Builder can produce several argument sets that differ only in the values changed between
         * calls.
         */
        public ConfirmRedeemDiscountFragmentArgs build() {
            return new ConfirmRedeemDiscountFragmentArgs(this.arguments);
        }

        public String getCompany() {
            return (String) this.arguments.get("company");
        }

        public boolean getCompanyEan13() {
            // Unboxes from the Builder's own map; both constructors fill this key, so the value is
            // always there.
            return ((Boolean) this.arguments.get("companyEan13")).booleanValue();
        }

        public RoleInfoRowResponse getCurrentInfo() {
            return (RoleInfoRowResponse) this.arguments.get("currentInfo");
        }

        public String getDiscount() {
            return (String) this.arguments.get("discount");
        }

        public int getDiscountId() {
            return ((Integer) this.arguments.get("discountId")).intValue();
        }

        public DiscountModel getDiscountModel() {
            return (DiscountModel) this.arguments.get("discountModel");
        }

        public int getMemberId() {
            return ((Integer) this.arguments.get("memberId")).intValue();
        }

        public int getSelectedInformationId() {
            return ((Integer) this.arguments.get("selectedInformationId")).intValue();
        }

        public String getTerms() {
            return (String) this.arguments.get("terms");
        }

        /**
         * Replaces the company value; a null is rejected so the map never holds null for a
         * non-null argument, which keeps getters, equals and toBundle from seeing a null there.
         */
        public Builder setCompany(String str) {
            if (str != null) {
                this.arguments.put("company", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }

        /**
         * Primitive arguments can take any value, so no check is needed before the boxed value
         * replaces the old one.
         */
        public Builder setCompanyEan13(boolean z) {
            this.arguments.put("companyEan13", Boolean.valueOf(z));
            return this;
        }

        /**
         * Rejects null before replacing the entry, keeping the rule that currentInfo is always
         * present and non-null.
         */
        public Builder setCurrentInfo(RoleInfoRowResponse roleInfoRowResponse) {
            if (roleInfoRowResponse != null) {
                this.arguments.put("currentInfo", roleInfoRowResponse);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentInfo\" is marked as non-null but was passed a null value.");
        }

        public Builder setDiscount(String str) {
            if (str != null) {
                this.arguments.put("discount", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"discount\" is marked as non-null but was passed a null value.");
        }

        public Builder setDiscountId(int i) {
            this.arguments.put("discountId", Integer.valueOf(i));
            return this;
        }

        /**
         * Same null rejection as the other object setters; a non-null DiscountModel replaces the
         * previous entry and the Builder is returned for chaining.
         */
        public Builder setDiscountModel(DiscountModel discountModel) {
            if (discountModel != null) {
                this.arguments.put("discountModel", discountModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"discountModel\" is marked as non-null but was passed a null value.");
        }

        /**
         * Any int is accepted, including 0 or negative values; no range is enforced here.
         */
        public Builder setMemberId(int i) {
            this.arguments.put("memberId", Integer.valueOf(i));
            return this;
        }

        public Builder setSelectedInformationId(int i) {
            this.arguments.put("selectedInformationId", Integer.valueOf(i));
            return this;
        }

        /**
         * Null is refused so that build never produces an instance whose terms entry is null.
         */
        public Builder setTerms(String str) {
            if (str != null) {
                this.arguments.put("terms", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"terms\" is marked as non-null but was passed a null value.");
        }
    }
}
