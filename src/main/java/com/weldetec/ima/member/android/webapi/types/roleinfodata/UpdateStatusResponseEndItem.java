/*
 * Gson target for the End object: a template string in Value plus the Keywords list substituted
 * into it.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class UpdateStatusResponseEndItem {

    @SerializedName("Keywords")
    public List<UpdateStatusResponseKeywordItem> keywords;

    @SerializedName("Value")
    public String mValue;
}
