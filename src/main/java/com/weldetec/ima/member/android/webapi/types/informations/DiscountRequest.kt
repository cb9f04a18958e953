package com.weldetec.ima.member.android.webapi.types.informations

// DTO - Data Transfer Object
data class DiscountRequest (
    val Token: String?,
    val MemberRoleId: Int,
    val InformationId: Int,
    val Latitude: String?,
    val Longitude: String?)
