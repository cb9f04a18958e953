/*
 * Shows a member's role card: role information is fetched in the background through RoleService
 * and spread over a pager of per-type information fragments, with a second pager for the card
 * images. loadInformations starts an AsyncExecutor whose result returns through onExecuteSucceded
 * or onExecuteFailed. On success, setData fills the information pager and setupImageAdapter builds
 * the image pager. The field asyncExecutor doubles as a busy flag, so only one load runs at a
 * time, and mInfoResponse caches the last result for hasData and loadSavedData. Rotating to
 * landscape switches to a full-screen card view that holds a screen wake lock until the view
 * leaves landscape or the fragment detaches.
 */
package com.weldetec.ima.member.android.gui.fragments.membershiprole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.CardImagePagerAdapter;
import com.weldetec.ima.member.android.adapter.InformationPagerAdapter;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.base.callbacks.MemberAddedCallback;
import com.weldetec.ima.member.android.gui.fragments.AddMemberFragment;
import com.weldetec.ima.member.android.gui.fragments.FragmentInformations;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.gui.views.CustomViewPager;
import com.weldetec.ima.member.android.gui.views.LinePageIndicator;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.services.tasks.AddMemberTask;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoTypeRowResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

/**
 * Receives RoleInfoResponse results from FragmentBase's executor and AddMemberTask outcomes
 * through MemberAddedCallback.
 */
public class MembershipRoleFragment extends FragmentBase<RoleInfoResponse> implements MemberAddedCallback {
    RelativeLayout mImageWrapper;
    /**
     * Last selected information page, written by the pager listener; setData falls back to it, so
     * a refresh keeps the user on the same page.
     */
    int mCurrentPage = 0;
    int mCurrentImagePage = 0;
    /**
     * extraMemberRoleId, extraInfoTypeId and extraInfoId come from the fragment arguments, and 0
     * means "not given" because Bundle.getInt returns 0 for a missing key.
     */
    int extraMemberRoleId = 0;
    int extraInfoTypeId = 0;
    int extraInfoId = 0;
    /**
     * activityCreated reads the arguments only while this is false.
     */
    boolean extrasIsUsed = false;
    RoleService mRoleService;
    RoleInfoResponse mInfoResponse;
    SwipeRefreshLayout mSwipeRefreshLayout;
    FragmentCallback mFragmentCallback;
    LinearLayout mMainLayout;
    ViewPager mPager;
    LinePageIndicator mIndicator;
    CustomViewPager mImagePager;
    LinePageIndicator mIndicatorImage;
    CustomTextView mNextPageText;
    RelativeLayout mPagerWrapper;
    InformationPagerAdapter mAdapter;
    CardImagePagerAdapter mImageAdapter;
    TextView mCurrentInfoType;
    Animation fadeout, fadein;
    ImageView mImageWaist;
    ImageView hiddenImage;
    boolean skipAnimation = false;

    /**
     * Held only while the landscape card view is shown; released in applyCardView(false) and in
     * onDetach.
     */
    protected PowerManager.WakeLock mWakeLock;

    /**
     * With active true, the window goes full screen and both the information pager and the image
     * wrapper are hidden so only the card remains; false restores them and drops the wake lock.
     */
    private void applyCardView(boolean active) {
        if (active) {
            // A lock still held from an earlier change in landscape is kept, not replaced.
            if (mWakeLock == null || !mWakeLock.isHeld()) {
                PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                // A dim screen lock keeps the display on while the card is shown in landscape.
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "memberapp:wakelock");
                mWakeLock.acquire();
            }
            parentActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            parentActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            mPagerWrapper.setVisibility(View.GONE);
            mImageWrapper.setVisibility(View.GONE);

        } else {
            parentActivity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mPagerWrapper.setVisibility(View.VISIBLE);
            mImageWrapper.setVisibility(View.VISIBLE);

            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
    }

    /**
     * Static entry point used by the swipe-refresh listener to start a reload on the given
     * fragment.
     */
    static void reloadInformations(MembershipRoleFragment membershipRoleFragment) {
        membershipRoleFragment.loadInformations();
    }

    private void loadInformations() {
        // A non-null executor means a load is still running, so a second refresh or resume is
        // ignored until onExecuteSucceded or onExecuteFailed clears the field.
        if (asyncExecutor != null) {
            return;
        }
        try {
            mFragmentCallback.showProgress(true);
            // This fragment is passed as the callback, so the result arrives in onExecuteSucceded
            // or onExecuteFailed; each load gets its own single-thread executor.
            asyncExecutor = new AsyncExecutor<>(RoleService.getRoleInformationsMethod(), this, mRoleService);
            // The cache key carries the role id, so requests for different roles are stored
            // separately.
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), new MembershipsRoleCache(extraMemberRoleId));

        } catch (Exception ex) {
            // A failure while starting the load is shown to the user as an error dialog.
            showAlertDialog(R.string.title_error, ex.getMessage(), R.drawable.ic_action_error);
        }
    }

    /**
     * Reuses the fragment under the main tag only when it is a MembershipRoleFragment for the same
     * role id; otherwise a fresh instance is created, so switching roles never shows stale data.
     */
    private void navigateToMembershipRole(int extraMemberRoleId) {
        Fragment oldFragment = getFragmentManager().findFragmentByTag(MainActivity.MAIN_FRAGMENT_TAG);
        MembershipRoleFragment fragment = null;
        if (oldFragment == null || !(oldFragment instanceof MembershipRoleFragment)
                || ((MembershipRoleFragment) oldFragment).extraMemberRoleId != extraMemberRoleId) {
            fragment = MembershipRoleFragment.newInstance(extraMemberRoleId);
        } else {
            fragment = (MembershipRoleFragment) oldFragment;
        }
        navigateFragment(fragment, false, MainActivity.MAIN_FRAGMENT_TAG);
    }

    /**
     * Any main fragment that is not already a MembershipsFragment is replaced by a new one with
     * empty arguments.
     */
    private void navigateToMemberships() {
        Fragment oldFragment = getFragmentManager().findFragmentByTag(MainActivity.MAIN_FRAGMENT_TAG);
        MembershipsFragment fragment = null;
        if (oldFragment == null || !(oldFragment instanceof MembershipsFragment)) {
            fragment = MembershipsFragment.newInstance(new Bundle());
        } else {
            fragment = (MembershipsFragment) oldFragment;
        }
        navigateFragment(fragment, false, MainActivity.MAIN_FRAGMENT_TAG);
    }

    public static MembershipRoleFragment newInstance(int membershipRoleId) {
        return newInstance(membershipRoleId, null);
    }

    /**
     * The role id is written into the caller's bundle next to any optional "InfoTypeId" and
     * "InfoId" entries that activityCreated later reads.
     */
    public static MembershipRoleFragment newInstance(int membershipRoleId, Bundle extras) {
        if (extras == null) extras = new Bundle();
        MembershipRoleFragment fragment = new MembershipRoleFragment();
        extras.putInt("MemberRoleId", membershipRoleId);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * For each information type, the fragment already in the adapter for that type id is refreshed
     * with the new row, or a new one is created and added; the page to show is then chosen and the
     * title label updated.
     */
    private void setData(RoleInfoResponse infoResponse) {
        if (infoResponse == null) {
            return;
        }
        int index = 0;
        int typeIndex = 0;
        for (RoleInfoTypeRowResponse type : infoResponse.getTypes()) {
            boolean isTypeExtra = false;
            // index records the position of the type requested through the arguments, for example
            // types with ids 5, 8 and 3 and extraInfoTypeId 8 give index 1.
            if (extraInfoTypeId != 0 && type.getTypeId() == this.extraInfoTypeId) {
                isTypeExtra = true;
                index = typeIndex;
            }
            FragmentInformations infoFragment = mAdapter.getByType(type.getTypeId());
            if (infoFragment == null) {
                if (isTypeExtra) {
                    // Only the requested type gets extraInfoId, so that fragment can open the
                    // specific entry named in the arguments.
                    infoFragment = FragmentInformations.newInstance(type, getActivity(), this, this.extraMemberRoleId, this.extraInfoId, infoResponse.getMemberId()
                            , infoResponse.getParakeyMail(), infoResponse.getParakeyApp(), infoResponse.getParakeyInstall());
                    // Cleared after first use so a later refresh does not pass the entry again.
                    this.extraInfoId = 0;
                } else {
                    infoFragment = FragmentInformations.newInstance(type, getActivity(), this, this.extraMemberRoleId, 0, infoResponse.getMemberId()
                            , infoResponse.getParakeyMail(), infoResponse.getParakeyApp(), infoResponse.getParakeyInstall());
                }
                mAdapter.setData(infoFragment);
            } else {
                infoFragment.setAdapterData(type);
            }
            typeIndex++;
        }
        // set data
        mAdapter.notifyDataSetChanged();
        // Index 0 means both "no requested type" and "requested type at position 0", and either
        // falls back to mCurrentPage; with the requested type first and mCurrentPage 2, page 2 is
        // shown.
        if (index == 0) {
            index = mCurrentPage;
        }

        mPager.setCurrentItem(index);
        if (mIndicator != null)
            mIndicator.setCurrentItem(index);

        // The title is set only when pages exist, since getPageTitle needs a valid position.
        if (mAdapter.getCount() > 0) {
            mCurrentInfoType.setText(mAdapter.getPageTitle(mPager.getCurrentItem()));
        }
        mPager.setEnabled(true);
    }

    /**
     * A new adapter is built when none exists or the page count changed; either way it is
     * reattached to the pager. The line indicator is bound only for two or more pages, so a
     * single-page card shows no indicator.
     */
    private void setupImageAdapter(int membershipRoleId, int pages) {
        FragmentManager cm = getChildFragmentManager();
        if (mImageAdapter == null || mImageAdapter.getCount() != pages) {
            mImageAdapter = new CardImagePagerAdapter(cm, membershipRoleId, pages);
            mImagePager.setAdapter(mImageAdapter);
            if (pages >= 2) {
                setupViewpagerImage(cm);
            }
        } else {
            mImagePager.setAdapter(mImageAdapter);
            if (pages >= 2) {
                setupViewpagerImage(cm);
            }
        }
    }

    /**
     * The adapter is created once and kept, so setData can find existing information fragments by
     * type id instead of duplicating them.
     */
    private void setupViewpager(FragmentManager cm) {
        if (mAdapter == null) {
            mAdapter = new InformationPagerAdapter(cm, mIndicator);
        }
        mPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                mCurrentPage = pageIndex;
                mCurrentInfoType.setText(mAdapter.getPageTitle(pageIndex));
            }
        });
    }

    private void setupViewpagerImage(FragmentManager cm) {
        mIndicatorImage.setViewPager(mImagePager);
        mIndicatorImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                mCurrentImagePage = pageIndex;
            }
        });
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        Bundle extras = getArguments();
        // Arguments are read only once; on later calls the fields keep their current values,
        // including extraInfoId after setData cleared it.
        if (extras != null && !extrasIsUsed) {
            extraMemberRoleId = extras.getInt("MemberRoleId");
            extraInfoTypeId = extras.getInt("InfoTypeId");
            extraInfoId = extras.getInt("InfoId");
        }
        mRoleService = new RoleService();
        setupViewpager(getChildFragmentManager());
    }

    @Override
    protected boolean canRotate() {
        return true;
    }

    @Override
    protected boolean hasData() {
        // A cached response lets the screen be rebuilt through loadSavedData without a new
        // request.
        return mInfoResponse != null;
    }

    @Override
    protected void loadInternalViews(View root) {
        mMainLayout = (LinearLayout) root.findViewById(R.id.main_member_role_layout);
        mImagePager = (CustomViewPager) root.findViewById(R.id.image_pager);
        mPager = (ViewPager) root.findViewById(R.id.pager);
        mIndicator = (LinePageIndicator) root.findViewById(R.id.pager_title_strip);
        mImageWrapper = (RelativeLayout) root.findViewById(R.id.wrapper_current_news);
        mCurrentInfoType = (TextView) root.findViewById(R.id.info_title);
        mPagerWrapper = (RelativeLayout) root.findViewById(R.id.pager_wrapper);
        mIndicatorImage = (LinePageIndicator) root.findViewById(R.id.pager_title_strip_image);
        hiddenImage = (ImageView) root.findViewById(R.id.hidden_image);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.member_role_swipe_refresh_layout);
        // The TabLayout listener is built without a tab layout and only its scroll-state hook is
        // used.
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(null) {
            @Override
            public void onPageScrollStateChanged(int state) {
                // During a refresh the enabled state is left alone so the running refresh is not
                // interrupted.
                if (mSwipeRefreshLayout == null || mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // Pull-to-refresh is enabled only while the pager is idle, so horizontal swipes
                // between pages are not taken as a vertical pull.
                mSwipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MembershipRoleFragment.reloadInformations(MembershipRoleFragment.this);
                // The spinner is hidden at once; loadInformations shows its own progress through
                // mFragmentCallback instead.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    protected void loadNewData() {
        loadInformations();
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {
        // Rebuilds the pagers from the cached response; when there is none, setData returns early
        // and the image pager gets a single page.
        setData(mInfoResponse);
        int pages = 1;
        if (mInfoResponse != null)
            pages = mInfoResponse.getRoleCardPages();
        setupImageAdapter(extraMemberRoleId, pages);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request is read from the result intent under EXTRA_ADD_REQUEST, and AddMemberTask
        // reports back through onMemberAddSuccess or onMemberAddError.
        mFragmentCallback.showProgress(true);
        new AddMemberTask(parentActivity, this).executeOnExecutor(Executors.newSingleThreadExecutor(), (MembershipRequest) data.getExtras().getParcelable(AddMemberFragment.EXTRA_ADD_REQUEST));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentCallback, or the cast throws
        // ClassCastException.
        mFragmentCallback = (FragmentCallback) activity;
    }

    @Override
    public boolean onBackPressed() {
        // Hides any progress indicator left over from a running load, then always returns true.
        if (mFragmentCallback != null) {
            mFragmentCallback.hideProgress();
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches on the card view, and any other orientation switches it off.
        applyCardView(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Leaving the screen in landscape lets the display sleep again.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum errorType, String message) {
        // Clearing the executor first lets the next refresh start a new load.
        asyncExecutor = null;
        mFragmentCallback.hideProgress();
        // Only UNEXPECTED and SERVERERROR get a default message from the enum's resource id; other
        // errors with no message end silently.
        if (message == null && (errorType == Enums.ResponseEnum.UNEXPECTED || errorType == Enums.ResponseEnum.SERVERERROR)) {
            message = parentActivity.getString(errorType.getResourceId());
        }
        if (message == null) {
            return;
        }
        showAlertDialog(R.string.title_mebership_card, message, R.drawable.ic_action_error);
        // NODATA leaves this screen for the memberships list after the alert.
        if (errorType == Enums.ResponseEnum.NODATA)
            navigateToMemberships();
    }

    @Override
    public void onExecuteSucceded(RoleInfoResponse result) {
        mFragmentCallback.hideProgress();
        asyncExecutor = null;
        // Stored before setData so hasData and loadSavedData see the same response.
        mInfoResponse = result;
        setData(result);
        setupImageAdapter(extraMemberRoleId, result.getRoleCardPages());
    }

    @Override
    public void onMemberAddError(ExecutionResult<MembershipResponse> result) {
        showAlertDialog(R.string.title_ic_action_add_member, result.getErrorMessage(), R.drawable.ic_action_warning);
    }

    @Override
    public void onMemberAddSuccess(MembershipResponse result) {
        // A non-zero role id is saved as the current role and opened; zero clears the stored role
        // and opens the memberships list.
        boolean shouldReturn = false;
        if (result.getMemberRoleId() != 0) {
            configurationProvider.saveCurrentMemberRoleId(result.getMemberRoleId());

        } else {
            configurationProvider.clearMemberRole();
            shouldReturn = true;
        }
        // The whole back stack is popped first, so the new screen is the only entry.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Toast.makeText(getActivity(), getString(R.string.msg_membership_added), Toast.LENGTH_SHORT).show();
        if (shouldReturn) {
            navigateToMemberships();
        } else {
            navigateToMembershipRole(result.getMemberRoleId());
        }
    }

    @Override
    public void onRefresh() {
        loadInformations();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_membership_role, container, false);
    }

    public void updateView(int memberRoleId) {
        // Only updates the id used by the next load; no reload is started here.
        this.extraMemberRoleId = memberRoleId;
    }
}
