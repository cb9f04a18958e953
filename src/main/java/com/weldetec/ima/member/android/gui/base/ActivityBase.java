/*
 * Base activity that runs a fixed setup order in onCreate. It gets the configuration provider,
 * inflates getLayoutId, calls setupActionBar, finds the progress overlay and the view under it,
 * then calls loadViews, createServices and finally onActivityCreated. So subclass code in the
 * later hooks can rely on the views existing. Fragment navigation replaces the content of
 * getFragmentFrameId and remembers the fragment in mCurrentFragment, which onBackPressed reads.
 * The progress methods fade an overlay in or out and disable input on the view under it. Each
 * destroy closes the shared cache database.
 */
package com.weldetec.ima.member.android.gui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.util.ViewUtils;

public abstract class ActivityBase extends AppCompatActivity {

    //******************************************************************************************************************
    // Properties
    //******************************************************************************************************************

    protected View mViewProgressStatus;
    /**
     * The overlay views are null when the layout lacks those ids, and then the progress methods do
     * nothing.
     */
    protected CustomTextView mViewProgressStatusMessage;
    protected View mViewUnderneath;

    /**
     * The fragment most recently passed to a navigateFragment method.
     */
    protected Fragment mCurrentFragment;
    protected ConfigurationProvider mConfigProvider = null;

    protected Toolbar mToolbar;

    //******************************************************************************************************************
    // Methods
    //******************************************************************************************************************

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // After the default back handling, this removes the tracked fragment unless it is the
        // memberships list. It then clears the field, so the next Back does not remove it again.
        if (mCurrentFragment != null) {
            if (!(mCurrentFragment instanceof MembershipsFragment)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(mCurrentFragment);
                fragmentTransaction.commit();
                mCurrentFragment = null;
            }
        }
    }

    /***
     * General methods
     */

    protected abstract int getFragmentFrameId();
    /**
     * Id of the view that is disabled while progress is shown.
     */
    protected abstract int getViewIdBelowProgress();
    protected abstract int getLayoutId();
    protected abstract void onActivityCreated(Bundle savedInstanceState);
    protected abstract void loadViews();

    protected void setupActionBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mConfigProvider = ConfigurationProvider.getInstance();

        // The layout must be set before the findViewById calls below.
        this.setContentView(getLayoutId());


        setupActionBar();

        mViewProgressStatus = findViewById(R.id.progress_status);
        mViewProgressStatusMessage = (CustomTextView) findViewById(R.id.progress_status_message);
        mViewUnderneath = findViewById(getViewIdBelowProgress());

        loadViews();
        createServices();

        onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every activity destroy, not only when the last one closes.
        CacheService.getInstance().closeDB();
    }

    protected void createServices() {

    }

    /**
     * Navigate to another Fragment
     */
    protected void navigateFragment(Fragment fragment, boolean addToBackStack, String tag) {

        // Does nothing when there is no Application.
        if (getApplication() == null) {
            return;
        }
        super.onPostResume();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (addToBackStack) {
            // The back stack entry is named by the fragment's own current tag, not by the tag
            // parameter. The parameter only names the fragment in the container.
            fragmentTransaction.addToBackStack(fragment.getTag());
        }

        mCurrentFragment = fragment;

        int frameId = getFragmentFrameId();
        if (tag != null) {
            fragmentTransaction.replace(frameId, fragment, tag).commit();
        }
        else {
            fragmentTransaction.replace(frameId, fragment).commit();
        }

    }

    /**
     * Same as the three-argument overload, but uses the given FragmentManager, for example a child
     * manager, with the same frame id.
     */
    protected void navigateFragment(Fragment fragment, boolean addToBackStack, String tag, FragmentManager fragmentManager) {

        if (getApplication() == null) {
            return;
        }
        super.onPostResume();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getTag());
        }

        mCurrentFragment = fragment;

        int frameId = getFragmentFrameId();
        if (tag != null) {
            fragmentTransaction.replace(frameId, fragment, tag).commit();
        }
        else {
            fragmentTransaction.replace(frameId, fragment).commit();
        }
    }

    /**
     * Does the same thing as the overload above.
     */
    protected void navigateFragmentWithManager(Fragment fragment, boolean addToBackStack, String tag, FragmentManager fragmentManager) {

        if (getApplication() == null) {
            return;
        }
        super.onPostResume();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getTag());
        }

        mCurrentFragment = fragment;

        int frameId = getFragmentFrameId();
        if (tag != null) {
            fragmentTransaction.replace(frameId, fragment, tag).commit();
        }
        else {
            fragmentTransaction.replace(frameId, fragment).commit();
        }
    }

    //***********************************************************************
    // Menu
    //***********************************************************************


    public void showRefresh() {
    }

    public void hideRefresh() {
    }

    public void showAdd() {
    }

    public void hideAdd() {
    }

    public void showProgress(boolean bChangeActionBar) {
        showProgressAndMessage(true, null, bChangeActionBar);
    }

    public void showProgress(String progressMessage, boolean bChangeActionBar) {
        showProgressAndMessage(true, progressMessage, bChangeActionBar);
    }

    public void hideProgress() {
        showProgressAndMessage(false, null, true);
    }

    /**
     * The overlay is made visible first so a fade-in can be seen. Alpha then animates to 1 or 0
     * over the platform's short animation time, and the overlay becomes GONE only when a hide
     * ends. The view underneath stays visible, and its input is disabled while progress shows.
     */
    protected void showProgressAndMessage(final boolean show, String progressMessage, boolean bChangeActionBar) {

        if (mViewProgressStatusMessage != null && mViewProgressStatus != null) {

            mViewProgressStatusMessage.setText(progressMessage);

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mViewProgressStatus.setVisibility(View.VISIBLE);

            mViewProgressStatus.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    mViewProgressStatus.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });


            mViewUnderneath.setVisibility(View.VISIBLE);
            ViewUtils.enableDisableView(mViewUnderneath, !show);
        }
    }

}
