/*
 * Shows the member codes returned by MembershipService as a list grouped by member, without any
 * editing. loadNewData calls initiateViews, which starts a background call unless one is already
 * pending. onExecuteSucceded flattens the response into one header per member followed by one row
 * per organisation and sets a new MembershipAdapter on the list. The IFragmentCallback methods
 * report no OK button and no changes, and performSave does nothing.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MembershipAdapter;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.types.Item;
import com.weldetec.ima.member.android.types.membership.MembershipPassworHeader;
import com.weldetec.ima.member.android.types.membership.MembershipPasswordRow;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipGetMyMemberPasswordResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class MemberCodesFragment extends FragmentBase<MembershipGetMyMemberPasswordResponse> implements IFragmentCallback {
    ListView mCodesList;
    MembershipAdapter mAdapter;

    @Override
    protected void loadInternalViews(View parent) {
        mCodesList = (ListView) parent.findViewById(R.id.listview_member_codes);
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings_codes, container, false);
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {

    }

    public static MemberCodesFragment newInstance() {
        return new MemberCodesFragment();
    }

    @Override
    protected void loadNewData() {
        initiateViews();
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onExecuteSucceded(MembershipGetMyMemberPasswordResponse result) {
        // Clearing the executor lets a later initiateViews start a new load.
        asyncExecutor = null;

        // Flattens the nested response in order. Example: two members with two and one
        // organisations give five items: header, row, row, header, row.
        ArrayList<Item> items = new ArrayList<>();

        for (MembershipGetMyMemberPasswordResponse.MembershipMemberPassword password : result.members) {
            items.add(new MembershipPassworHeader(password.fullname));

            for (MembershipGetMyMemberPasswordResponse.MembershipMemberOrgResponseRow row : password.organisations)
                items.add(new MembershipPasswordRow(row));
        }
        // A new adapter is built on every successful load and replaces the previous one.
        mAdapter = new MembershipAdapter(getActivity(), 0, items);
        mCodesList.setAdapter(mAdapter);
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum status, String message) {
        // Cleared so a later initiateViews can load again.
        asyncExecutor = null;
        showAlertDialog(R.string.title_error, message, R.drawable.ic_action_error);
    }

    @Override
    public void initiateViews() {
        // Guard so repeated calls while a load is pending do not start a second request.
        if (asyncExecutor != null) return;

        try {
            asyncExecutor = new AsyncExecutor<>(
                    MembershipService.getMemberPasswordsMethod(),
                    this,
                    new MembershipService());
            // The service method takes no arguments, so none are passed.
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor());
        } catch (NoSuchMethodException e) {
            showAlertDialog(R.string.title_error, e.getMessage(), R.drawable.ic_action_error );
        }
    }

    @Override
    public String getOKButtonText(Context c) {
        return null;
    }

    @Override
    public boolean showOKButton() {
        return false;
    }

    @Override
    public boolean performSave() {
        // Nothing here can be edited, so saving never starts and always reports false.
        return false;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean hasChanged() {
        return false;
    }


}
