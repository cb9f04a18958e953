/*
 * Discount redeem result holding a nullable company list and a nullable DiscountConfirmItem
 * confirmation.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class RedeemDiscountResponse(
    val Companies: List<RedeemDiscountCompanyItem>?,
    val Confirm: DiscountConfirmItem?
) : Serializable
