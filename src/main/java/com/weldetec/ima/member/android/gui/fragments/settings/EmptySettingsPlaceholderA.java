/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

public final class EmptySettingsPlaceholderA {
}
