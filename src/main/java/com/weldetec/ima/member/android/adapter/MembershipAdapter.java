/*
 * Backs a list of Item rows, each inflating or reusing its own view through the shared
 * LayoutInflater. The adapter only forwards view type, view creation and enabled state to the item
 * at each position. The three RowType constants set how many view types the list recycles.
 */
package com.weldetec.ima.member.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.weldetec.ima.member.android.types.HeaderItem;
import com.weldetec.ima.member.android.types.Item;

import java.util.ArrayList;

public class MembershipAdapter extends ArrayAdapter<Item> {

	Context Context;
	ArrayList<Item> data;
	HeaderItem latestHeader = null;
	LayoutInflater mInflater;

	public enum RowType{
		HEADER_ITEM,
		LIST_ITEM,
		ORG_ITEM
	}

	public MembershipAdapter(Context context, int resource,ArrayList<Item> data){
		super(context, resource, data);
		this.Context = context;
		this.data = data;
		mInflater = LayoutInflater.from(context);

	}

	@Override
	public boolean areAllItemsEnabled()
	{
		//Set false to enable the disable ListView item
		return false;
	}

	@Override
	public int getItemViewType(int position) {
		// getViewTypeCount is 3, so each item's view type must be 0, 1 or 2 to be recycled
		// correctly.
		return getItem(position).getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;

		Item item = getItem(position);
		view = item.getView(mInflater, convertView);
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return RowType.values().length;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).IsEnabled();
	}
}
