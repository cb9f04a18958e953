/*
 * Shows an organisation name and its role names as an enabled row whose checkbox and background
 * follow the selection state passed in by the caller. A ViewHolder is created only when a view is
 * inflated, and it is attached as the view's tag; recycled views hand back their holder. Until the
 * first getView call tagHolder is null, so getTag returns null. After that, getTag returns the
 * holder of the most recently bound view.
 */
package com.weldetec.ima.member.android.gui.fragments.settings.types;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListOrg;

public class OrganisationItem implements IDisplayItem {

    public static class ViewHolder {
        public CustomTextView orgName;
        public CustomTextView roles;
        public CheckBox checkbox;
    }

    ViewHolder tagHolder;
    public MembershipDeleteListOrg data;

    public OrganisationItem(final MembershipDeleteListOrg data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return MemberSettingsAdapter.RowType.OrgItem.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.listitem_settings_organisation, null);

            tagHolder = new ViewHolder();
            tagHolder.orgName = (CustomTextView) view.findViewById(R.id.organisation_name);
            tagHolder.roles = (CustomTextView) view.findViewById(R.id.role_name);
            tagHolder.checkbox = (CheckBox) view.findViewById(R.id.checkbox_delete_org_selected);
            view.setTag(tagHolder);
        } else {
            view = convertView;
            tagHolder = (ViewHolder) view.getTag();
        }
        // Texts come straight from the membership data; getRoleNames supplies the roles as one
        // string.
        tagHolder.orgName.setText(data.getOrganisationName());
        tagHolder.roles.setText(data.getRoleNames());
        // Background and checkbox are set on every bind because a recycled view still shows the
        // last item's selection.
        view.setBackgroundColor(isSelected ? 0x9934B5E4 : Color.TRANSPARENT);
        // Checkbox state is derived from isSelected only; the item keeps no selection of its own.
        tagHolder.checkbox.setChecked(isSelected);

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
