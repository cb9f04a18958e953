/*
 * Fills navigation drawer rows, each inflated from LayoutResourceId and showing the title and icon
 * at the same position in two parallel collections. A TitleHolder stored as the row's tag keeps
 * the looked-up child views, so a recycled row is only rebound, not searched again.
 */
package com.weldetec.ima.member.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;

import java.util.ArrayList;

public class DrawerListAdapter extends ArrayAdapter<String> {
	Context Context;
	int LayoutResourceId;
	String Titles[] = null;
	ArrayList<Drawable> drawables = null;


	public DrawerListAdapter(Context context, int layoutResourceId, String[] titles,
							 ArrayList<Drawable> drawables) {
		super(context, layoutResourceId, titles);
		this.Context = context;
		this.LayoutResourceId = layoutResourceId;
		this.Titles = titles;
		this.drawables = drawables;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		TitleHolder holder = null;

		if (row == null) {
			// Context is cast to Activity to get its inflater, so the adapter must be built with
			// an Activity, or the cast throws ClassCastException.
			LayoutInflater inflater = ((Activity) Context).getLayoutInflater();
			row = inflater.inflate(LayoutResourceId, parent, false);

			holder = new TitleHolder();
			holder.txtTitle = row.findViewById(R.id.item_title);
			holder.mImage = row.findViewById(R.id.drawer_title_icon);

			row.setTag(holder);
		} else {
			holder = (TitleHolder) row.getTag();
		}

		// The row count comes from titles through the super constructor, so drawables needs at
		// least as many entries as titles, or get throws IndexOutOfBoundsException.
		String title = Titles[position];
		holder.txtTitle.setText(title);

		Drawable icon = drawables.get(position);
		holder.mImage.setImageDrawable(icon);

		return row;
	}

	static class TitleHolder {
		TextView txtTitle;
		ImageView mImage;
	}

}
