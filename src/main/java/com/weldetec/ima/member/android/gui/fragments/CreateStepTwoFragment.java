/*
 * Second step of account creation: it takes the MembershipRequest verified in the previous step
 * from its arguments, collects name, email and a password typed twice, and submits them in the
 * background as one CreateAccountRequest. A non-null asyncExecutor blocks a second submit until a
 * result arrives. On success the entered email is remembered, an app icon alias named by the
 * response is activated, and the host activity is told the user is logged in with the returned
 * member role.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.activities.ActivityUtil;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

public class CreateStepTwoFragment extends FragmentBase<CreateAccountResponse> {
    /**
     * Argument key under which the verified request is stored as a Parcelable.
     */
    public static final String EXTRA_MEMBERSHIP_REQUEST = "EXTRA_MEMBERSHIP_REQUEST";
    EditText mFirstname;
    EditText mLastname;
    EditText mEmail;
    EditText mPassword;
    EditText mPasswordTwo;
    Button mContinue;
    ImageView mSubwaist;
    /**
     * This field and mLoggedInCallback are both the host activity, cast in onAttach, so the host
     * must implement FragmentCallback and LoginFragment.LoginCallbacks or attaching throws
     * ClassCastException.
     */
    FragmentCallback mFragmentCallbacks;
    LoginFragment.LoginCallbacks mLoggedInCallback;
    /**
     * A new instance is created on each attach.
     */
    AccountService userService;

    /**
     * Read from the arguments in activityCreated; null when the fragment has no arguments.
     */
    MembershipRequest currentRequest;

    public static CreateStepTwoFragment getInstance(MembershipRequest request){
        CreateStepTwoFragment fragment = new CreateStepTwoFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MEMBERSHIP_REQUEST, request);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Does nothing while a request is in flight; the progress indicator is shown before the
     * executor is built.
     */
    private void save(CreateAccountRequest request) {
        if (asyncExecutor != null) {
            return;
        }
        mFragmentCallbacks.showProgress(getString(R.string.msg_creating_membership_card), true);

        try {
            asyncExecutor = new AsyncExecutor<>(AccountService.getcreateAccountMethod(), this, userService);
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), request);
        } catch (NoSuchMethodException ex) {
            showAlertDialog(R.string.title_create_account, "bad method getcreateAccountMethod()", R.drawable.ic_action_error);
        }
    }

    /**
     * Fields are checked top to bottom and the first empty one stops validation, so only one error
     * shows at a time. Passwords are compared exactly, so "abc" and "abc " do not match and the
     * error lands on the second field.
     */
    private void validateAndSave() {
        String mFirstNameText = mFirstname.getText().toString();
        String mLastNameText = mLastname.getText().toString();
        String mEmailText = mEmail.getText().toString();
        String mPasswordText = mPassword.getText().toString();
        String mPasswordTwoText = mPasswordTwo.getText().toString();

        if (TextUtils.isEmpty(mFirstNameText)) {
            mFirstname.setError(getString(R.string.error_empty_field));
            return;
        }
        if (TextUtils.isEmpty(mLastNameText)) {
            mLastname.setError(getString(R.string.error_empty_field));
            return;
        }
        if (TextUtils.isEmpty(mEmailText)) {
            mEmail.setError(getString(R.string.error_empty_field));
            return;
        }
        if (TextUtils.isEmpty(mPasswordText)) {
            mPassword.setError(getString(R.string.error_empty_field));
            return;
        }
        if (TextUtils.isEmpty(mPasswordTwoText)) {
            mPasswordTwo.setError(getString(R.string.error_empty_field));
            return;
        }

        if (!mPasswordText.equals(mPasswordTwoText)) {
            mPasswordTwo.setError(getString(R.string.error_passwords_does_not_match));
            return;
        }

        CreateAccountRequest createAccountRequest = new CreateAccountRequest();

        createAccountRequest.setMembership(currentRequest);
        createAccountRequest.seteMail(mEmailText);
        createAccountRequest.setFirstname(mFirstNameText);
        createAccountRequest.setLastname(mLastNameText);
        // Either password field could be used here, since they were just checked to be equal.
        createAccountRequest.setPassword(mPasswordTwoText);
        createAccountRequest.setDeviceId(configurationProvider.getDeviceId());

        save(createAccountRequest);
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null){
            currentRequest = arguments.getParcelable(EXTRA_MEMBERSHIP_REQUEST);
        }
    }

    @Override
    protected void loadInternalViews(View view) {
        mFirstname = (EditText) view.findViewById(R.id.edittext_firstname);
        mLastname = (EditText) view.findViewById(R.id.edittext_lastname);
        mEmail = (EditText) view.findViewById(R.id.edittext_email);
        mPassword = (EditText) view.findViewById(R.id.edittext_password);
        mPasswordTwo = (EditText) view.findViewById(R.id.edittext_password_two);
        mContinue = (Button) view.findViewById(R.id.button_continue);
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave();
            }
        });
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadNewData() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mLoggedInCallback = (LoginFragment.LoginCallbacks) activity;
        mFragmentCallbacks = (FragmentCallback) activity;
        userService = new AccountService();
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum response, String message) {
        // Clearing asyncExecutor lets the user submit again after the error.
        asyncExecutor = null;
        mFragmentCallbacks.hideProgress();
        showAlertDialog(R.string.title_create_account, message, R.drawable.ic_action_error);
    }

    @Override
    public void onExecuteSucceded(CreateAccountResponse accountResponse) {
        asyncExecutor = null;
        if (mLoggedInCallback == null) return;
        String latestEmailUsed = mEmail.getText().toString();
        if (latestEmailUsed != null) configurationProvider.setLatestEmailUsed(latestEmailUsed);

        ActivityUtil.INSTANCE.ActivateAlias(accountResponse.getAppIcon(), this.getActivity());

        mLoggedInCallback.userLoggedIn(accountResponse.getMemberRoleId());
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_create_account_three, container, false);
        return view;
    }
}
