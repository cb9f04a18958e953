/*
 * End section of an update status response: a nullable value and a nullable keyword list.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata

data class UpdateStatusResponseEndItemR(
	val Value: String?,
	val Keywords: List<UpdateStatusResponseEndKeyWordItemR>?
)
