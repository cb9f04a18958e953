/*
 * Non-clickable header row that shows a member's full name; it keeps no view holder, so each bind
 * looks up the name view again and getTag returns null.
 */
package com.weldetec.ima.member.android.types;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MembershipAdapter;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsPersonRowResponse;

public class HeaderItem implements Item {

    private final MembershipsPersonRowResponse member;

    public HeaderItem(LayoutInflater inflater, MembershipsPersonRowResponse member) {
        super();
        this.member = member;
    }

    @Override
    public boolean IsEnabled(){
        // Reports the header row as disabled, while DisplayItem rows report enabled.
        return false;
    }

    public MembershipsPersonRowResponse getMember() {
        return member;
    }

    @Override
    public Object getTag(){
        return null;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView == null) {
            // With a null parent, the layout parameters of the XML root are not applied.
            view = inflater.inflate(R.layout.listitem_member, null);
        } else {
            view = convertView;
        }
        // A reused view must come from the member layout, otherwise this lookup returns null.
        final TextView sectionView = view.findViewById(R.id.member_firstname);
        sectionView.setText(this.getMember().GetFullName());
        return view;
    }

    @Override
    public int getViewType() {
        return MembershipAdapter.RowType.HEADER_ITEM.ordinal();
    }
}
