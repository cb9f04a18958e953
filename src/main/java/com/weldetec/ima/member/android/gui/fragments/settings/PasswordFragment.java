/*
 * Provides a password-change form with current, new and repeated-new fields. performSave validates
 * the input and copies both passwords into an EditPasswordRequest built from the cached current
 * user. save then sends that request through EditAccountService on a background executor. On
 * success the handler shows a toast and tells the parent fragment that the save is complete; on
 * failure it shows an alert. hasChanged reports whether the new-password field was edited since
 * the form was last reset.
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
import com.weldetec.ima.member.android.webapi.types.accountdata.EditPasswordRequest;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

public class PasswordFragment extends FragmentBase<EditAccountResponse> implements IFragmentCallback {
    FragmentCallback mCallbacks;
    PasswordFragment me;
    /**
     * Set by any edit of the new-password field and reset by initiateView.
     */
    boolean dataHasChanged = false;
    boolean isShowing = false;
    IChildCallback mParentCallback;

    /**
     * Built from the user cache; performSave writes both passwords into it before save sends it.
     */
    EditPasswordRequest currentUser;

    EditAccountService editAccountService;

    EditText mCurrentPassword;
    EditText mNewPassword;
    EditText mNewPasswordAgain;

    private void initiateView(UserCache cache) {
        currentUser = new EditPasswordRequest(cache);
        mNewPassword.setText(null);
        mCurrentPassword.setText(null);
        mNewPasswordAgain.setText(null);
        // The reset must come last: once the listener is attached, clearing mNewPassword above
        // fires afterTextChanged and sets the flag to true.
        dataHasChanged = false;
    }

    public static PasswordFragment newInstance() {
        return new PasswordFragment();
    }

    private void save() {
        // A save requested while another is pending returns at once, so only one request is in
        // flight at a time.
        if (asyncExecutor != null) return;

        try {
            asyncExecutor = new AsyncExecutor<>(EditAccountService.geteditPasswordMethod(), this, editAccountService);
            // The request object is passed as the executor's argument.
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), currentUser);
        } catch (Exception ex) {
            // Any exception while the request is set up or started is shown as an alert with its
            // message.
            showAlertDialog(R.string.title_settings,
                    ex.getMessage(),
                    R.drawable.ic_action_error);
        }
    }

    private void setListeners() {

        mNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataHasChanged = true;
            }
        });
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // This needs the EditTexts bound by loadInternalViews. It also runs before setListeners,
        // so this first clearing does not mark the form as changed.
        initiateView(configurationProvider.getCurrentUser());
        editAccountService = new EditAccountService();
        setListeners();
        me = this;
        actionBar.setTitle(R.string.title_settings_password);
    }

    @Override
    public boolean showOKButton() {
        return true;
    }

    @Override
    public String getOKButtonText(Context context) {
        return null;
    }

    @Override
    public boolean hasChanged() {
        return dataHasChanged;
    }

    @Override
    public void initiateViews() {
        initiateView(configurationProvider.getCurrentUser());
    }

    @Override
    protected void loadInternalViews(View mainView) {
        mCurrentPassword = (EditText) mainView.findViewById(R.id.input_current_password);
        mNewPassword = (EditText) mainView.findViewById(R.id.input_new_password);
        mNewPasswordAgain = (EditText) mainView.findViewById(R.id.input_new_password_again);
    }

    @Override
    protected void loadNewData() {

    }

    @Override
    protected void loadSavedData(Bundle resultData) {

    }

    @Override
    public boolean performSave() {
        String currentPassword = mCurrentPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();
        String newPasswordVerify = mNewPasswordAgain.getText().toString();

        // The match check comes first. For example, "abc" and "abd" clear both new fields, set the
        // same error on each, focus the first field and abort.
        if (!newPassword.equals(newPasswordVerify)) {
            mNewPassword.setText("");
            mNewPasswordAgain.setText("");
            mNewPassword.setError(getString(R.string.error_passwords_does_not_match));
            mNewPasswordAgain.setError(getString(R.string.error_passwords_does_not_match));
            mNewPassword.requestFocus();
            return false;
        }
        TextView focusView = null;
        String error = null;

        // Only the current password is checked for emptiness; matching new passwords pass even if
        // both are empty.
        if (currentPassword.isEmpty()) {
            error = getString(R.string.error_empty_field);
            focusView = mCurrentPassword;
        }
        if (focusView != null) {
            focusView.setError(error);
            return false;
        }
        currentUser.setPassword(newPassword);
        currentUser.setCurrentPassword(currentPassword);
        // Progress is shown here, and the result handlers hide it.
        mCallbacks.showProgress(getString(R.string.progress_saving_user), true);
        save();
        // Returns true once the request is handed to save, even if save returned early; the
        // outcome arrives later in onExecuteSucceded or onExecuteFailed.
        return true;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum status, String message) {
        mCallbacks.hideProgress();
        asyncExecutor = null;
        // MESSAGEERROR is shown as the invalid-password string; the server's message text is not
        // displayed.
        if (status == Enums.ResponseEnum.MESSAGEERROR) {
            showAlertDialog(R.string.title_edit_account,
                    R.string.error_invalid_password,
                    R.drawable.ic_action_error);
        } else {
            showAlertDialog(R.string.title_edit_account,
                    status.getResourceId(),
                    R.drawable.ic_action_warning);
        }
    }

    @Override
    public void onExecuteSucceded(EditAccountResponse result) {
        mCallbacks.hideProgress();
        asyncExecutor = null;
        Toast.makeText(getActivity(),
                getString(R.string.msg_user_updated),
                5).show();
        // Notifies the parent fragment captured in onAttach.
        mParentCallback.onSaveComplete();
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings_password, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof FragmentCallback)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
        mCallbacks = (FragmentCallback) activity;
        // Unlike the activity check above, this cast is not guarded, so a parent fragment that
        // does not implement IChildCallback fails with a ClassCastException here.
        mParentCallback = (IChildCallback) getParentFragment();
    }
}
