/*
 * Declares an empty final class that has no members of its own and cannot be subclassed.
 */
package com.weldetec.ima.member.android.gui.fragments.discount;

public final class DiscountFragmentTagOne {
}
