/*
 * Lets the user edit their email address inside a parent settings fragment that drives it through
 * IFragmentCallback. activityCreated fills the field from the cached current user and wraps that
 * user in an EditEmailRequest; a text watcher sets dataHasChanged, which hasChanged reports.
 * performSave checks the field, copies it into the request, shows progress and calls save, which
 * runs the edit-email service method in the background. onExecuteSucceded or onExecuteFailed then
 * hide progress and clear asyncExecutor so another save can start. After a successful save the
 * parent is told through IChildCallback and the data cache is cleared.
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
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.EditAccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditEmailRequest;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

public class EmailFragment extends FragmentBase<EditAccountResponse> implements IFragmentCallback {
    /**
     * Refers to this fragment and is passed as the result callback when save builds the executor.
     */
    EmailFragment me;
    EditAccountService editAccountService;
    EditText mEmail;
    View hidePanel;
    boolean dataHasChanged = false;
    boolean isShowing  = true;
    EditEmailRequest currentUser;
    FragmentCallback mCallbacks;
    IChildCallback mParentCallback;

    /**
     * The flag is reset after setText because, once the watcher is attached, setText itself fires
     * afterTextChanged and would mark the form as changed.
     */
    private void initiateView(UserCache aUser) {
        currentUser = new EditEmailRequest(aUser);
        mEmail.setText(aUser.getEmail());
        dataHasChanged = false;
    }

    @Override
    protected void loadInternalViews(View parent) {
        mEmail = (EditText) parent.findViewById(R.id.input_email);
        hidePanel = parent.findViewById(R.id.email_hide_panel);
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings_email, container, false);
    }

    /**
     * The activity must implement FragmentCallback or attaching fails with IllegalStateException.
     * The parent fragment is cast to IChildCallback without a check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mCallbacks = (FragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        mParentCallback = (IChildCallback) getParentFragment();
        me = this;
    }

    public static EmailFragment newInstance(){
        return new EmailFragment();
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadNewData() {

    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // Filling the field before setListeners means the initial setText is not counted as a user
        // edit.
        initiateView(configurationProvider.getCurrentUser());
        editAccountService = new EditAccountService();
        setListeners();
        actionBar.setSubtitle(getString(R.string.title_email));
    }

    @Override
    public void onExecuteSucceded(EditAccountResponse result) {
        mCallbacks.hideProgress();
        // Clearing the executor reopens the guard in save.
        asyncExecutor = null;
        Toast.makeText(getActivity(), getString(R.string.msg_user_updated), 5).show();
        mParentCallback.onSaveComplete();
        CacheService.getInstance().clearDataCache();
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum status, String message) {
        mCallbacks.hideProgress();
        asyncExecutor = null;

        // MESSAGEERROR carries a server text shown as an error; any other status is shown as a
        // warning using the status's own string resource.
        if (status == Enums.ResponseEnum.MESSAGEERROR)
            showAlertDialog(R.string.title_edit_account, message, R.drawable.ic_action_error);
        else
            showAlertDialog(R.string.title_edit_account, status.getResourceId(), R.drawable.ic_action_warning);
    }

    private void setListeners(){
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataHasChanged = true;
            }
        });

    }


    /**
     * Reloads the cached user, discarding unsaved edits and resetting the changed flag.
     */
    @Override
    public void initiateViews(){
        initiateView(configurationProvider.getCurrentUser());
    }

    private void save(){
        // Only one save may run at a time; a second call while one is pending does nothing.
        if(asyncExecutor != null) return;
        try {
            asyncExecutor = new AsyncExecutor<>(
                    EditAccountService.geteditEmailMethod(),
                    me,
                    editAccountService);
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), currentUser);
        } catch (Exception ex){
            showAlertDialog(R.string.title_settings, ex.getMessage(), R.drawable.ic_action_error );
        }
    }

    @Override
    public String getOKButtonText(Context c) {
        return null;
    }

    @Override
    public boolean showOKButton() {
        return true;
    }

    @Override
    public boolean performSave() {

        TextView errorView=null;
        String errorText = null;

        String email = mEmail.getText().toString();

        if(email.isEmpty()) {
            errorView = mEmail;
            errorText = getString(R.string.error_empty_field);
        }

        if (errorView != null) {
            errorView.setError(errorText);
            return false;
        } else {
            currentUser.setEmail(email);
            mCallbacks.showProgress(getString(R.string.progress_saving_user), true);
            save();
            return true;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean hasChanged() {
        // Set by any text edit since the field was last filled from the cache.
        return dataHasChanged;
    }
}
