/*
 * Shows the entry screen where a member either signs in with a mobile number or switches to the
 * email and password form. The sign-in button replaces this screen with LoginFragment. The
 * registration button sends the number from the IntlPhoneInput widget to the AccountService mobile
 * login method through an AsyncExecutor. On success, MainActivity is started with the member role
 * id. On an UNAUTHORIZED failure, a message is shown and the user is sent to the email form. Other
 * failures show the server message, and pendingDialogResult records a dialog that could not be
 * shown.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.activities.ActivityUtil;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.views.CustomEditText;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

import net.rimoto.intlphoneinput.IntlPhoneInput;

public class LoginOrCreateFragment extends FragmentBase<LoginResponse> {

    CustomEditText mMobile;

    /**
     * Created in activityCreated, which must run before the registration button can send a
     * request.
     */
    AccountService mAccountService;
    FragmentCallback mCallback;
    IntlPhoneInput phoneInputView;

    /**
     * Replaced with a new instance on every onPause. It stays null until the first pause, so a
     * failed dialog is recorded only after the fragment has been paused at least once.
     */
    public PendingDialogResult pendingDialogResult  = null;

    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        mAccountService = new AccountService();
    }

    @Override
    protected void loadInternalViews(View view) {
        Button buttonSignIn = (Button) view.findViewById(R.id.sign_in_button);
        phoneInputView = (IntlPhoneInput) view.findViewById(R.id.my_phone_input);
        Button buttonRegistrationToBackEnd = (Button) view.findViewById(R.id.end_registration_button);
        ImageView imageLogo = (ImageView) view.findViewById(R.id.image_cardskipper);

        // Resets the phone widget to its default state before the user types.
        phoneInputView.setDefault();

        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateFragment(new LoginFragment(), false, null);
            }
        });

        buttonRegistrationToBackEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only when isValid() returns true. Otherwise the user is told to
                // check the number and the selected country.
                if(phoneInputView.isValid()) {
                    String mobile = phoneInputView.getNumber();

                    // A request is already in flight, so this tap is ignored.
                    if (asyncExecutor != null) {
                        return;
                    }

                    mCallback.showProgress(true);

                    try {
                        // The executor calls AccountService's mobile login method with the number
                        // from getNumber as its only argument, and reports back to this fragment.
                        asyncExecutor = new AsyncExecutor<>(AccountService.getLoginMobileMethod(), LoginOrCreateFragment.this, mAccountService);
                        asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), mobile);
                    } catch (Exception ex) {
                        showAlertDialog(R.string.title_error, ex.getMessage(), R.drawable.ic_action_error);
                    }
                } else {
                    // Reached when isValid returns false, for example when the number does not fit
                    // the selected country.
                    showAlertDialog(R.string.title_error, "Enter a valid phone number \n" +
                            "(Make sure you have the right country selected)", R.drawable.ic_action_error);
                }
            }
        });

        Bitmap bitmap = configurationProvider.mBitmapCache.get(R.drawable.cardskipper_logo);

        // The logo is decoded downsampled to the configured logo size, stored in the shared cache
        // under cardskipper_logo, and displayed.
        bitmap = BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.drawable.cardskipper_primary_logo, getInteger(R.integer.application_logo_width), getInteger(R.integer.application_logo_height));

        configurationProvider.mBitmapCache.put(R.drawable.cardskipper_logo, bitmap);
        imageLogo.setImageBitmap(bitmap);
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_login_or_create, container, false);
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
        // Throws ClassCastException if the host activity does not implement FragmentCallback.
        mCallback = (FragmentCallback)activity;
    }

    @Override
    public void onExecuteSucceded(LoginResponse returnObject) {
        mCallback.hideProgress();

        //ACTIVATE CORRECT ICON
        ActivityUtil.INSTANCE.ActivateAlias(returnObject.getAppIcon(), getActivity());

        Intent intent = new Intent(parentActivity, MainActivity.class);
        // The role id travels to MainActivity under the "MemberRoleId" extra key.
        intent.putExtra("MemberRoleId", returnObject.getMemberRoleId());
        startActivity(intent);
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum responseEnum, String message) {
        mCallback.hideProgress();
        // Clearing the executor lets the registration button send a new request.
        asyncExecutor = null;

        if(responseEnum == Enums.ResponseEnum.UNAUTHORIZED){
            // An UNAUTHORIZED response shows the phone-login failure message and then switches to
            // the email and password form.
            showAlertDialog(R.string.title_create_account, getString(R.string.msg_login_failed_phone), R.drawable.ic_action_error);

            navigateFragment(new LoginFragment(), false, null);
        } else {
            try {
                showAlertDialog(R.string.title_create_account, message, R.drawable.ic_action_error);
            } catch (IllegalStateException ese) {
                Log.d("LoginOrCreateFrag", "Exception", ese);
                if(pendingDialogResult != null) {
                    pendingDialogResult.showDialog = true;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A fresh PendingDialogResult is created on each pause so that onExecuteFailed has
        // somewhere to record a dialog it could not show.
        pendingDialogResult = new PendingDialogResult();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
