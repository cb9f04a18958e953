/*
 * Binds one role from the disabled-offers response into an enabled row showing organisation name,
 * role name and a checkbox. The item keeps one ViewHolder. On a fresh view it fills the holder's
 * views and attaches the holder as the tag; on a recycled view it adopts that view's holder.
 * getTag returns the holder last bound, which also carries the role's member role id next to the
 * checkbox.
 */
package com.weldetec.ima.member.android.gui.fragments.settings.types;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.webapi.types.informations.OffersDisabledResponse;

public class OffersMemberRoleItem implements IDisplayItem {

    ViewHolder tagHolder;
    OffersDisabledResponse.OffersDisabledRole role;

    public static class ViewHolder {
        public TextView mOrganisationName;
        public TextView mRoleName;
        public CheckBox mIsEnabled;
        public int memberRoleId;
    }

    public OffersMemberRoleItem(OffersDisabledResponse.OffersDisabledRole role) {
        this.role = role;
        tagHolder = new ViewHolder();
    }

    @Override
    public int getViewType() {
        return MemberSettingsAdapter.RowType.OffersRoleItem.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.listitem_offer_member_role, null);
            tagHolder.mOrganisationName = (TextView) view.findViewById(R.id.textview_offer_organisation_name);
            tagHolder.mRoleName = (TextView) view.findViewById(R.id.textview_offer_role_name);
            tagHolder.mIsEnabled = (CheckBox) view.findViewById(R.id.checkbox_offer_disabled);

            view.setTag(tagHolder);
        } else {
            view = convertView;
            tagHolder = (ViewHolder) view.getTag();
        }

        tagHolder.mOrganisationName.setText(role.getOrganisationName());
        tagHolder.mRoleName.setText(role.getRoleName());
        // Checkbox state comes from the response on each bind, so a recycled row does not keep the
        // previous role's tick.
        tagHolder.mIsEnabled.setChecked(role.isChecked());
        // Stored with the views so code holding the tag can tell which member role the row's
        // checkbox belongs to.
        tagHolder.memberRoleId = role.getMemberRoleId();

        return view;
    }

    @Override
    public Object getTag() {
        return tagHolder;
    }

    @Override
    public boolean IsEnabled() {
        return true;
    }
}
