/*
 * Single callback that receives the position of the information item the user clicked.
 */
package com.weldetec.ima.member.android.gui.base.callbacks;

public interface IOnInforamtionClickCallback {
    void onInfoItemClick(int position);
}
