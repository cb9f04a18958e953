/*
 * One Gson-filled substitution entry: every occurrence of Keyword in the End value is replaced by
 * Value, and Style is carried alongside.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

class UpdateStatusResponseKeywordItem {

    @SerializedName("Keyword")
    public String mKeyword;

    @SerializedName("Style")
    public int mStyle;

    @SerializedName("Value")
    public String mValue;
}
