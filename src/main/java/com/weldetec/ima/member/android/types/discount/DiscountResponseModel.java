/*
 * Implements Serializable, so the whole request result can travel to DiscountActivity as an Intent
 * extra. The tests read it back under the key "GiftCardResponseModel". The fields are plain, with
 * no checks, so lists left unset stay null.
 */
package com.weldetec.ima.member.android.types.discount;

import com.weldetec.ima.member.android.webapi.types.informations.DiscountConfirmItem;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemDiscountCompanyItem;

import java.io.Serializable;
import java.util.List;

/**
 * What DiscountActivity gets from the discount request: the companies with their discounts and
 * the confirm text.
 */
public class DiscountResponseModel implements Serializable {
    /**
     * With an empty list the screen opens with a one-item company spinner and an empty discount
     * spinner.
     */
    private List<RedeemDiscountCompanyItem> companies;
    private DiscountConfirmItem confirm;

    public List<RedeemDiscountCompanyItem> getCompanies() {
        return companies;
    }

    public void setCompanies(List<RedeemDiscountCompanyItem> companies) {
        this.companies = companies;
    }

    public DiscountConfirmItem getConfirm() {
        return confirm;
    }

    public void setConfirm(DiscountConfirmItem confirm) {
        this.confirm = confirm;
    }
}
