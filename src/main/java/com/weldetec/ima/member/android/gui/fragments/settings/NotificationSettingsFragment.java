/*
 * Loads a list of members, each with its roles, from the information service and shows it as a
 * flat list of header and role rows. Tapping a row flips its checkbox and sends a disable-offer
 * request for that row's role id on a background task. getData runs only while asyncExecutor is
 * null. This fragment is handed to the executor as its callback, and both result handlers hide
 * progress and clear asyncExecutor so that a later load can start. onAttach must have stored the
 * activity's FragmentCallback before any load shows progress.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.adapter.MemberSettingsAdapter;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.fragments.settings.types.IDisplayItem;
import com.weldetec.ima.member.android.gui.fragments.settings.types.OffersMemberHeader;
import com.weldetec.ima.member.android.gui.fragments.settings.types.OffersMemberRoleItem;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.InformationService;
import com.weldetec.ima.member.android.webapi.types.informations.OffersDisabledResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class NotificationSettingsFragment extends FragmentBase<OffersDisabledResponse> implements IFragmentCallback {
    FragmentCallback fragmentCallbacks = null;
    /**
     * Members from the last successful response; the list is replaced on each success.
     */
    List<OffersDisabledResponse.OffersDisabledMember> listData;

    MemberSettingsAdapter mAdapter;
    /**
     * Flattened rows: each member's header is followed directly by that member's role items.
     */
    List<IDisplayItem> mDisplayItems;
    ListView mListView;
    InformationService informationService;

    CustomTextView mInfoTextView;
    IChildCallback mParentCallback;

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // getData and ToggleTask both read this field, so it must be set before either runs.
        informationService = new InformationService();
    }

    @Override
    public String getOKButtonText(Context context) {
        return null;
    }

    @Override
    public boolean hasChanged() {
        return false;
    }

    @Override
    public void initiateViews() {

    }

    @Override
    protected void loadInternalViews(View mainView) {
        mListView = (ListView) mainView.findViewById(R.id.listview_offers_enabled);
        mInfoTextView = (CustomTextView) mainView.findViewById(R.id.textview_communication_info);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckBox offerDisabled = (CheckBox) view.findViewById(R.id.checkbox_offer_disabled);
                // The checkbox is flipped locally before the request is sent; if the request
                // fails, only an alert is shown and the checkbox keeps its new state.
                offerDisabled.setChecked(!offerDisabled.isChecked());
                // The cast relies on the clicked row's tag being a role item's ViewHolder, whose
                // memberRoleId becomes the task's only argument.
                OffersMemberRoleItem.ViewHolder holder = (OffersMemberRoleItem.ViewHolder) view.getTag();
                // Every tap creates its own single-thread executor, so toggles do not wait behind
                // each other or behind a pending load.
                new ToggleTask().executeOnExecutor(Executors.newSingleThreadExecutor(), holder.memberRoleId);
            }
        });
    }

    @Override
    protected void loadNewData() {
        getData();
    }

    @Override
    protected void loadSavedData(Bundle resultData) {
    }

    @Override
    public boolean performSave() {
        return false;
    }

    @Override
    public boolean showOKButton() {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast at attach time, because the progress and result paths call fragmentCallbacks
        // without a null check.
        if (!(activity instanceof FragmentCallback)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
        fragmentCallbacks = (FragmentCallback) activity;
        mParentCallback = (IChildCallback) getTargetFragment();
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings_offers, container, false);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum status, String message) {
        fragmentCallbacks.hideProgress();
        // Clearing the executor reopens the guard in getData.
        asyncExecutor = null;
        // MESSAGEERROR shows the message text as given; any other status is shown through its own
        // string resource.
        if (status == Enums.ResponseEnum.MESSAGEERROR) {
            showAlertDialog(R.string.title_settings,
                    message,
                    R.drawable.ic_action_error);
        } else {
            showAlertDialog(R.string.title_settings,
                    status.getResourceId(),
                    R.drawable.ic_action_warning);
        }
    }

    @Override
    public void onExecuteSucceded(OffersDisabledResponse result) {
        fragmentCallbacks.hideProgress();
        asyncExecutor = null;
        actionBar.setTitle(getActivity().getString(R.string.title_communication) + " - " + result.getType());
        mInfoTextView.setText(String.format(getString(R.string.text_communication_info), result.getType()));
        listData = result.getMembers();
        // For example, two members with 2 and 1 roles give 5 rows: header1, role, role, header2,
        // role.
        mDisplayItems = new ArrayList<>();
        for (OffersDisabledResponse.OffersDisabledMember owner : listData) {
            mDisplayItems.add(new OffersMemberHeader(getActivity().getLayoutInflater(), owner));
            for (OffersDisabledResponse.OffersDisabledRole role : owner.getRoles()) {
                mDisplayItems.add(new OffersMemberRoleItem(role));
            }
        }
        // The first success creates the adapter over mDisplayItems; later successes clear and
        // refill the existing adapter and notify it of the change.
        if (mAdapter == null) {
            mAdapter = new MemberSettingsAdapter(getActivity(), 0, mDisplayItems);
        } else {
            mAdapter.clear();
            for (IDisplayItem item : mDisplayItems) {
                mAdapter.add(item);
            }
            mAdapter.notifyDataSetChanged();
        }
        mListView.setAdapter(mAdapter);
    }

    private void getData() {
        // A load requested while another is pending is ignored.
        if (asyncExecutor != null) return;

        try {
            // Progress is shown before the executor starts; both result handlers hide it again.
            fragmentCallbacks.showProgress("", true);
            asyncExecutor = new AsyncExecutor<>(InformationService.getEditInformationNotificationsMethod(), this, informationService);
            // Any exception while the request is set up or started is swallowed here.
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor());
        } catch (Exception ignored) {
        }
    }

    public static NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    private class ToggleTask extends AsyncTask<Integer, Void, ExecutionResult> {
        @Override
        protected ExecutionResult doInBackground(Integer... id) {
            // Only the first id is used, and the tap handler passes exactly one id.
            return informationService.disableOffer(id[0]);
        }

        @Override
        protected void onPostExecute(ExecutionResult result) {
            // A successful toggle gives no feedback; only a non-OK status shows an alert with the
            // result's error message.
            if (result.getStatus() != Enums.ResponseEnum.OK) {
                showAlertDialog(R.string.title_settings,
                        result.getErrorMessage(),
                        R.drawable.ic_action_error);
            }
        }
    }
}
