package com.weldetec.ima.member.android.types.giftcard;

import com.weldetec.ima.member.android.webapi.types.informations.GiftCardKeywordItem;

import java.io.Serializable;
import java.util.List;

/**
 * The text of a gift card's confirm or code screen: a value with the keywords styled in it.
 */
public class GiftCardModel implements Serializable {
    private String value;
    private List<GiftCardKeywordItem> keywords;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<GiftCardKeywordItem> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<GiftCardKeywordItem> keywords) {
        this.keywords = keywords;
    }
}
