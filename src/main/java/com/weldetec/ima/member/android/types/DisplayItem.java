/*
 * Binds one membership role as a list row, inflating the layout once and keeping its child views
 * in a ViewHolder stored as the view's tag. Each call fills the role and organisation names and
 * the unread badge, shows any cached thumbnail, then starts a background thumbnail load. getTag
 * returns the holder bound last.
 */
package com.weldetec.ima.member.android.types;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MembershipAdapter;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.services.tasks.LoadThumbnailsTask;
import com.weldetec.ima.member.android.webapi.service.RoleService;

import java.lang.ref.WeakReference;

public class DisplayItem implements Item {

    private final MembershipsRoleCache role;
    private ViewHolder tagHolder;
    RoleService mRoleService;
    public static class ViewHolder {
        public TextView orgName;
        public TextView roleName;
        public Bitmap Logo;
        public ImageView thumbnail;
        public CustomTextView unreadInfos;
    }

    public DisplayItem(LayoutInflater inflater, MembershipsRoleCache role, RoleService mRoleService) {
        super();
        this.role = role;
        this.tagHolder = new ViewHolder();
        this.mRoleService = mRoleService;
    }

    @Override
    public boolean IsEnabled() {
        return true;
    }

    public MembershipsRoleCache getRole() {
        return role;
    }

    @Override
    public Object getTag(){
        return tagHolder;
    }
    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.listitem_role, null);
            this.tagHolder = new ViewHolder();
            this.tagHolder.roleName = view.findViewById(R.id.role_name);
            this.tagHolder.orgName = view.findViewById(R.id.organisation_name);
            this.tagHolder.thumbnail = view.findViewById(R.id.role_logo);
            this.tagHolder.unreadInfos = view.findViewById(R.id.txt_unread_infos);
            view.setTag(tagHolder);
        } else {
            view = convertView;
            // A reused view must have been built by this class, since its tag is cast to
            // ViewHolder.
            tagHolder = (ViewHolder) view.getTag();
        }
        tagHolder.roleName.setText(getRole().getRoleName());
        tagHolder.orgName.setText(role.getOrganisationName());

        String unreadMsg = role.getUnreadMsg();
        // A null or empty unread text hides the badge with GONE, so it takes no space in the row.
        if (unreadMsg != null && !unreadMsg.isEmpty()) {
            tagHolder.unreadInfos.setText(unreadMsg);
            tagHolder.unreadInfos.setVisibility(View.VISIBLE);
        } else {
            tagHolder.unreadInfos.setVisibility(View.GONE);
        }
        try {
            final int roleId = role.getMemberRoleId();
            // The image view now carries the id of the role it shows, and is cleared below so a
            // recycled row does not keep the previous role's bitmap.
            tagHolder.thumbnail.setTag(roleId);
            tagHolder.thumbnail.setImageBitmap(null);
            Pair<WeakReference<Bitmap>, ?> cachedThumbnail = mRoleService.getCachedThumbnail(roleId);
            if (cachedThumbnail != null) {
                // The cache holds only a weak reference; if the bitmap has been collected, get
                // returns null and the view stays empty until the task loads it.
                tagHolder.thumbnail.setImageBitmap(cachedThumbnail.first.get());
            }
            // The load task starts even when a cached bitmap was shown, and runs on the shared
            // thread pool so several rows can load in parallel.
            new LoadThumbnailsTask(RoleService.getMemberRoleThumbnailMethod(), mRoleService, tagHolder.thumbnail, true, roleId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, roleId);
        } catch (NoSuchMethodException e) {
            // If the thumbnail method cannot be found, the row is still returned with its texts,
            // only without a thumbnail load.
            Log.d("DisplayItem.getView", e.getMessage(), e);
        }
        return view;
    }

    @Override
    public int getViewType() {
        return MembershipAdapter.RowType.LIST_ITEM.ordinal();
    }
}
