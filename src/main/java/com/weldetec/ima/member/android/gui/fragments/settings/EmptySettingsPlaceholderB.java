/*
 * Declares an empty final class; it holds no state and defines no methods.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

public final class EmptySettingsPlaceholderB {
}
