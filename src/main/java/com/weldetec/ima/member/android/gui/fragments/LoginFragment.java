/*
 * Shows the email and password sign-in form and runs the login request in the background. On
 * attach, the host activity is cast to FragmentCallback, for the progress indicator, and to
 * LoginCallbacks, for the result; those casts are dropped again on detach. attemptLogin validates
 * the form, and performLogin starts an AsyncExecutor that calls the AccountService login method
 * with sEmail and sPassword. The result comes back through onExecuteSucceded or onExecuteFailed. A
 * non-null asyncExecutor marks a request in flight and blocks further attempts until one of those
 * callbacks clears it.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.activities.ActivityUtil;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.fragments.forgotpassword.ForgotPasswordStepOne;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

/**
 * A login screen that offers login via email/password.
 */
public class LoginFragment extends FragmentBase<LoginResponse> {
    /**
     * Created in onAttach and cleared in onDetach, so it exists only while the fragment is
     * attached.
     */
    AccountService accountService;
    LoginCallbacks loginCallbacks;

    /**
     * Used only to show and hide progress; each use is null-checked, so a result that arrives
     * after detach does not throw.
     */
    FragmentCallback activityCallback;

    // Values for email and password at the time of the login attempt.
    private String sEmail;
    private String sPassword;

    // UI references.
    private EditText viewEmail;
    private EditText viewPassword;
    private Button viewForgottPassword;
    private Button viewAddMembershipCard;
    private ImageView mImageLogo;
    private ImageView mImageSubwaist;

    /**
     * Counts taps on the logo image; see the listener in loadInternalViews.
     */
    private int clickCounter = 0;

    // The callbacks through which this fragment communicates with the containing activity
    public interface LoginCallbacks {
        /**
         * Receives the member role id from a successful LoginResponse.
         */
        void userLoggedIn(int role);
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the host activity does not implement
        // FragmentCallback and LoginCallbacks.
        activityCallback = (FragmentCallback) activity;
        loginCallbacks = (LoginCallbacks) activity;
        accountService = new AccountService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCallback = null;
        loginCallbacks = null;
        accountService = null;
    }

    @Override
    protected void loadInternalViews(View view) {

        // Set up the login form.
        viewEmail = (EditText) view.findViewById(R.id.email);
        // Prefills the form with the email saved by onExecuteSucceded after the last successful
        // login.
        viewEmail.setText(configurationProvider.getLatestEmailUsed());


        viewPassword = (EditText) view.findViewById(R.id.password);

        viewForgottPassword = (Button) view.findViewById(R.id.button_forgott_password);

        mImageLogo = (ImageView) view.findViewById(R.id.image_cardskipper);
        mImageLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before the increment, so the server URL toast appears only on the
                // seventh tap; later taps push the counter past 6 and show nothing.
                if (clickCounter == 6) {
                    Toast.makeText(getActivity(), ConfigurationProvider.getInstance().getServerUrl(), Toast.LENGTH_LONG).show();
                }
                clickCounter++;
            }
        });
        mImageSubwaist = (ImageView) view.findViewById(R.id.image_login_subwaist);

        viewAddMembershipCard = (Button) view.findViewById(R.id.button_add_membership);

        // Any editor action on the password field, such as the keyboard's done or enter action,
        // submits the form; returning true consumes the action.
        viewPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                attemptLogin();
                return true;
            }
        });

        viewForgottPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForgotPassword();
            }
        });

        viewAddMembershipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateFragment(AddMemberFragment.newInstance(true), true, null);
            }
        });

        view.findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        // The logo is decoded downsampled to the width and height given in integer resources, then
        // cached under the cardskipper_logo key as well as shown.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.drawable.cardskipper_primary_logo, getInteger(R.integer.application_logo_width), getInteger(R.integer.application_logo_height));

        configurationProvider.mBitmapCache.put(R.drawable.cardskipper_logo,  bitmap);
        mImageLogo.setImageBitmap(bitmap);
    }

    @Override
    protected void activityCreated(Bundle bundle) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Do nothing
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    protected void loadNewData() {

    }

    @Override
    protected void loadSavedData(Bundle savedInstanceState) {
    }



    /**
     * Attempts to sign in with the account specified by the login form.
     * If there are form errors (missing fields), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {
        // A request is already running, so repeated taps or editor actions are ignored until
        // onExecuteSucceded or onExecuteFailed resets asyncExecutor.
        if (asyncExecutor != null) {
            return;
        }

        // Reset errors.
        viewEmail.setError(null);
        viewPassword.setError(null);

        // Store values at the time of the login attempt.
        sEmail = viewEmail.getText().toString();
        sPassword = viewPassword.getText().toString();

        // Both fields are checked so that every empty field shows its error at once. The email
        // check runs last, so when both are empty, focus lands on the email field, the first field
        // on the form.
        boolean cancel = false;
        View focusView = null;

        // Check for a non-empty password
        if (TextUtils.isEmpty(sPassword)) {
            viewPassword.setError(getString(R.string.error_empty_field));
            focusView = viewPassword;
            cancel = true;
        }

        // Check for a non-empty email address.
        if (TextUtils.isEmpty(sEmail)) {
            viewEmail.setError(getString(R.string.error_empty_field));
            focusView = viewEmail;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first form field with an error.
            focusView.requestFocus();
        } else {
            performLogin(false);
        }
    }

    private void performLogin(boolean alternateId) {

        if (activityCallback != null) {
            // The progress indicator is shown before the request starts and is hidden only in the
            // result callbacks.
            activityCallback.showProgress(getString(R.string.progress_signing_in), true);
        }


        try {

            // The executor runs AccountService's login method with the fragment as listener. The
            // arguments passed to executeOnExecutor, here email then password, are handed to that
            // method.
            asyncExecutor = new AsyncExecutor<>(AccountService.getLoginMethod(), this, accountService);
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), sEmail, sPassword);

        } catch (Exception ex) {

            // Any exception while building or starting the request is reported in a dialog that
            // carries the exception message.
            showAlertDialog(R.string.application_config_name, ex.getMessage(), R.drawable.ic_action_error);
        }
    }

    private void onForgotPassword() {
        navigateFragment(new ForgotPasswordStepOne(), true, null);
    }

    @Override
    public void onExecuteSucceded(LoginResponse loginResponse) {
        // Clearing the executor first re-enables attemptLogin for any later login.
        asyncExecutor = null;

        if (activityCallback != null) {
            activityCallback.hideProgress();
        }

        // While detached there is no activity to notify, so the result is dropped.
        if (loginCallbacks == null) {
            return;
        }

        if (sEmail != null) {

            // Only the email is saved; loadInternalViews reads it back to prefill the form next
            // time.
            configurationProvider.setLatestEmailUsed(sEmail);
        }

        //ACTIVATE CORRECT ICON
        ActivityUtil.INSTANCE.ActivateAlias(loginResponse.getAppIcon(), getActivity());

        // Hands the role id to the host activity, which decides where to go after login.
        loginCallbacks.userLoggedIn(loginResponse.getMemberRoleId());
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum responseEnum, String message) {
        asyncExecutor = null;
        if (activityCallback != null) {
            activityCallback.hideProgress();
        }

        // A rejected login moves focus back to the email field; for every failure type, the server
        // message is then shown in a dialog.
        if (responseEnum == Enums.ResponseEnum.UNAUTHORIZED) {

            viewEmail.requestFocus();
        }

        showAlertDialog(R.string.title_sign_in, message, R.drawable.ic_action_warning);
    }

}
