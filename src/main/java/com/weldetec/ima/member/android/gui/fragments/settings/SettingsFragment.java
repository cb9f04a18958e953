/*
 * Hosts a settings screen whose content frame switches between the button menu and a single child
 * settings page, with a shared save bar below. loadInternalViews creates the buttons fragment and
 * shows it without a back-stack entry. A menu tap calls navigateToFragment, which pushes the child
 * onto the child back stack and sets up the save button from the child's IFragmentCallback. A save
 * tap disables the bar and forwards to the current child. The child reports through
 * onSaveComplete, which pops the child and returns to the menu. The hosting activity must
 * implement FragmentCallback, which is cast in onAttach and used by the other lifecycle methods.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.types.Enums;

/**
 * Fragment that displays settings functions for the users account
 */
public class SettingsFragment extends FragmentBase implements SettingsButtonsFragment.ISettingsButtonCallback, IChildCallback {

    //Callbacks
    FragmentCallback mFragmentCallback;

    //Services
    AccountService loginService;
    CacheService mCacheService;

    //Views
    FrameLayout mFrame;
    Button
            mSave,
            mLogout,
            mEditAccount;

    //Layouts
    LinearLayout mSaveButtonLayout;
    RelativeLayout mWrapperSettings;

    //Local variables
    int buttonLayoutHeight;
    String
            current_tag = "tag_current";

    //Fragment
    SettingsButtonsFragment mSettingsButtonFragment;
    /**
     * Set by navigateToFragment and cleared on save completion or back; performSave and
     * onBackPressed use it to tell a child page from the menu.
     */
    IFragmentCallback mCurrentFragment;

    // Required empty public constructor
    public SettingsFragment() {
    }

    /**
     * Uses mFragmentCallback, so it relies on onAttach having run before this.
     */
    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        //Initiate services
        loginService = new AccountService();

        //Style actionbar
        actionBar.setTitle(getString(R.string.title_settings));
        actionBar.setSubtitle(null);
        mFragmentCallback.hideAdd();
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {
    }

    @Override
    protected void loadNewData() {
    }

    @Override
    protected void loadInternalViews(View settingsLayout) {
        //Create layouts
        mSettingsButtonFragment = SettingsButtonsFragment.newInstance(this);
        mFrame = (FrameLayout) settingsLayout.findViewById(R.id.settings_content_frame);

        //Create save button layout
        mSaveButtonLayout = (LinearLayout) settingsLayout.findViewById(R.id.save_button_layout);
        mWrapperSettings = (RelativeLayout) settingsLayout.findViewById(R.id.wrapper_settings);
        //Add on click listener to save button
        mSave = (Button) settingsLayout.findViewById(R.id.settings_button_save);
        // The bar is re-enabled only in onSaveComplete, so a child that never reports completion
        // leaves it disabled.
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaveButtonLayout.setEnabled(false);
                performSave();
            }
        });

        //Add settings buttons to content frame
        navigateSettingsButton();
    }

    @Override
    public void navigateToFragment(IFragmentCallback fragment) {
        mCurrentFragment = fragment;
        // The cast requires every IFragmentCallback passed here to also be a FragmentBase; adding
        // it to the back stack lets back or save pop it to reveal the menu.
        navigateContent((FragmentBase) fragment, true);

        //Determine which text the save button should show
        String saveButtonText = fragment.getOKButtonText(getActivity());
        // A null label from the child falls back to the generic save text, for example a child
        // without a custom label shows the standard save caption.
        if (saveButtonText != null) {
            mSave.setText(saveButtonText);
        } else {
            mSave.setText(getString(R.string.button_save));
        }
        // A child answering false to showOKButton hides only the button; the bar layout around it
        // is still made visible.
        mSave.setVisibility(fragment.showOKButton() ? View.VISIBLE : View.GONE);
        mSaveButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveComplete() {
        // Called back by the child once it has saved, re-enabling the bar that the save click
        // disabled.
        mSaveButtonLayout.setEnabled(true);
        mCurrentFragment = null;
        // The child's back stack entry goes with it, so no later pop replays it.
        getChildFragmentManager().popBackStack();
        navigateSettingsButton();
    }

    /**
     * Method for navigation between settings buttons and the content
     */
    private void navigateContent(FragmentBase fragment, boolean shouldAddToBackStack) {
        // Replace removes whatever currently fills the content frame. The back-stack entry is
        // named after the fragment's current tag, and commit applies the change asynchronously.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        //Don't add if its the settingButtons fragment
        if (shouldAddToBackStack) {
            ft.addToBackStack(fragment.getTag());
        }

        //Replace the fragment with the newly made fragment
        ft.replace(R.id.settings_content_frame, fragment).commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While settings is shown the host's add and refresh controls stay hidden; pausing
        // restores them and resuming hides them again.
        mFragmentCallback.showRefresh();
        mFragmentCallback.showAdd();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentCallback.hideAdd();
        mFragmentCallback.hideRefresh();
    }

    private void performSave() {
        // With the menu showing there is no current child, so a save tap does nothing beyond
        // disabling the bar.
        if (mCurrentFragment != null) {
            mCurrentFragment.performSave();
        }
    }

    private void navigateSettingsButton() {
        navigateContent(mSettingsButtonFragment, false);
        // Hiding the save bar here keeps it out of sight whenever the menu is the visible content.
        mSaveButtonLayout.setVisibility(View.GONE);
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement FragmentCallback or this cast throws
        // ClassCastException.
        mFragmentCallback = (FragmentCallback) activity;
        mFragmentCallback.hideRefresh();
    }

    /**
     * Returns true when no child page is open. Otherwise it clears the current child, hides the
     * save bar, pops the child back stack and returns false.
     */
    @Override
    public boolean onBackPressed() {
        //Skips child backpressed event if mCurrentFragment is null
        if (mCurrentFragment == null) {
            return true;
        }

        actionBar.setSubtitle(null);
        mCurrentFragment = null;
        mSaveButtonLayout.setVisibility(View.GONE);
        getChildFragmentManager().popBackStack();
        actionBar.setSubtitle(null);
        return false;
    }

    @Override
    public void onExecuteSucceded(Object response) {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum responseCode, String message) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the host's add control when the settings screen is removed, matching the
        // hideAdd calls made while it was shown.
        this.mFragmentCallback.showAdd();
    }
}
