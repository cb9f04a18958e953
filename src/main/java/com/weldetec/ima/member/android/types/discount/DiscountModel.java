package com.weldetec.ima.member.android.types.discount;

import com.weldetec.ima.member.android.webapi.types.informations.DiscountKeywordItem;

import java.io.Serializable;
import java.util.List;

/**
 * The text of a discount's confirm or code screen: a value with the keywords styled in it.
 */
public class DiscountModel implements Serializable {
    private String value;
    private List<DiscountKeywordItem> keywords;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<DiscountKeywordItem> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<DiscountKeywordItem> keywords) {
        this.keywords = keywords;
    }
}
