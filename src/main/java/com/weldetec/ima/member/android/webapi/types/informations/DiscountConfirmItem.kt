/*
 * Serializable text with its keyword entries; either may be null.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class DiscountConfirmItem(val Value: String?, val Keywords: List<DiscountKeywordItem>?)
    : Serializable
