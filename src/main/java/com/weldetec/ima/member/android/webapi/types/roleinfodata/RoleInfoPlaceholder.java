/*
 * Empty final class: it declares no fields, methods or behavior.
 */
package com.weldetec.ima.member.android.webapi.types.roleinfodata;

public final class RoleInfoPlaceholder {
}
