/*
 * Lets a parent settings screen drive a child: reload, save, cancel, check for changes and set up
 * the OK button.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.content.Context;

public interface IFragmentCallback {
    void initiateViews();
    boolean performSave();
    void onCancel();
    boolean hasChanged();
    String getOKButtonText(Context c);
    boolean showOKButton();
}
