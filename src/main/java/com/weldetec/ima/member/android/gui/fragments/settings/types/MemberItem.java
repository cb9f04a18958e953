/*
 * Shows one member's full name as a row that reports itself as not enabled and has no tag object,
 * reusing a recycled view when one is passed in.
 */
package com.weldetec.ima.member.android.gui.fragments.settings.types;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListMember;

public class MemberItem implements IDisplayItem {
    MembershipDeleteListMember member;

    public MemberItem(MembershipDeleteListMember member) {
        this.member = member;
    }

    @Override
    public int getViewType() {
        // The adapter's RowType ordinal identifies this row kind; each item class returns a
        // different constant.
        return MemberSettingsAdapter.RowType.MemberItem.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        View view;
        if (convertView == null) {
            // No holder is kept here, so the name view is looked up again on every bind.
            view = inflater.inflate(R.layout.listitem_settings_member, null);

        } else {
            view = convertView;
        }

        ((TextView) view.findViewById(R.id.textview_member_name)).setText(member.getFullname());

        return view;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public boolean IsEnabled() {
        return false;
    }
}
