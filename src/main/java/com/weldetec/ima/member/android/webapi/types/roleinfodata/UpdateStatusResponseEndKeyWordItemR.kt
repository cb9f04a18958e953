/*
 * One keyword entry with its value, keyword text, style number and italic flag, all nullable.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata

data class UpdateStatusResponseEndKeyWordItemR(
	val Value: String?,
	val Keyword: String?,
	val Style: Int?,
	val Italic: Boolean?,
)
