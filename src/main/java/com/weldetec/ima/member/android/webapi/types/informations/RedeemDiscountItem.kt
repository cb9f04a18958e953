/*
 * One discount with an id, offer text, terms text and an Ean13 flag, all nullable.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class RedeemDiscountItem(
    val Id: Int?,
    val Offer: String?,
    val Terms: String?,
    val IsEan13:Boolean?,
) : Serializable
