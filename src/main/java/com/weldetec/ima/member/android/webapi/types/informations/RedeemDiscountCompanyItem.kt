/*
 * A redeem company carrying its discount list, code, name, Geo flag and information id, all
 * nullable.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class RedeemDiscountCompanyItem(
    val Discounts: List<RedeemDiscountItem>?,
    val Code: String?,
    val Name: String?,
    val IsGeo: Boolean?,
    val InformationId: Int?
) : Serializable
