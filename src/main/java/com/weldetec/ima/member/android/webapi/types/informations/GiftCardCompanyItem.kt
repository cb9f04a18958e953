/*
 * Holds one gift card company's code, name, and Geo and Ean13 flags, all nullable.
 */
package com.weldetec.ima.member.android.webapi.types.informations

import java.io.Serializable

data class GiftCardCompanyItem(
    val Code: String?,
    val Name: String?,
    val IsGeo: Boolean?,
    val IsEan13:Boolean?,
) : Serializable
