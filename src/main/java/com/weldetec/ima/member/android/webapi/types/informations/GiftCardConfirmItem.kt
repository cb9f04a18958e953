/*
 * Pairs a confirmation value with its keyword list, and either may be null.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class GiftCardConfirmItem(
    val Value: String?,
    val Keywords: List<GiftCardKeywordItem>?
) : Serializable
