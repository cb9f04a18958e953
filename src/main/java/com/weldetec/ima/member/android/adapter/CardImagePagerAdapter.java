/*
 * Supplies a fixed number of card image pages for one member role, each a RoleCardImageFragment
 * built from the role id and its page index. The constructor creates every page up front, and
 * getItem then returns the cached fragment for a position.
 */
package com.weldetec.ima.member.android.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.weldetec.ima.member.android.gui.fragments.membershiprole.RoleCardImageFragment;

import java.util.ArrayList;

public class CardImagePagerAdapter extends FragmentStatePagerAdapter {
	final int memberRoleId;
	public final int PageCount;
	ArrayList<RoleCardImageFragment> instances;
	
	
	public CardImagePagerAdapter(FragmentManager fm,int memberRoleId,int amount) {
		super(fm);
		this.PageCount = amount;
		this.memberRoleId = memberRoleId;
		
		instances = new ArrayList<>();
		
		// getItem only adds a fragment when the position equals the current list size, so pages
		// must be requested in ascending order from 0; this loop does that, filling all amount
		// slots.
		for(int i=0;i< amount;i++){
			getItem(i);
		}
	}


	private RoleCardImageFragment getNewFragment(int pos){
		return RoleCardImageFragment.newInstance(this.memberRoleId, pos);
	}

	@Override
	public int getCount() {
		return PageCount;
	}


	@Override
	public Fragment getItem(int position) {
		if(instances.size() == position ){
			instances.add(getNewFragment(position));
		}
		
		 return instances.get(position);
		 
	}
	
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}
}
