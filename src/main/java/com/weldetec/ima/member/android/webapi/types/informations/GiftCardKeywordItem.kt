/*
 * One keyword entry with a value, keyword text and an integer style, all nullable.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class GiftCardKeywordItem(
    val Value: String?,
    val Keyword: String?,
    val Style: Int?
) : Serializable
