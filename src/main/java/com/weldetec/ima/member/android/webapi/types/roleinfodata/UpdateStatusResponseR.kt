/*
 * Update status result: consume UI text, a label, an optional end section and a non-null consumed
 * flag.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata

data class UpdateStatusResponseR(
	val ConsumeUi: String?,
	val ResultLabel: String?,
	val End: UpdateStatusResponseEndItemR?,
	val IsConsumed: Boolean
)
