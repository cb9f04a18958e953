/*
 * Shows the first and last name of a member from the disabled-offers response as a header row that
 * is not enabled and returns no tag. The view holder caches the name view. A fresh view gets this
 * item's own holder set as its tag, while a recycled view's holder replaces the item's holder.
 * Either way, the item writes through the holder attached to the view it returns.
 */
package com.weldetec.ima.member.android.gui.fragments.settings.types;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.webapi.types.informations.OffersDisabledResponse;

public class OffersMemberHeader implements IDisplayItem {
    public static class ViewHolder {
        public TextView mMebmerName;
    }


    ViewHolder tagHolder;
    OffersDisabledResponse.OffersDisabledMember member;
    LayoutInflater inflater;

    public OffersMemberHeader(LayoutInflater inflater, OffersDisabledResponse.OffersDisabledMember member) {
        this.member = member;
        this.inflater = inflater;
        tagHolder = new ViewHolder();
    }

    @Override
    public int getViewType() {
        return MemberSettingsAdapter.RowType.OfferMemberItem.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.listitem_offer_member, null);
            tagHolder.mMebmerName = (TextView) view.findViewById(R.id.textview_offer_member);
            view.setTag(tagHolder);
        } else {
            view = convertView;
            tagHolder = (ViewHolder) view.getTag();
        }

        // The two names are joined with one space, so a first name "A" and last name "B" give "A
        // B".
        tagHolder.mMebmerName.setText(member.getFirstname() + " " + member.getLastname());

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
