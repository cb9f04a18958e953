/*
 * Serializable keyword entry: placeholder, replacement value, dip font size, italic flag.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class CommonKeywordItem (
    val Value: String?,
    val Keyword: String?,
    val Style: Int?,
    val Italic: Boolean?
): Serializable
