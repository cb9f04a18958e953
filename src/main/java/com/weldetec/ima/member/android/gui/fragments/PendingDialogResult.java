/*
 * Holds a dialog's title, message and icon for later display; showDialog starts false.
 */
package com.weldetec.ima.member.android.gui.fragments;

class PendingDialogResult{
    public String title;
    public String message;
    public int icon;
    public boolean showDialog ;

    PendingDialogResult(){
        showDialog = false;
    }

}
