/*
 * Contract each settings list row meets: row type, view binding, tag object and enabled flag.
 */
package com.weldetec.ima.member.android.gui.fragments.settings.types;

import android.view.LayoutInflater;
import android.view.View;

public interface IDisplayItem {
    int getViewType();
    View getView(LayoutInflater inflater, View convertView, boolean isSelected);
    Object getTag();
    boolean IsEnabled();
}
