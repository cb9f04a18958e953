/*
 * Base list fragment that remembers its host activity. It delegates view creation to setMainLayout
 * and then loadInternalViews. After the activity is created it takes the host's support action
 * bar, turns on the options menu, and calls activityCreated. Unlike FragmentBase, it navigates by
 * replacing R.id.content_frame itself, and it does not update any fragment tracked by the host.
 */
package com.weldetec.ima.member.android.gui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.fragments.dialog.CustomAlertDialog;
import com.weldetec.ima.member.android.util.AsyncExecutor;

public abstract class ListFragmentBase<O> extends ListFragment implements AsyncExecutor.ExecuteCallback<O> {

    /**
     * Set in onAttach, so it exists before onCreateView and onActivityCreated run.
     */
    protected Activity mActivity;

    protected AsyncExecutor asyncExecutor;
    protected AppCompatActivity parentActivity;
    protected ActionBar actionBar;

    /***
     * General Methods
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }
    //--- Life cycle - Activity

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be an AppCompatActivity, or this cast throws.
        parentActivity = (AppCompatActivity) this.getActivity();

        actionBar = parentActivity.getSupportActionBar();

        setHasOptionsMenu(true);

        // Call ustom methods
        activityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = setMainLayout(inflater, container);

        loadInternalViews(mainView);

        return mainView;
    }

    protected void showAlertDialog(int title, int message, int icon) {

        DialogFragment alertDialog = CustomAlertDialog.newInstance(title, message, icon);

        // The dialog is shown under the tag "dialog".
        alertDialog.show(this.getFragmentManager(), "dialog");
    }

    protected void showAlertDialog(int title, String message, int icon) {

        DialogFragment alertDialog = CustomAlertDialog.newInstance(title, message, icon);

        alertDialog.show(this.getFragmentManager(), "dialog");
    }

    /**
     * Switches the support progress bar between indeterminate and determinate mode.
     */
    protected void showActionBarProgress(boolean doWork) {
        if (doWork) {
            ((AppCompatActivity) getActivity()).setSupportProgressBarIndeterminate(true);
        } else {
            ((AppCompatActivity) getActivity()).setSupportProgressBarIndeterminate(false);
        }
    }

    //****************************************************************************************************************************
    // Ui related
    //****************************************************************************************************************************

    protected void navigateFragment(Fragment fragment, Bundle args, boolean addToBackStack) {

        // Existing arguments are kept when args is null.
        if (args != null) {
            fragment.setArguments(args);
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (addToBackStack) {
            // The back stack entry uses the fragment's current tag, which is null for a fragment
            // that was never added.
            fragmentTransaction.addToBackStack(fragment.getTag());
        }

        // Always targets R.id.content_frame, so the host layout must contain that container.
        fragmentTransaction.replace(R.id.content_frame, fragment).commit();
    }

    protected abstract View setMainLayout(LayoutInflater layoutInflater, ViewGroup container);

    protected abstract void loadInternalViews(View mainView);

    protected abstract void activityCreated(Bundle savedInstanceState);

}
