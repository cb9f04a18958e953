/*
 * Plain fragment that only inflates a fixed content-display layout, without attaching it to the
 * container.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weldetec.ima.member.android.R;

public class FragmentContentDisplay extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_content_display, container, false);
		return v;
	}
	

}
