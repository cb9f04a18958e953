/*
 * Defines an empty final class with no fields, constructors or methods.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

public final class EmptySettingsPlaceholderE {
}
