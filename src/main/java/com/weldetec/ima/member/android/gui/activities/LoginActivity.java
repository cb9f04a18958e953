/*
 * Gives the base activity its layout and the frame that fragments go into, and places the start
 * fragment on a fresh start. When the login fragment reports a sign-in, userLoggedIn passes the
 * role to MainActivity and closes this activity. Fragments that navigate go through
 * navigateToFragment with no tag; the menu and main-fragment callbacks do nothing here.
 */
package com.weldetec.ima.member.android.gui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.ActivityBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.fragments.LoginFragment;
import com.weldetec.ima.member.android.gui.fragments.LoginOrCreateFragment;

/**
 * Hosts the sign-in screens, starting with the phone login. A finished sign-in opens MainActivity
 * with the member role id.
 */
public class LoginActivity extends ActivityBase implements FragmentCallback, LoginFragment.LoginCallbacks {

    /**
     * Tag that the start fragment is added under.
     */
    public static final String MAIN_FRAGMENT = "login_main_fragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getFragmentFrameId() {
        return R.id.content_frame;
    }

    @Override
    protected int getViewIdBelowProgress() {
        return R.id.content_frame;
    }

    @Override
    protected void loadViews() {
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState) {
        // A restored activity already has its fragments back from the saved state, so adding the
        // start fragment again would put a second copy on top.
        if (savedInstanceState == null)
            navigateFragment(new LoginOrCreateFragment(), false, MAIN_FRAGMENT);
    }

    @Override
    public void userLoggedIn(int role) {
        // The key "MemberRoleId" must match the key MainActivity reads the role from.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("MemberRoleId", role);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back in MainActivity does not return to
        // it.
        finish();
    }

    @Override
    public void navigateToFragment(Fragment fragment, boolean addToBackstack) {
        navigateFragment(fragment, addToBackstack, null);
    }

    @Override
    public void setMainFragment(Fragment fragment) {
    }

    @Override
    public void hideTopMenu(boolean b, boolean visible) {
    }
}
