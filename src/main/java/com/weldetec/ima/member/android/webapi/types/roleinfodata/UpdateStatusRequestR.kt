/*
 * Update status request; the code, amount and member discount information id may be null.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata

data class UpdateStatusRequestR(
	val Token: String,
	val StatusTypeId: Int,
	val MemberId: Int,
	val InformationId: Int,
	val Code: String?,
	val Amount: Int?,
	val MemberDiscountInformationId: Int?
)
