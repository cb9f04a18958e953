/*
 * Declares a final class with an empty body, so no state and no behaviour.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

public final class EmptySettingsPlaceholderD {
}
