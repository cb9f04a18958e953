/*
 * First step of adding a membership card or creating an account: the user enters a member code and
 * picks a birthdate, which are checked and then sent for verification in the background.
 * validateAndContinue builds currentRequest and starts an AsyncExecutor, and both onExecute
 * callbacks clear it again, so a non-null asyncExecutor marks a verification in flight. If the
 * verify response carries terms, VerifyTermsFragment is shown with this fragment as its target;
 * otherwise onAccepted runs at once. onAccepted either moves on to CreateStepTwoFragment when
 * isCreatingAccount is set, or hands currentRequest back to the target fragment through
 * onActivityResult.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipVerifyResponse;
import com.weldetec.ima.member.types.Enums;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;

/**
 * The FragmentBase type argument is the result type that onExecuteSucceded receives from the
 * verify call.
 */
public class AddMemberFragment extends FragmentBase<MembershipVerifyResponse> implements VerifyTermsFragment.IVerifyCallback {
    /**
     * Intent extra key under which setResult stores the verified MembershipRequest for the target
     * fragment.
     */
    public static final String EXTRA_ADD_REQUEST = "EXTRA_ADD_REQUEST";
    /**
     * Request and result codes that setResult passes to the target's onActivityResult; both are 1.
     */
    public static final int FRAGMENT_REQUEST_CODE = 1;
    public static final int FRAGMENT_RESULT_CODE_ACCEPTED = 1;
    /**
     * Argument key read in activityCreated to set isCreatingAccount.
     */
    public static final String EXTRA_CREATING_ACCOUNT = "EXTRA_CREATING_ACCOUNT";
    /**
     * Kept across clicks so that a reopened picker starts at the date last shown in it rather than
     * at the default.
     */
    DatePickerDialog datePickerDialog;

    /**
     * Calendar.getInstance starts at the current moment and only year, month and day are replaced,
     * so the Date keeps the current time of day; the month stays zero-based, as both DatePicker
     * and Calendar use it.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year =  datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }
    Button mButtonContinue;
    TextView infoText;
    EditText mMemberCode;
    EditText mBirthdate;
    ImageView mLogo;
    FragmentCallback mCallbacks;
    /**
     * Set by validateAndContinue before the verify call and reused by onAccepted and
     * onExecuteSucceded, so it must exist before either of them runs.
     */
    MembershipRequest currentRequest;

    boolean isCreatingAccount = false;


    /**
     * The flag travels in the fragment arguments, so it is still available when activityCreated
     * reads it after the fragment is recreated.
     */
    public static AddMemberFragment newInstance(boolean isCreatingAccount){
        AddMemberFragment fragment = new AddMemberFragment();
        Bundle arguments = new Bundle();

        arguments.putBoolean(EXTRA_CREATING_ACCOUNT, isCreatingAccount);
        fragment.setArguments(arguments);

        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void openYearView(DatePicker datePicker) {
        try {
            Field mDelegateField = datePicker.getClass().getDeclaredField("mDelegate");
            mDelegateField.setAccessible(true);
            Object mDelegate = mDelegateField.get(datePicker);
            Method datePopupCalendarModeMethod = mDelegate.getClass().getDeclaredMethod("setCurrentView",
                    int.class);
            datePopupCalendarModeMethod.setAccessible(true);
            // 1 opens the year view
            datePopupCalendarModeMethod.invoke(mDelegate, 1);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * Calls the target fragment's onActivityResult directly rather than going through the
     * framework, so a target fragment must have been set on this fragment beforehand.
     */
    private void setResult(){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADD_REQUEST, currentRequest);
        getTargetFragment().onActivityResult(FRAGMENT_REQUEST_CODE, FRAGMENT_RESULT_CODE_ACCEPTED, intent);
    }

    /**
     * Returns at once while a verification is in flight. Member code is checked before birthdate,
     * so when both are empty only the birthdate field shows the error.
     */
    private void validateAndContinue() {
        try{
            if (asyncExecutor != null) {
                return;
            }

            String membercode =  mMemberCode.getText().toString();
            String birthdate = mBirthdate.getText().toString();

            EditText text = null;

            String message = null;

            if (TextUtils.isEmpty(membercode)){
                text = mMemberCode;
                message = getString(R.string.error_empty_field);
            }
            if (TextUtils.isEmpty(birthdate)){
                text = mBirthdate;
                message = getString(R.string.error_empty_field);
            }

            if (text != null){
                text.setError(message);
                return;
            }

            currentRequest = new MembershipRequest();
            // Parses with the same yyyy-MM-dd pattern that the picker writes; hand-typed text such
            // as 01/02/2000 throws ParseException, which the catch below swallows, ending the
            // attempt before any progress is shown.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(mBirthdate.getText().toString());
            currentRequest.setBirthdate(date);
            currentRequest.setMemberCode(membercode);

            // The progress indicator opened here is closed again in onExecuteFailed or
            // onExecuteSucceded.
            mCallbacks.showProgress(getString(R.string.title_validates) + "...", true);


            if (asyncExecutor != null) {
                return;
            }

            try {
                // This fragment is passed as the listener, and its onExecute callbacks reset
                // asyncExecutor; every attempt gets its own single-thread executor.
                asyncExecutor = new AsyncExecutor<>(MembershipService.getVerifyAccountMethod(), this, new MembershipService());
                asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), currentRequest);
            } catch (NoSuchMethodException ex) {
                showAlertDialog(R.string.title_create_account, "bad method getVerifyAccountMethod()", R.drawable.ic_action_error);
            }



        }catch (ParseException pEx){

        }
    }


    /**
     * Without arguments, isCreatingAccount keeps its false default.
     */
    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        if (actionBar != null) actionBar.setTitle(R.string.title_mebership_card);
        Bundle arguments = getArguments();
        if (arguments != null){
            isCreatingAccount = arguments.getBoolean(EXTRA_CREATING_ACCOUNT);
        }
        mCallbacks.hideAdd();
    }

    @Override
    protected void loadInternalViews(View view) {
        mButtonContinue =(Button) view.findViewById(R.id.button_continue);
        mBirthdate = (EditText) view.findViewById(R.id.edittext_birthdate);
        mBirthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any dialog exists, the picker opens on today's month and day in the year
                // 2000; after that, it opens on whatever the previous dialog's picker last showed.
                Calendar dateCal = Calendar.getInstance();
                int year = 2000;
                int month = dateCal.get(Calendar.MONTH);
                int day = dateCal.get(Calendar.DAY_OF_MONTH);

                if(datePickerDialog != null){
                    year = datePickerDialog.getDatePicker().getYear();
                    month = datePickerDialog.getDatePicker().getMonth();
                    day = datePickerDialog.getDatePicker().getDayOfMonth();
                }

                datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogStyle,  new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Date date = getDateFromDatePicker(view);

                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        mBirthdate.setText(dateFormat.format(date));
                    }
                }, year, month,day);

                // The year view is forced only when the API level is exactly N.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    openYearView(datePickerDialog.getDatePicker());
                }

                datePickerDialog.show();
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.getDatePicker().setSpinnersShown(true);
            }
        });

        mMemberCode = (EditText) view.findViewById(R.id.edittext_membercode);
        infoText = (TextView) view.findViewById(R.id.textview_info_text);

        mButtonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndContinue();
            }
        });

        mLogo = (ImageView) view.findViewById(R.id.image_cardskipper);

        // Reuses the cached logo unless it is missing or recycled; in that case it decodes a
        // down-sampled copy at the configured logo size, and the put then stores whichever bitmap
        // is used.
        Bitmap bitmap = configurationProvider.mBitmapCache.get(R.drawable.cardskipper_logo);
        if (bitmap == null || bitmap.isRecycled()){
            bitmap = BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.drawable.cardskipper_logo, getInteger(R.integer.application_logo_width), getInteger(R.integer.application_logo_height));
        }

        configurationProvider.mBitmapCache.put(R.drawable.cardskipper_logo, bitmap);
        mLogo.setImageBitmap(bitmap);
    }


    @Override
    protected void loadSavedData(Bundle savedInstanceState) {
    }

    @Override
    protected void loadNewData() {

    }

    @Override
    public void onAccepted() {
        if (isCreatingAccount){
            Fragment fragment = CreateStepTwoFragment.getInstance(currentRequest);
            navigateFragment(fragment, true, null);
        }

        if (!isCreatingAccount){
            setResult();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof FragmentCallback)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        mCallbacks = (FragmentCallback) activity;
        mCallbacks.hideAdd();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (actionBar != null) actionBar.setTitle(null);
        mCallbacks.showAdd();
    }

    @Override
    public void onExecuteFailed(Enums.ResponseEnum response, String message) {
        mCallbacks.hideProgress();
        asyncExecutor = null;
        showAlertDialog(R.string.title_create_account, message, R.drawable.ic_action_error);
    }

    @Override
    public void onExecuteSucceded(MembershipVerifyResponse membershipResponse) {
        mCallbacks.hideProgress();
        asyncExecutor = null;

        if (membershipResponse == null){
            if (isCreatingAccount) {
                Fragment fragment = CreateStepTwoFragment.getInstance(currentRequest);
                navigateFragment(fragment, true, null);
                return;
            }
        }

        if (membershipResponse != null && membershipResponse.getTerms() != null && !membershipResponse.getTerms().isEmpty()){
            Fragment fragment = VerifyTermsFragment.getInstance(membershipResponse);
            fragment.setTargetFragment(this, 1);
            navigateFragment(fragment, true, null);
        } else {
            onAccepted();
        }
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_create_account_one, container, false);

    }
}
