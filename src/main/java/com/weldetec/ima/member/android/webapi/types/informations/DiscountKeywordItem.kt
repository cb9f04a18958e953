/*
 * Same fields as CommonKeywordItem, but SpannableStringStyle accepts only CommonKeywordItem lists.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class DiscountKeywordItem(
    val Value: String?,
    val Keyword: String?,
    val Style: Int?,
    val Italic: Boolean?
) : Serializable
