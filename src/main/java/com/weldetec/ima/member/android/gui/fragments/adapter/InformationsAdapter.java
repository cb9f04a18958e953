/*
 * Binds the rows of one role information type to list items, with item count and positions taken
 * straight from roleInfoType's row list. Each bind sets the title weight and unread dot from the
 * row's read flag and formats the date through the type's date display setting. For rows with an
 * image, it checks the image cache and starts a background task that fetches the image for the
 * member role. SetRead flips one row's read flag and redraws the whole list, and taps are passed
 * to the listener with the bound row.
 */
package com.weldetec.ima.member.android.gui.fragments.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.tasks.LoadInfoImageTask;
import com.weldetec.ima.member.android.util.Util;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoTypeRowResponse;
import com.weldetec.ima.member.types.Enums;

/**
 * Adapter for displaying the role information rows.
 */
public class InformationsAdapter extends RecyclerView.Adapter<InformationViewholder> {

    /**
     * Source of the rows, which getItemCount and onBindViewHolder read on every call, so changes
     * to its rows only show after a notify call.
     */
    public RoleInfoTypeRowResponse roleInfoType;
    public Context mContext;

    public IInformationClickListener mListener;


    /**
     * Member role id passed to both the image cache lookup and the image loading task.
     */
    public int mMemberRoleId;

    public InformationsAdapter(Context context, RoleInfoTypeRowResponse roleInfoType, int memberRoleId, IInformationClickListener listener) {
        super();
        this.mMemberRoleId = memberRoleId;
        this.roleInfoType = roleInfoType;
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Marks the first row whose id matches as read and stops looking. With no match nothing
     * changes, but the full list is still redrawn.
     */
    public void SetRead(Integer InformationId) {
        for (RoleInfoRowResponse row : this.roleInfoType.getRows()) {
            if (row.getId() == InformationId) {
                row.setIsRead(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return roleInfoType.getRows().size();
    }


    @Override
    public InformationViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.listitem_info, parent, false);
        return new InformationViewholder(v);
    }

    @Override
    public void onBindViewHolder(InformationViewholder viewHolder, int pos) {

        final RoleInfoRowResponse roleInformation = this.roleInfoType.getRows().get(pos);
        viewHolder.infoId = roleInformation.getId();
        // Unread rows get a visible dot and a bold title, while read rows hide the dot and use
        // normal weight, so a recycled holder never keeps the previous row's style.
        if (!roleInformation.isRead()) {
            viewHolder.imgUnreadDot.setVisibility(View.VISIBLE);
            viewHolder.txtTitle.setText(roleInformation.getTitle());
            viewHolder.txtTitle.setTypeface(null, Typeface.BOLD);

        } else {
            viewHolder.imgUnreadDot.setVisibility(View.GONE);
            viewHolder.txtTitle.setText(roleInformation.getTitle());
            viewHolder.txtTitle.setTypeface(null, Typeface.NORMAL);
        }

        viewHolder.txtDescShort.setText(roleInformation.getDescription());

        viewHolder.mDateDisplay.setText(Util.getDateDisplay(mContext, roleInformation, roleInfoType.getDateDisplayTypeId()));

        if (roleInformation.getHasImage()) {
            // The cache lookup is keyed by row id, the Image type value and the member role, and
            // the pair's second element holds the bytes Glide decodes.
            Pair<String, byte[]> result = CacheService.getInstance().getInfoImage(roleInformation.getId(), Enums.RoleInformationImageTypeEnum.Image.getValue(), mMemberRoleId);
            if (result != null) {
                Glide.with(mContext).asBitmap().load(result.second).into(viewHolder.infoImage);
            } else
                Glide.with(mContext).clear(viewHolder.infoImage);
            viewHolder.infoImage.setImageBitmap(null);
            // The image view is tagged with the row id before the load task is started for that
            // same id.
            viewHolder.infoImage.setTag(roleInformation.getId());
            try {
                // The task gets the member role id, row id and image type value as arguments. Any
                // exception while starting it is ignored, and the image view is still made
                // visible.
                new LoadInfoImageTask<Integer, RoleService>(RoleService.getInfoAttachmentMethod(), new RoleService(), viewHolder.infoImage, roleInformation.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mMemberRoleId, roleInformation.getId(), Enums.RoleInformationImageTypeEnum.Image.getValue());
            } catch (Exception ignored) {
            }
            viewHolder.infoImage.setVisibility(View.VISIBLE);
        } else {
            // Clearing Glide's request keeps an earlier load from landing in a recycled view that
            // now shows a row without an image.
            Glide.with(mContext).clear(viewHolder.infoImage);
            viewHolder.infoImage.setVisibility(View.GONE);
        }

        // The click listener is rebuilt on each bind, so a tap reports the row bound at that
        // moment and not one the holder showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(roleInformation);
            }
        });
    }

}
