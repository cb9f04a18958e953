/*
 * Redeem result whose GiftCard field is declared non-null, unlike the other fields here.
 */
package com.weldetec.ima.member.android.webapi.types.informations

data class RedeemResponse(
    val GiftCard: GiftCardResponseItem
)
