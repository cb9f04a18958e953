/*
 * Declares an empty final class, containing no fields or methods.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard;

public final class RedeemMarkerN {
}
