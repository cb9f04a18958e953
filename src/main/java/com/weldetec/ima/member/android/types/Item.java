/*
 * Contract for membership list rows: enabled state, building or rebinding a row view, its holder
 * tag and its adapter view type.
 */
package com.weldetec.ima.member.android.types;

import android.view.LayoutInflater;
import android.view.View;

public interface Item {

    public boolean IsEnabled();

    public View getView(LayoutInflater inflater, View convertView);
    public Object getTag();
    public int getViewType();

}
