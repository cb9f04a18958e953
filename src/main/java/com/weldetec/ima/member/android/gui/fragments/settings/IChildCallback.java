/*
 * Lets a child settings fragment tell its parent that a save finished.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

public interface IChildCallback {
    void onSaveComplete();
}
