/*
 * Defines an empty final class with no members and nothing to run.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

public final class EmptySettingsPlaceholderC {
}
