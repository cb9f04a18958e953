/*
 * Base fragment for screens hosted by an ActivityBase. onCreateView fixes the orientation from
 * canRotate, then delegates inflation and view lookup to the subclass. onActivityCreated takes the
 * host and its action bar, turns on the options menu, calls activityCreated, and then either loads
 * fresh data or restores saved data. Navigation is handed to the host activity, so the host's
 * mCurrentFragment tracking stays accurate. The dialog helpers show a CustomAlertDialog under the
 * tag "dialog".
 */
package com.weldetec.ima.member.android.gui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weldetec.ima.member.android.gui.base.callbacks.MainActivityCallback;
import com.weldetec.ima.member.android.gui.fragments.dialog.CustomAlertDialog;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

public abstract class FragmentBase<O> extends Fragment implements AsyncExecutor.ExecuteCallback<O>, MainActivityCallback {

    //******************************************************************************************************************
    // Properties
    //******************************************************************************************************************

    protected ActivityBase parentActivity;
    protected ActionBar actionBar;

    protected AsyncExecutor asyncExecutor;
    protected ConfigurationProvider configurationProvider;

    //******************************************************************************************************************
    // Methods
    //******************************************************************************************************************


    //****************************************************************************************************************************
    // Menu
    //****************************************************************************************************************************

    @Override
    public boolean onBackPressed() {
        // Default answer for the MainActivityCallback back query. Subclasses override it to change
        // it.
        return true;
    }

    @Override
    public void onRefresh() {

    }

    //****************************************************************************************************************************
    // Ui related
    //****************************************************************************************************************************

    //--- Life cycle
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host is not an ActivityBase.
        parentActivity = (ActivityBase) this.getActivity();

        actionBar = parentActivity.getSupportActionBar();


        setHasOptionsMenu(true);

        // Call ustom methods
        activityCreated(savedInstanceState);

        // A fresh start with hasData false calls both loadNewData() and loadNewData(false). A
        // restored state, or a fresh start where hasData is true, goes to loadSavedData, which
        // then may get a null bundle.
        if (savedInstanceState == null && !hasData()) {
            this.loadNewData();
            this.loadNewData(false);
        } else {
            loadSavedData(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Portrait unless the subclass allows rotation, in which case the sensor decides.
        getActivity().setRequestedOrientation(canRotate() ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        configurationProvider = ConfigurationProvider.getInstance();

        View mainView = setMainLayout(inflater, container);
        loadInternalViews(mainView);
        return mainView;
    }

    /**
     * Returns null and shows nothing when the fragment has no FragmentManager, for example when it
     * is not attached.
     */
    protected DialogFragment showAlertDialog(int title, String message, int icon) {
        DialogFragment alertDialog = CustomAlertDialog.newInstance(title, message, icon);
        FragmentManager fragmentManager = this.getFragmentManager();

        if (fragmentManager == null)
            return null;

        alertDialog.show(this.getFragmentManager(), "dialog");
        return alertDialog;
    }

    protected DialogFragment showAlertDialog(String title, String message, int icon) {

        DialogFragment alertDialog = CustomAlertDialog.newInstance(title, message, icon);
        FragmentManager fragmentManager = this.getFragmentManager();

        if (fragmentManager == null)
            return null;

        alertDialog.show(this.getFragmentManager(), "dialog");

        return alertDialog;
    }


    /**
     * Same as the helpers above, with the message as a string resource id, and no dialog is
     * returned.
     */
    protected void showAlertDialog(int title, int message, int icon) {

        DialogFragment alertDialog = CustomAlertDialog.newInstance(title, message, icon);
        FragmentManager fragmentManager = this.getFragmentManager();

        if (fragmentManager == null)
            return;

        alertDialog.show(this.getFragmentManager(), "dialog");
    }

    /**
     * Navigate to another Fragment
     */
    protected void navigateFragment(Fragment fragment, boolean addToBackStack, String tag) {
        this.parentActivity.navigateFragment(fragment, addToBackStack, tag);
    }

    protected void navigateFragmentWithManager(Fragment fragment, boolean addToBackStack, String tag, FragmentManager fragmentManager) {
        // Uses ActivityBase's four-argument navigateFragment, which puts the fragment into the
        // host's frame through the given manager.
        this.parentActivity.navigateFragment(fragment, addToBackStack, tag, fragmentManager);
    }

    protected int getInteger(int id) {
        return getResources().getInteger(id);
    }

    //****************************************************************************************************************************
    // Abstract
    //****************************************************************************************************************************

    protected abstract View setMainLayout(LayoutInflater layoutInflater, ViewGroup container);

    /**
     * Whether the fragment may follow the sensor orientation instead of staying in portrait.
     */
    protected boolean canRotate() {
        return false;
    }

    protected abstract void activityCreated(Bundle savedInstanceState);

    protected abstract void loadInternalViews(View mainView);

    protected abstract void loadSavedData(Bundle savedInstanceState);

    protected void loadNewData() { }

    protected void loadNewData(boolean bAllReports) { }

    /**
     * False by default, so a fresh start always loads new data unless a subclass reports that it
     * already has some.
     */
    protected boolean hasData() {
        return false;
    }

}
