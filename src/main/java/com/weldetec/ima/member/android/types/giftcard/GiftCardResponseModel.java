/*
 * Implements Serializable, so the whole redeem result can travel to GiftcardActivity as an Intent
 * extra. The fields are plain getters and setters with no checks or copies, so a list left unset
 * stays null and callers share the list they pass in.
 */
package com.weldetec.ima.member.android.types.giftcard;

import com.weldetec.ima.member.android.webapi.types.informations.GiftCardCompanyItem;
import com.weldetec.ima.member.android.webapi.types.informations.GiftCardConfirmItem;

import java.io.Serializable;
import java.util.List;

/**
 * What GiftcardActivity gets from the redeem request: the companies, the amounts and the confirm
 * text.
 */
public class GiftCardResponseModel implements Serializable {
    private List<GiftCardCompanyItem> companies;
    /**
     * A single list of amounts held apart from the companies, not one list for each company.
     */
    private List<Integer> amounts;
    private GiftCardConfirmItem confirm;

    public List<GiftCardCompanyItem> getCompanies() {
        return companies;
    }

    public void setCompanies(List<GiftCardCompanyItem> companies) {
        this.companies = companies;
    }

    public List<Integer> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<Integer> amounts) {
        this.amounts = amounts;
    }

    public GiftCardConfirmItem getConfirm() {
        return confirm;
    }

    public void setConfirm(GiftCardConfirmItem confirm) {
        this.confirm = confirm;
    }
}
