/*
 * Lets an activity pass back-press and refresh events on to another component.
 */
package com.weldetec.ima.member.android.gui.base.callbacks;

public interface MainActivityCallback {
    boolean onBackPressed();
    void onRefresh();
}
