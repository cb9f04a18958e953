package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import json.JsonKey;

import java.util.List;

/**
 * Value is the template text; Keywords lists the substrings replaced in it.
 */
class UpdateStatusResponseEndItem {

    @JsonKey("Keywords")
    public List<UpdateStatusResponseKeywordItem> keywords;

    @JsonKey("Value")
    public String mValue;
}
