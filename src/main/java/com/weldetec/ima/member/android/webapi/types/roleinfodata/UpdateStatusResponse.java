package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

public class UpdateStatusResponse {

    @SerializedName("ConsumeUi")
    public String mConsumeUi;

    @SerializedName("End")
    public UpdateStatusResponseEndItem mEnd;

    @SerializedName("ResultLabel")
    public String mResultLabel;

    public String getConsumeUi() {
        return mConsumeUi;
    }

    public UpdateStatusResponseEndItem getEndItem() {
        return mEnd;
    }

    /**
     * Returns null when End is absent. Otherwise keywords, when End has any, are replaced in list
     * order, so later keywords also match text inserted by earlier ones. For example, "Save {a}"
     * with {a}→"10%" gives "Save 10%".
     */
    public String getKeywordLabel() {

        if (getEndItem() == null) {
            return null;
        }

        String label = getEndItem().mValue;

        if (getEndItem().keywords != null) {
            for (UpdateStatusResponseKeywordItem item : getEndItem().keywords) {
                label = label.replace(item.mKeyword, item.mValue);
            }
        }

        return label;
    }

    public String getResultLabel() {
        return mResultLabel;
    }
}
