/*
 * Binds one news entry of a role as a list row: a bold title with a dot when unread, the
 * description and a date formatted by display type. For entries with an image or QR code it
 * requests the bytes on the IO scheduler and loads them with Glide on the main thread, drawing
 * only if the view's tag still holds the entry id.
 */
package com.weldetec.ima.member.android.types.information;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.RoleInformationAdapter;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.util.Util;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;
import com.weldetec.ima.member.types.Enums;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsInformationItem implements InformationItem {

    RoleInfoRowResponse mCurrentInfo;
    LayoutInflater inflater;
    FragmentManager fragmentManager;
    /**
     * Passed to Util.getDateDisplay to choose how the entry's date is written.
     */
    int dateDisplayTypeId;
    int memberRoleId;
    Context context;
    long clickTime;

    public NewsInformationItem(LayoutInflater inflater, FragmentManager supportFragmentManager, RoleInfoRowResponse currentInfo, int dateDisplayTypeId, int roleId) {
        this.mCurrentInfo = currentInfo;
        this.inflater = inflater;
        this.memberRoleId = roleId;
        this.fragmentManager = supportFragmentManager;
        this.dateDisplayTypeId = dateDisplayTypeId;
        // The constructor's inflater supplies the context used for dates and Glide; the inflater
        // given to getView is only used to inflate.
        this.context = inflater.getContext();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = inflater.inflate(R.layout.listitem_info, null);
        }
        NewsHolder ch;
        if (convertView == null) {
            ch = new NewsHolder();
        } else {
            // A reused view must have been built by this class, since its tag is cast to
            // NewsHolder; the lookups below refresh every reference on each call.
            ch = (NewsHolder) view.getTag();
        }

        ch.imgUnreadDot = view.findViewById(R.id.red_indicator_image);
        ch.txtTitle = view.findViewById(R.id.offer_title);
        ch.txtDescShort = view.findViewById(R.id.offer_description);
        ch.infoImage = view.findViewById(R.id.info_image);
        ch.qrImage = view.findViewById(R.id.qr_image); //QRImage
        ch.mDateDisplay = view.findViewById(R.id.offer_date_display);

        // Storing the holder lets the next reuse of this view find it.
        view.setTag(ch);
        RoleInfoRowResponse info = mCurrentInfo;
        ch.infoId = info.getId();
        if (!info.isRead()) {
            ch.imgUnreadDot.setVisibility(View.VISIBLE);
            ch.txtTitle.setText(info.getTitle());
            ch.txtTitle.setTypeface(null, Typeface.BOLD);
        } else {
            ch.imgUnreadDot.setVisibility(View.GONE);
            ch.txtTitle.setText(info.getTitle());
            ch.txtTitle.setTypeface(null, Typeface.NORMAL);
        }
        ch.txtDescShort.setText(info.getDescription());
        ch.mDateDisplay.setText(Util.getDateDisplay(context, info, dateDisplayTypeId));

        if (mCurrentInfo.getHasImage()) {
            // The tag records which entry the view now belongs to, and the bitmap is cleared so a
            // recycled row does not show the previous entry's image.
            ch.infoImage.setTag(mCurrentInfo.getId());
            ch.infoImage.setImageBitmap(null);
            // The request runs on the IO scheduler and its callbacks on the main thread; a failure
            // hides the image view, and the subscription is not kept.
            new RoleService().postRoleInfoImageRetrofit(Enums.RoleInformationImageTypeEnum.Image, null, memberRoleId, mCurrentInfo.getId(), null)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                            responseBody -> {
                                // Drops late responses: if the row was rebound from entry 7 to
                                // entry 9 before the reply for 7 arrived, the tag is 9 and nothing
                                // is drawn.
                                if (ch.infoImage.getTag().equals(mCurrentInfo.getId()))
                                    Glide.with(context).load(responseBody.bytes()).into(ch.infoImage);
                            },
                            error -> ch.infoImage.setVisibility(View.GONE)
                    );
            // The view is shown at once while the request runs, so it stays empty until the bytes
            // load or the error handler hides it.
            ch.infoImage.setVisibility(View.VISIBLE);
        } else
            ch.infoImage.setVisibility(View.GONE);

        if (mCurrentInfo.getHasQR()) {
            ch.qrImage.setTag(mCurrentInfo.getId());
            ch.qrImage.setImageBitmap(null);
            // The QR code follows the same tag, request and check steps as the image above.
            new RoleService().postRoleInfoImageRetrofit(Enums.RoleInformationImageTypeEnum.QR, null, memberRoleId, mCurrentInfo.getId(), null)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                            responseBody -> {
                                if (ch.qrImage.getTag().equals(mCurrentInfo.getId()))
                                    Glide.with(context).load(responseBody.bytes()).into(ch.qrImage);
                            },
                            error -> ch.qrImage.setVisibility(View.GONE)
                    );
            ch.qrImage.setVisibility(View.VISIBLE);
        } else
            ch.qrImage.setVisibility(View.GONE);

        return view;
    }

    @Override
    public int getViewType() {
        // Ordinal of the NEWS info type, used as this row's adapter view type.
        return RoleInformationAdapter.InfoType.NEWS.ordinal();
    }


    public static class NewsHolder {
        public TextView txtTitle;
        public TextView txtDescShort;
        public ImageView infoImage;
        public ImageView redIndicator;
        public ImageView qrImage;
        public ImageView imgUnreadDot;
        public TextView mDateDisplay;
        public int infoId;
    }

}
