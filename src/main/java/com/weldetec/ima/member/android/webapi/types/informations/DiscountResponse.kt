/*
 * Wraps a single non-null discount payload of type RedeemDiscountResponse.
 */
package com.weldetec.ima.member.android.webapi.types.informations

data class DiscountResponse (val Discount: RedeemDiscountResponse) {
}
