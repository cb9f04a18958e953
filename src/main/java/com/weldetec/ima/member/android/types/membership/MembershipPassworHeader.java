/*
 * Supplies a header row for the member settings list that cannot be clicked. It reports the
 * HeaderItem row type so the adapter recycles only matching views, and it writes the stored name
 * into the row's text view.
 */
package com.weldetec.ima.member.android.types.membership;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.types.Item;

public class MembershipPassworHeader implements Item {

	String name;
	public MembershipPassworHeader(String name)
	{
		this.name = name;
	}
	@Override
	public int getViewType() {
		return MemberSettingsAdapter.RowType.HeaderItem.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView) {
		View view;
		if (convertView == null) {	
			// A new view is inflated only when the list passes no recycled view; a recycled one is
			// reused and just gets its text replaced.
			view = inflater.inflate(R.layout.listitem_settings_member, null);
		} else {
			view = convertView;
		}

		TextView memberName = view.findViewById(R.id.textview_member_name);
		memberName.setText(this.name);
		return view;
	}
	@Override
	public boolean IsEnabled() {
		return false;
	}
	@Override
	public Object getTag() {
		return null;
	}


}
