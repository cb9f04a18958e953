/*
 * Holds a token with member role, role information and image type identifiers; the consume type
 * defaults to null.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata

data class RoleInfoImageRequestItem(
	val Token: String,
	val ConsumeUi: String?,
	val MemberRoleId: Int,
	val RoleInformationId: Int,
	val ImageTypeId: Int,
	val ConsumeTypeId: Int? = null
)
