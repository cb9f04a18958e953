/*
 * Shows the account settings menu inside a parent settings screen and routes each button tap. Each
 * sub-page button creates its child fragment on the first tap, keeps it in a field, and passes it
 * to the parent through ISettingsButtonCallback. That callback is the parent fragment, cast in
 * onAttach. Sign-out and account deletion first ask for confirmation. They then call
 * AccountService on a background thread and, on success, relaunch the app's launch activity or
 * finish the activity. Terms, privacy policy and system notification settings open through
 * intents. onAttach must run before any tap, because the listeners need mFragmentCallback and the
 * tasks need mAccountService.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.databinding.FragmentSettingsButtonsBinding;
import com.weldetec.ima.member.android.gui.activities.HtmlViewActivity;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.Locale;
import java.util.concurrent.Executors;

public class SettingsButtonsFragment extends FragmentBase
{
    //Services
    AccountService mAccountService;

    //Child fragments
    NotificationSettingsFragment mOffersFragment;
    /**
     * Each child page is built on its first tap and reused afterwards, so a second visit gets the
     * same instance with its state; onDestroy clears only the password and email ones.
     */
    PasswordFragment mPasswordFragment;
    EmailFragment mEmailFragment;
    NameFragment mNameFragment;
    MembersFragment mMembersFragment;
    MemberCodesFragment memberCodesFragment;

    //Parent setting
    SettingsFragment parentFragment;

    //Callbacks
    ISettingsButtonCallback mFragmentCallback;

    //Views
    Button
            mEmailSettings,
            mPasswordSettings,
            mEditMembersSettings,
    mOffersSettings,
    mActivatePush,
    mDeleteAccount;


    // Required empty public constructor
    public SettingsButtonsFragment() {
    }

    /**
     * The parent is stored in a plain field on the new instance rather than in a fragment
     * arguments Bundle.
     */
    public static SettingsButtonsFragment newInstance(SettingsFragment parentFragment) {
        SettingsButtonsFragment fragment = new SettingsButtonsFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState)
    {
    }

    @Override
    protected void loadNewData() {
    }

    @Override
    protected void loadInternalViews(View settingButtonsLayout) {
        // Only these five buttons are kept in fields; the delete, logout and name buttons are
        // looked up just to attach listeners.
        mEmailSettings = (Button) settingButtonsLayout.findViewById(R.id.button_setting_email);
        mPasswordSettings = (Button) settingButtonsLayout.findViewById(R.id.button_setting_pwd);
        mEditMembersSettings = (Button) settingButtonsLayout.findViewById(R.id.button_setting_members);
        mOffersSettings = (Button) settingButtonsLayout.findViewById(R.id.button_setting_offers);
        mActivatePush = (Button) settingButtonsLayout.findViewById(R.id.button_activate_push);

        // The result is checked with isEmpty, so getFcmTokenError must return a non-null string;
        // when it is empty the error TextView keeps whatever visibility the layout gives it.
        String error = ConfigurationProvider.getInstance().getFcmTokenError();
        if (!error.isEmpty()) {
            TextView mTvFcmError = (TextView) settingButtonsLayout.findViewById(R.id.tv_fcm_error);
            mTvFcmError.setVisibility(View.VISIBLE);
            // The error text is shown after a fixed label and a line break, for example a label
            // line followed by the raw error message on the next line.
            mTvFcmError.setText("Notisfel support:\n" + error);
        }


        // setCancelable(false) means a tap outside or the back key cannot close the dialog; only
        // OK or Cancel does, and Cancel has a null listener so it just dismisses.
        settingButtonsLayout.findViewById(R.id.button_delete_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsButtonsFragment.this.getActivity())
                        .setTitle(R.string.delete_account_confirm)
                        .setMessage(SettingsButtonsFragment.this.getString(R.string.delete_account_description))
                        .setCancelable(false)
                        .setPositiveButton(SettingsButtonsFragment.this.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each confirmation makes its own single-thread executor, so the
                                // deletion runs on a fresh thread rather than on AsyncTask's
                                // shared serial queue.
                                new DeleteAccountTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                            }
                        })
                        .setNegativeButton(SettingsButtonsFragment.this.getString(R.string.button_cancel), null)
                        .show();
            }

        });

        // Sign-out uses the same confirm-then-run pattern as deletion, and it too gets a new
        // single-thread executor on every OK.
        settingButtonsLayout.findViewById(R.id.button_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsButtonsFragment.this.getActivity())
                        .setTitle(R.string.button_sign_out)
                        .setMessage(SettingsButtonsFragment.this.getString(R.string.text_confirm_logout))
                        .setCancelable(false)
                        .setPositiveButton(SettingsButtonsFragment.this.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new LogoutTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                            }
                        })
                        .setNegativeButton(SettingsButtonsFragment.this.getString(R.string.button_cancel), null)
                        .show();

            }
        });

        // Each sub-page listener follows one pattern. Build the child only if its field is null,
        // give it this fragment's own target fragment with request code 1, then hand the cached
        // instance to the parent for display.
        mEditMembersSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMembersFragment == null) {
                    mMembersFragment = MembersFragment.newInstance();
                    // The target passed on is whatever target this fragment itself was given, so
                    // it may be null when none was set.
                    mMembersFragment.setTargetFragment(getTargetFragment(), 1);
                }
                mFragmentCallback.navigateToFragment(mMembersFragment);
            }
        });

        mEmailSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmailFragment == null) {
                    mEmailFragment = EmailFragment.newInstance();
                    mEmailFragment.setTargetFragment(getTargetFragment(), 1);
                }
                mFragmentCallback.navigateToFragment(mEmailFragment);
            }
        });
        settingButtonsLayout.findViewById(R.id.button_setting_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNameFragment == null) {
                    mNameFragment = NameFragment.newInstance();
                    mNameFragment.setTargetFragment(getTargetFragment(), 1);
                }
                mFragmentCallback.navigateToFragment(mNameFragment);
            }
        });
        mPasswordSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasswordFragment == null) {
                    mPasswordFragment = PasswordFragment.newInstance();
                    mPasswordFragment.setTargetFragment(getTargetFragment(), 1);
                }
                mFragmentCallback.navigateToFragment(mPasswordFragment);
            }
        });
        mOffersSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOffersFragment == null) {
                    mOffersFragment = NotificationSettingsFragment.newInstance();
                    mOffersFragment.setTargetFragment(getTargetFragment(), 1);
                }
                mFragmentCallback.navigateToFragment(mOffersFragment);
            }
        });

        String deviceUUID = ConfigurationProvider.getInstance().getDeviceId();

        // The push button is made visible unconditionally whenever the views are loaded.
        mActivatePush.setVisibility(View.VISIBLE);

    }

    /**
     * This public method and the other View-taking ones below get no listeners in this class; the
     * fragment is passed to the data binding as its presenter in setMainLayout.
     */
    public void activatePush(View v) {
            NavigateToNotificationSettings();
    }

    private void NavigateToNotificationSettings() {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            // N_MR1 is API 25, so only API 26 and later take the first branch and name the package
            // with the platform's app-package extra; API 25 and older get the legacy package and
            // uid extras.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                //for Android 8 and above
                intent.putExtra("android.provider.extra.APP_PACKAGE", parentActivity.getPackageName());
            } else {
                //for older versions
                intent.putExtra("app_package", parentActivity.getPackageName());
                intent.putExtra("app_uid", parentActivity.getApplicationInfo().uid);
            }

            startActivity(intent);
    }

    public void navigateMembershipPasswords(View unusedView) {
        if (memberCodesFragment == null) {
            memberCodesFragment = MemberCodesFragment.newInstance();
            memberCodesFragment.setTargetFragment(getTargetFragment(), 1);
        }
        mFragmentCallback.navigateToFragment(memberCodesFragment);
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating through data binding, instead of a plain inflater, lets the layout reach this
        // fragment as presenter before the root view is returned.
        FragmentSettingsButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_buttons, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    public void showTerms(View view) {
        Intent intent = new Intent(this.getActivity(), HtmlViewActivity.class);
        // The terms address is built from the default locale's language code, so an English locale
        // inserts "en" as the path segment before the terms page.
        intent.setData(Uri.parse("https://memberapp.example/" + Locale.getDefault().getLanguage() + "/villkor"));
        this.getActivity().startActivity(intent);
    }

    public void showPolicy(View view) {
        Intent intent = new Intent(this.getActivity(), HtmlViewActivity.class);
        String language = Locale.getDefault().getLanguage();
        // The policy address is fixed and does not depend on the device language.
        intent.setData(Uri.parse("https://www.memberapp.example/privacy-policy/"));
        this.getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the callback is null, so any navigation listener that still fired would
        // fail rather than reach a detached parent.
        mPasswordFragment = null;
        mEmailFragment = null;
        mFragmentCallback = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment must implement ISettingsButtonCallback. Any other parent throws
        // ClassCastException here, and no parent leaves the field null until the first tap fails.
        mFragmentCallback = (ISettingsButtonCallback) getParentFragment();
        // A new AccountService is created on every attach, so the tasks always use the instance
        // from the latest attach.
        mAccountService = new AccountService();
    }

    /**
     * These service callbacks are no-ops; the sign-out and deletion results are handled in each
     * task's onPostExecute instead.
     */
    @Override
    public void onExecuteSucceded(Object response) {

    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum responseCode, String message) {

    }

    /*
    * Async task that logs user out
    * */
    private class LogoutTask extends AsyncTask<Void, Void, ExecutionResult> {

        @Override
        protected ExecutionResult doInBackground(Void... params) {
            // Runs off the main thread and depends on onAttach having already set mAccountService.
            return mAccountService.logout();
        }

        @Override
        protected void onPostExecute(ExecutionResult result) {
            // Any status other than OK shows an error dialog titled with the sign-out label and
            // the status's own text resource, and leaves the user on this screen.
            if (result.getStatus() != Enums.ResponseEnum.OK) {
                showAlertDialog(R.string.button_sign_out, result.getStatus().getResourceId(), R.drawable.ic_action_error);
                return;
            }
            // If the fragment was detached while the request ran, getActivity is null and the
            // result is silently dropped after a successful logout.
            if (SettingsButtonsFragment.this.getActivity() != null && SettingsButtonsFragment.this.getActivity().getBaseContext() != null) {
                if (ConfigurationProvider.getInstance().hasHoneycomb()) {
                    // Restarts from the package's launch activity with FLAG_ACTIVITY_CLEAR_TASK;
                    // where hasHoneycomb reports false, the current activity is only finished.
                    Intent i = SettingsButtonsFragment.this.getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(SettingsButtonsFragment.this.getActivity().getBaseContext().getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SettingsButtonsFragment.this.startActivity(i);
                } else {
                    SettingsButtonsFragment.this.getActivity().finish();
                }
            }
        }
    }


    /*
    * Async task that delete logged in user account
    * */
    private class DeleteAccountTask extends AsyncTask<Void, Void, ExecutionResult> {

        @Override
        protected ExecutionResult doInBackground(Void... params) {
            // Uses the same shared service instance as logout, so it too needs onAttach to have
            // run first.
            return mAccountService.deleteAccount();
        }

        @Override
        protected void onPostExecute(ExecutionResult result) {
            // A failed deletion shows an error dialog, with the message for MESSAGEERROR and the
            // status's text resource otherwise, and the user stays signed in on this screen.
            if (result.getStatus() != Enums.ResponseEnum.OK) {
                String message = result.getStatus() == Enums.ResponseEnum.MESSAGEERROR ? result.getErrorMessage()
                        : ConfigurationProvider.getInstance().getStringResource(result.getStatus().getResourceId());
                showAlertDialog(R.string.delete_account_confirm, message, R.drawable.ic_action_error);
                return;
            }
            // The restart happens only once the deletion succeeded.
            if (SettingsButtonsFragment.this.getActivity() != null && SettingsButtonsFragment.this.getActivity().getBaseContext() != null) {
                if (ConfigurationProvider.getInstance().hasHoneycomb()) {
                    Intent i = SettingsButtonsFragment.this.getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(SettingsButtonsFragment.this.getActivity().getBaseContext().getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SettingsButtonsFragment.this.startActivity(i);
                } else {
                    SettingsButtonsFragment.this.getActivity().finish();
                }
            }
        }
    }
    /**
     * Callers must pass at least one string, since the first parameter is read as the login code;
     * it uses its own AccountService instead of the fragment's field.
     */
    public class LoginTokenTask extends AsyncTask<String, Void, ExecutionResult<LoginResponse>> {

        @Override
        protected ExecutionResult doInBackground(String... params) {
            String loginCode = params[0];
            Log.d("Extra loginCode", loginCode);
            return new AccountService().tryLogin(loginCode);
        }

        @Override
        protected void onPostExecute(ExecutionResult<LoginResponse> result) {
        }

        @Override
        protected void onCancelled()
        {

        }
    }

    /**
     * The parent settings fragment implements this, receiving the child page to swap into its
     * content frame.
     */
    public interface ISettingsButtonCallback {
        void navigateToFragment(IFragmentCallback fragment);
    }
}
