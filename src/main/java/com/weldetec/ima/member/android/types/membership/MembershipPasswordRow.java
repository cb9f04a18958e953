/*
 * Shows one organisation row of a member-password response as a list row that cannot be clicked.
 * The row shows the organisation name, the role names and the row's password value, which goes
 * into the member-code text view. It reports the MemberItem row type, so the adapter only hands it
 * views inflated from the member-codes layout.
 */
package com.weldetec.ima.member.android.types.membership;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.types.Item;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipGetMyMemberPasswordResponse;

public class MembershipPasswordRow implements Item {

	MembershipGetMyMemberPasswordResponse.MembershipMemberOrgResponseRow mObject;

	public MembershipPasswordRow(MembershipGetMyMemberPasswordResponse.MembershipMemberOrgResponseRow object)
	{
		mObject = object;
	}


	@Override
	public int getViewType() {
		return MemberSettingsAdapter.RowType.MemberItem.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView) {
		View view;
		if (convertView == null) {	
			view = inflater.inflate(R.layout.listitem_member_codes, null);
		} else {
			view = convertView;
		}


		// All three fields are set again on every call, so a recycled view never keeps text from
		// the row it showed before.
		TextView organisationName = view.findViewById(R.id.textview_organisation_name);
		TextView roles = view.findViewById(R.id.textview_roles);
		TextView memberCode = view.findViewById(R.id.textview_member_code);
		organisationName.setText(this.mObject.organisationName);
		roles.setText(this.mObject.roleNames);
		memberCode.setText(this.mObject.password);
		return view;
	}


	@Override
	public boolean IsEnabled() {
		// Returning false keeps the list from treating the row as selectable.
		return false;		
	}


	@Override
	public Object getTag() {
		return null;
	}
}
