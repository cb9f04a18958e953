/*
 * First step of password recovery. It reads the text typed into the email field, shows an inline
 * error if the field is empty, hides the keyboard and sends a ForgotPasswordRequest through an
 * AsyncExecutor on a single-thread executor. The inherited asyncExecutor field acts as a busy
 * flag: performSend sets it when a request starts and returns early while it is set, and
 * onExecuteFailed clears it so the user can try again. Results come back through onExecuteFailed,
 * which shows the error text in a dialog, or through onExecuteSucceded, which moves on to
 * ForgotPasswordStepTwo.
 */
package com.weldetec.ima.member.android.gui.fragments.forgotpassword;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.types.accountdata.ForgotPasswordRequest;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;

public class ForgotPasswordStepOne extends FragmentBase {

	Button mContinue;
	EditText mEmail;
	ImageView mImageLogo;
	ImageView mSubwaist;
	
	@Override
	protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {

		// False leaves attaching the view to the fragment; the container only supplies layout
		// parameters.
		return inflater.inflate(R.layout.fragment_forgot_password_one, container, false);
	}
	
	@Override
	protected void loadInternalViews(View view) {

		// Get views and add listeners
		mEmail = (EditText)view.findViewById(R.id.edittext_email);
		mContinue = (Button)view.findViewById(R.id.button_continue);
		mImageLogo = (ImageView)view.findViewById(R.id.image_forgotpass_logo);
		// Every tap goes through performSend, which ignores taps while a request is running.
		mContinue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				performSend();
				
			}
		});
		
		// Decode the logo scaled to the application logo size
		Bitmap logoBitmap = BitmapUtils.decodeSampledBitmapFromResource(this.getResources(), 
				R.drawable.cardskipper_logo, getInteger(R.integer.application_logo_width), getInteger(R.integer.application_logo_height));
		
		// Apply the logo
		mImageLogo.setImageBitmap(logoBitmap);
	}

	@Override
	protected void loadNewData() {
		
		// Not used
		
	}

	@Override
	protected void loadSavedData(Bundle data) {

		// Not used
		
	}

	@Override
	protected void activityCreated(Bundle data) {
		
		// Set title
		actionBar.setTitle(getString(R.string.title_forgot_password));
		
	}
	
	/**
	 * Perform "Send" function
	 */
	private void performSend() {
		
		// Check if executor is already assigned
		if (asyncExecutor != null) {
			
			// A request is already running, so a second tap does nothing instead of sending a
			// duplicate.
			return;
		}
		
		// Check if mandatory field is filled in
		String username = mEmail.getText().toString();
		// Only an empty field is rejected; whitespace such as " " is not empty and is sent as
		// typed.
		if (TextUtils.isEmpty(username))
		{
			mEmail.setError(getString(R.string.error_empty_field));
			mEmail.requestFocus();
			return;
		}
		
		InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.mEmail.getWindowToken(), 0);
		
		// Create request
		ForgotPasswordRequest accountModel = new ForgotPasswordRequest(username);
		
		try {
			
			// Create new executor
			asyncExecutor = new AsyncExecutor<>(
					AccountService.getforgotPasswordMethod(), this, new AccountService());
			
			// Start thread execution
			asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), accountModel);
			
		} catch (NoSuchMethodException e) {
			
			// If the method lookup throws, asyncExecutor is never assigned, so the user can tap
			// Continue again.
			showAlertDialog(R.string.title_forgot_password, "No such method", R.drawable.ic_action_error);
			
		}
		
	}

	/**
	 * Clearing the field is what lets performSend accept the next tap.
	 */
	@Override
	public void onExecuteFailed(Enums.ResponseEnum responseStatus, String content) {
		
		// Remove reference to async executor
		asyncExecutor = null;
		
		// Creating Async error dialog
		showAlertDialog(R.string.title_forgot_password, content, R.drawable.ic_action_error);
	}

	/**
	 * The response data is not read; any success moves straight on to step two.
	 */
	@Override
	public void onExecuteSucceded(Object data) {
		
		// Navigate to step 2
		navigateFragment(new ForgotPasswordStepTwo(), false, null);

	}
}
