/*
 * Pages through FragmentInformations fragments that callers add one at a time with setData, in the
 * order they are added. Each addition also notifies the LinePageIndicator. Page titles come from
 * each fragment's currentInformations type name, and getByType finds a page by its infoTypeId.
 */
package com.weldetec.ima.member.android.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.weldetec.ima.member.android.gui.fragments.FragmentEmptyContent;
import com.weldetec.ima.member.android.gui.fragments.FragmentInformations;
import com.weldetec.ima.member.android.gui.views.LinePageIndicator;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoTypeRowResponse;

import java.util.ArrayList;

public class InformationPagerAdapter extends FragmentStatePagerAdapter {

	ArrayList<FragmentInformations> newsInstances = new ArrayList<>();
	LinePageIndicator mPageIndicator;
	FragmentEmptyContent emptyFragment;

	public InformationPagerAdapter(FragmentManager fragmentManager, LinePageIndicator mPageIndicator) {
		super(fragmentManager);
		this.mPageIndicator = mPageIndicator;
	}

	/**
	 * Linear scan in page order; the first fragment with a matching infoTypeId wins, and null
	 * means none matched.
	 */
	public FragmentInformations getByType(int infoTypeId){
		for(FragmentInformations fragment : newsInstances){
			if(fragment.infoTypeId == infoTypeId)
				return fragment;
		}
		return null;
	}

	@Override
	public int getCount() { //Todo - get this in another way
		// Gives the number of fragments added so far.
		return newsInstances.toArray().length; 
	}

	@Override
	public Fragment getItem(int position) {
		return newsInstances.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// An empty list gives an empty title, and so does a fragment whose currentInformations is
		// still null.
		if(!newsInstances.isEmpty()){
			String retString = "";
			FragmentInformations fragment = newsInstances.get(position);
			if(fragment != null){
				RoleInfoTypeRowResponse infoTypeRow = fragment.currentInformations;
				if(infoTypeRow != null){
					retString = infoTypeRow.getTypeName();
				}
			}
			return retString;
		}
		return "";
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}

	public void setData(FragmentInformations fragmentInformation) {
		newsInstances.add(fragmentInformation);
		// The indicator is notified after each single addition, so it sees the page set grow one
		// by one.
		mPageIndicator.notifyDataSetChanged();
	}

}
