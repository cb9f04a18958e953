package com.weldetec.ima.member.android.webapi.types.roleinfodata;

import json.JsonKey;

/**
 * getKeywordLabel replaces Keyword literally with Value and never reads Style.
 */
class UpdateStatusResponseKeywordItem {

    @JsonKey("Keyword")
    public String mKeyword;

    @JsonKey("Style")
    public int mStyle;

    @JsonKey("Value")
    public String mValue;
}
