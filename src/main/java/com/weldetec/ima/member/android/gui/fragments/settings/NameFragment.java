/*
 * Edits the signed-in user's first and last name and sends the change to EditAccountService.
 * activityCreated fills both fields from the cached user held by configurationProvider, copies
 * that user into an EditPersonRequest, and only then attaches text watchers that set
 * dataHasChanged. performSave checks that both names are non-empty, writes them into the request,
 * shows progress and calls save(), which runs the edit-name method on an AsyncExecutor. The result
 * returns to onExecuteSucceded or onExecuteFailed, and both hide the progress and clear
 * asyncExecutor so another save can run. currentUser must be set by initiateView before
 * performSave runs.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.cache.type.UserCache;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.EditAccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditPersonRequest;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

public class NameFragment extends FragmentBase<EditAccountResponse> implements IFragmentCallback {
    EditText mFirstname;
    EditText mLastname;
    FragmentCallback mCallbacks;
    IChildCallback mParentCallback;
    NameFragment me;
    EditAccountService editAccountService;
    EditPersonRequest currentUser;
    /**
     * Reported to the host through hasChanged(); any edit in either field sets it, and
     * initiateView resets it.
     */
    boolean dataHasChanged = false;
    boolean isShowing = true;

    public static NameFragment newInstance() {
        return new NameFragment();
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        initiateView(configurationProvider.getCurrentUser());
        editAccountService = new EditAccountService();
        setListeners();
        actionBar.setSubtitle(R.string.title_settings_name);
    }

    @Override
    public boolean hasChanged() {
        return dataHasChanged;
    }

    @Override
    public boolean showOKButton() {
        return true;
    }

    @Override
    public String getOKButtonText(Context c) {
        return null;
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup c) {
        return inflater.inflate(R.layout.fragment_settings_name, c, false);
    }

    @Override
    protected void loadNewData() {

    }

    @Override
    protected void loadSavedData(Bundle saveInstanceState) {
    }

    /**
     * Fails fast with IllegalStateException if the activity lacks FragmentCallback, because
     * hideProgress and showProgress are called on it later. The parent cast throws
     * ClassCastException if the parent fragment is not an IChildCallback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof FragmentCallback)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
        mCallbacks = (FragmentCallback)activity;
        mParentCallback = (IChildCallback)getParentFragment();
        me = this;
    }

    @Override
    protected void loadInternalViews(View view) {
        mFirstname = (EditText) view.findViewById(R.id.input_firstname);
        mLastname = (EditText) view.findViewById(R.id.input_lastname);
    }

    /**
     * Skips the refresh when no user is cached, so the fields and request keep their earlier
     * values.
     */
    @Override
    public void initiateViews() {
        if (configurationProvider.getCurrentUser() != null) {
            initiateView(configurationProvider.getCurrentUser());
        }
    }

    private void setListeners() {
        mFirstname.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable e) {
                dataHasChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mLastname.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable e) {
                dataHasChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onExecuteSucceded(EditAccountResponse value) {
        mCallbacks.hideProgress();
        asyncExecutor = null;
        Toast.makeText(getActivity(), "Anv\u00e4ndare sparad", 5).show();
        mParentCallback.onSaveComplete();

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum errorReason, String errorMessage) {
        mCallbacks.hideProgress();
        asyncExecutor = null;
        // MESSAGEERROR shows the invalid-password text with the error icon. Any other status shows
        // the text given by its own resource id with the warning icon.
        int errorText = errorReason == Enums.ResponseEnum.MESSAGEERROR ? R.string.error_invalid_password : errorReason.getResourceId();
        int icon = errorReason == Enums.ResponseEnum.MESSAGEERROR ? R.drawable.ic_action_error : R.drawable.ic_action_warning;
        showAlertDialog(R.string.title_edit_account, errorText, icon);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Both fields are checked, and the first-name check runs last, so when both are empty only
     * mFirstname shows the error. Returns true once save() has been called, even if save()
     * returned at once because a request was still pending.
     */
    @Override
    public boolean performSave() {
        String firstname = mFirstname.getText().toString();
        String lastname = mLastname.getText().toString();

        TextView errorView = null;
        String errorText = null;
        if (lastname.isEmpty()) {
            errorView = mLastname;
            errorText = getString(R.string.error_empty_field);
        }

        if (firstname.isEmpty()) {
            errorView = mFirstname;
            errorText = getString(R.string.error_empty_field);
        }

        if (errorView != null) {
            // only the first empty field gets the error
            errorView.setError(errorText);
            return false;
        }
        currentUser.setFirstName(firstname);
        currentUser.setLastname(lastname);
        mCallbacks.showProgress(getString(R.string.progress_saving_user), true);
        save();
        return true;
    }

    /**
     * A non-null asyncExecutor means a save is still running, so the call is ignored. Any
     * exception while building or starting the executor is shown as a dialog instead of being
     * thrown.
     */
    private void save() {
        if (asyncExecutor != null)
            return;
        try {
            asyncExecutor = new AsyncExecutor<>(EditAccountService.geteditNameMethod(), this, editAccountService);
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), currentUser);
        }
        catch (Exception e) {
            this.showAlertDialog(R.string.title_settings, e.getMessage(), R.drawable.ic_action_error);
        }
    }

    /**
     * A fresh request is built from the cache each time, so edits that were never saved are
     * dropped. setText fires the text watchers once they are attached, so dataHasChanged is reset
     * last.
     */
    private void initiateView(UserCache userCache) {
        currentUser = new EditPersonRequest(userCache);
        mFirstname.setText(userCache.getFirstname());
        mLastname.setText(userCache.getLastname());
        dataHasChanged = false;
    }
}
