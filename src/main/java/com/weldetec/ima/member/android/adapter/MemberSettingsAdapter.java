/*
 * Backs a list of IDisplayItem rows that build their own views and report their view type and
 * enabled state. A SparseBooleanArray tracks which positions are selected. selectView,
 * toggleSelection and removeSelection change it and redraw, and getView passes each row's selected
 * flag to its item.
 */
package com.weldetec.ima.member.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.weldetec.ima.member.android.gui.fragments.settings.types.IDisplayItem;

import java.util.List;

public class MemberSettingsAdapter extends ArrayAdapter<IDisplayItem> {

	/**
	 * getViewTypeCount returns the count of these constants, so every item's getViewType must
	 * return a value from 0 to 4.
	 */
	public enum RowType{
		HeaderItem,
		MemberItem,
		OrgItem,
		OfferMemberItem,
		OffersRoleItem
	}

	SparseBooleanArray mSelectedItemIds;
	List<IDisplayItem> data;

	public MemberSettingsAdapter(Context context, int resource,List<IDisplayItem> data){
		super(context, resource, data);

		this.data = data;
		mSelectedItemIds = new SparseBooleanArray();
	}

	/**
	 * Returning false makes ListView call isEnabled for each row, so each item can disable itself.
	 */
	@Override
	public boolean areAllItemsEnabled()
	{
		//Set false to enable the disable ListView item
		return false;
	}

	@Override
	public int getItemViewType(int position) {
		IDisplayItem item = getItem(position);

		return item.getViewType();

	}

	public int getSelectedCount(){
		// Deselecting deletes the key instead of storing false, so the size is the number of
		// selected rows.
		return mSelectedItemIds.size();
	}

	public SparseBooleanArray getSelectedIds(){
		return mSelectedItemIds;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		IDisplayItem i = data.get(pos);
		// SparseBooleanArray.get returns false for positions that were never selected.
		return i.getView(((Activity) getContext()).getLayoutInflater(), convertView, mSelectedItemIds.get(pos));
	}

	@Override
	public int getViewTypeCount() {
		return RowType.values().length;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).IsEnabled();
	}

	public void removeSelection(){
		// A new array replaces the old one, so an array obtained earlier from getSelectedIds keeps
		// the old selection.
		mSelectedItemIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public void selectView(int position, boolean value){
		if(value){
			mSelectedItemIds.put(position, value);
		} else {
			mSelectedItemIds.delete(position);
		}
		notifyDataSetChanged();

	}

	public void toggleSelection(int position){
		selectView(position, !mSelectedItemIds.get(position));
	}
}
