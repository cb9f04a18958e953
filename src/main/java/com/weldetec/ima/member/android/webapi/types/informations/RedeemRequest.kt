/*
 * Redeem request in which the member role and information ids are required, and latitude and
 * longitude are strings.
 */
package com.weldetec.ima.member.android.webapi.types.informations

data class RedeemRequest(
    val Token: String?,
    val MemberRoleId: Int,
    val InformationId: Int,
    val Latitude: String?,
    val Longitude: String?
)
