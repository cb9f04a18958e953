/*
 * Shows a role card image for a member role, switching between a portrait ImageView and a zoomable
 * TouchImageView according to screen orientation. newInstance stores the role id and card index in
 * the arguments bundle; activityCreated reads them back and passes them to LoadData, which starts
 * a background LoadCardImageTask given both image views and then wires the click and long-click
 * listeners. A single tap on the visible image requests the opposite orientation, and a long press
 * fades that image out and back in. The shared animationIsRunning flag makes taps and presses be
 * ignored while a fade-out plays. onConfigurationChanged repeats the visibility rule from
 * loadInternalViews and, on return to portrait, hands orientation back to the sensor.
 */
package com.weldetec.ima.member.android.gui.fragments.membershiprole;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.InformationPagerAdapter;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.views.LinePageIndicator;
import com.weldetec.ima.member.android.gui.views.TouchImageView;
import com.weldetec.ima.member.android.services.tasks.LoadCardImageTask;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.types.Enums;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

public class RoleCardImageFragment extends FragmentBase<WeakReference<Bitmap>> {
    /**
     * Filled from the arguments bundle in activityCreated; both stay 0 when the fragment has no
     * arguments.
     */
    private int memberRoleId;
    private int roleCardIndex;

    ViewPager mPager;
    RelativeLayout mPagerWrapper;
    InformationPagerAdapter mAdapter;
    LinePageIndicator mIndicator;
    RoleService mRoleService;
    LoadCardImageTask mLoadCardImageTask;
    TextView textViewTest;
    TouchImageView roleCardImage;
    ImageView portraitImage;
    ImageView hiddenImage;
    RelativeLayout cardWrapper;
    Animation fadein;
    Animation fadeout;
    /**
     * True from the start of a fade-out until its end, and read by every listener to drop input
     * during that window; the following fade-in is not covered.
     */
    boolean animationIsRunning = false;

    int mCurrentPage = 0;

    /**
     * Builds the task from the method handle returned by RoleService.getCardImageMethod and runs
     * it with roleId and roleCardIndex as arguments. If that lookup throws NoSuchMethodException,
     * the exception is only logged and setListeners is skipped, so the images then react to no
     * clicks at all.
     */
    private void LoadData(int roleId, int roleCardIndex) {
        try {
            mLoadCardImageTask = new LoadCardImageTask<>(
                    RoleService.getCardImageMethod(),
                    mRoleService,
                    roleCardImage,
                    portraitImage,
                    false);

            // Each call creates its own single-thread executor, so this load runs apart from any
            // other background work.
            mLoadCardImageTask.executeOnExecutor(Executors.newSingleThreadExecutor(), roleId, roleCardIndex);

            setListeners();

        } catch (NoSuchMethodException ex) {
            Log.d("RoleFrag.loadNewData()", ex.getMessage());
        }
    }

    /**
     * Loads fresh fade animations on each call and plays the fade-out on the portrait image. The
     * listener is attached right after startAnimation; a view animation only begins on the next
     * draw, so onAnimationStart still reaches it.
     */
    private void fadeImagePortrait() {

        fadeout = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
        fadein = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);

        portraitImage.startAnimation(fadeout);
        fadeout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The hidden image becomes visible as the fade-out starts; nothing in this class
                // hides it again.
                hiddenImage.setVisibility(View.VISIBLE);
                animationIsRunning = true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the fade-in and clears the flag, so input is accepted again while the
                // image fades back in.
                portraitImage.startAnimation(fadein);
                animationIsRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same fade-out then fade-in sequence as fadeImagePortrait, applied to the role card image.
     */
    private void fadeImageRoleCard() {

        fadeout = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
        fadein = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);

        roleCardImage.startAnimation(fadeout);
        fadeout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hiddenImage.setVisibility(View.VISIBLE);
                animationIsRunning = true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                roleCardImage.startAnimation(fadein);
                animationIsRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static RoleCardImageFragment newInstance(int roleId, int roleCardIndex) {
        RoleCardImageFragment frag = new RoleCardImageFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read in activityCreated, or the ids fall back to 0.
        args.putInt("ExtraMemberRoleId", roleId);
        args.putInt("MemberRoleCardIndex", roleCardIndex);
        frag.setArguments(args);

        return frag;
    }

    private void setListeners(){

        portraitImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every branch returns true, marking the long press as handled so the view does
                // not also fire its click listener and request a rotation.
                if(animationIsRunning) return true;

                fadeImagePortrait();
                Log.d("Portrait:","LongClick");

                return true;
            }
        });
        roleCardImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(animationIsRunning) return true;
                Log.d("roleCard:","LongClick");
                fadeImageRoleCard();

                return true;
            }
        });

        portraitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(animationIsRunning) return;
                // Only the image currently shown for this orientation may trigger a rotation.
                if(portraitImage.getVisibility() != View.VISIBLE) return;

                Log.d("Portrait:","singleClick");
                // Forces landscape; when the configuration change arrives, onConfigurationChanged
                // hides the portrait image and shows the role card image.
                parentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        roleCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(animationIsRunning) return;
                if(roleCardImage.getVisibility() != View.VISIBLE) return;

                Log.d("roleCard:","singleClick");
                // Forces portrait; onConfigurationChanged then sees portrait and releases the lock
                // to the sensor, so this request lasts only until that change arrives.
                parentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    protected void loadInternalViews(View parent) {
        portraitImage = (ImageView) parent.findViewById(R.id.role_card_image);
        roleCardImage = parent.findViewById(R.id.role_card_image_touch);
        cardWrapper = (RelativeLayout) parent.findViewById(R.id.cardimage_wrapper);
        mPager = (ViewPager) parent.findViewById(R.id.pager);
        mIndicator = (LinePageIndicator) parent.findViewById(R.id.pager_title_strip);
        mPagerWrapper = (RelativeLayout) parent.findViewById(R.id.pager_wrapper);
        hiddenImage = parent.findViewById(R.id.hidden_image);

        // Exactly one of the two images is visible: portrait shows the plain image and any other
        // orientation shows the touch image.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitImage.setVisibility(View.VISIBLE);
            roleCardImage.setVisibility(View.GONE);
        }else {
            portraitImage.setVisibility(View.GONE);
            roleCardImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_membership_role_card, container, false);
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {

    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // The service must exist before LoadData, since the task receives it.
        mRoleService = new RoleService();

        Bundle args = getArguments();

        if (args != null) {
            memberRoleId = args.getInt("ExtraMemberRoleId");
            roleCardIndex = args.getInt("MemberRoleCardIndex");
        }

        // Runs even when the arguments were missing, loading with id 0 and index 0.
        LoadData(memberRoleId, roleCardIndex);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitImage.setVisibility(View.VISIBLE);
            roleCardImage.setVisibility(View.GONE);
        }else {
            portraitImage.setVisibility(View.GONE);
            roleCardImage.setVisibility(View.VISIBLE);
        }

        // Only a change to portrait releases the lock. Example: tapping the portrait image forces
        // landscape and keeps it there; tapping the role card then requests portrait, and on
        // arrival this line switches to FULL_SENSOR so physical rotation works again.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            parentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    protected boolean canRotate() {
        return true;
    }

    @Override
    public void onExecuteSucceded(WeakReference<Bitmap> result) {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum status, String message) {

    }


}
