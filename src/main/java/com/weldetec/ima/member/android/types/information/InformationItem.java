/*
 * Contract for role information rows: build or rebind a row view and give its adapter view type.
 */
package com.weldetec.ima.member.android.types.information;

import android.view.LayoutInflater;
import android.view.View;

public interface InformationItem {
    public View getView(LayoutInflater inflater, View convertView);
    public int getViewType();
}
