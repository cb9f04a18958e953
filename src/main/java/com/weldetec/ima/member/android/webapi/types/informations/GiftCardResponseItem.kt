/*
 * Gift card payload of companies, integer amounts and a confirmation, each nullable and all of
 * them Serializable.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class GiftCardResponseItem(
    val Companies: List<GiftCardCompanyItem>?,
    val Amounts:List<Int>?,
    val Confirm: GiftCardConfirmItem?
) : Serializable
