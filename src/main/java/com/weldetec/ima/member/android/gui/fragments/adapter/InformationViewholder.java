/*
 * Holds the views of one inflated information list item so the adapter can fill them without
 * repeated lookups, and the constructor finds each view once by id.
 */
package com.weldetec.ima.member.android.gui.fragments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.views.CustomTextView;

/**
 * View holder for a role information list item.
 */
public class InformationViewholder extends RecyclerView.ViewHolder {
    public ImageView infoImage;
    public TextView mDateDisplay;
    /**
     * Id of the row last bound to this holder, set by the adapter on each bind.
     */
    public int infoId;
    public TextView txtTitle;
    public TextView txtDescShort;
    public ImageView imgUnreadDot;
    public ImageView redIndicator;
    public ImageView qrImage;

    public InformationViewholder(View itemView) {
        super(itemView);
        // The unread marker is the view with the red indicator id, and the adapter shows or hides
        // it by the row's read state.
        imgUnreadDot = (ImageView) itemView.findViewById(R.id.red_indicator_image);
        txtTitle = (TextView) itemView.findViewById(R.id.offer_title);
        txtDescShort = (TextView) itemView.findViewById(R.id.offer_description);
        infoImage = (ImageView) itemView.findViewById(R.id.info_image);
        qrImage = (ImageView) itemView.findViewById(R.id.qr_image);
        // The date view is looked up as a CustomTextView but kept in a plain TextView field.
        mDateDisplay = (CustomTextView) itemView.findViewById(R.id.offer_date_display);
    }
}
