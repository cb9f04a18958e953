/*
 * Backs a list of InformationItem rows, each building its own view from a shared LayoutInflater
 * and reporting its own view type. The three InfoType constants give the view type count.
 * startRotateAnim is a static helper that plays an animation resource on any view.
 */
package com.weldetec.ima.member.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.weldetec.ima.member.android.types.information.InformationItem;

import java.util.ArrayList;

public class RoleInformationAdapter extends ArrayAdapter<InformationItem>{

	public enum InfoType{
		INFO,
		NEWS,
		OFFER,
	}
	int LayoutResourceId;
	static Context Context;
	ArrayList<InformationItem> roleInformations;
    LayoutInflater mInflater;

	/**
	 * Loads the animation with the static Context that the most recent constructor stored, so an
	 * adapter must have been built before this is called.
	 */
	public static void startRotateAnim(View v, int rotateId){
		Animation anim = AnimationUtils.loadAnimation(Context, rotateId);
		v.startAnimation(anim);
	}

	public RoleInformationAdapter(Context context, ArrayList<InformationItem> data) {
		// Resource id 0 is passed because rows are inflated by the items themselves, not by
		// ArrayAdapter.
		super(context, 0, data);
		Context = context;
		this.roleInformations = data;
        mInflater = LayoutInflater.from(context);
    }
	
	@Override
	public int getItemViewType(int position) {
		InformationItem infoItem = getItem(position);
		return infoItem.getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(mInflater, convertView);
	}

	@Override
	public int getViewTypeCount() {
		return InfoType.values().length;
	}
}
