package com.weldetec.ima.member.android.gui.fragments.forgotpassword;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.activities.LoginActivity;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.fragments.LoginFragment;
import com.weldetec.ima.member.android.util.BitmapUtils;
import com.weldetec.ima.member.types.Enums;

/**
 * Step two of password recovery. It shows the logo and offers a sign-in menu action that leads
 * back to the login screen.
 */
public class ForgotPasswordStepTwo extends FragmentBase {
	
	ImageView mLogoImage;
	ImageView mSubwaist;

	@Override
	protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
		
		return inflater.inflate(R.layout.fragment_forgot_password_two, container, false);
	}
	
	@Override
	protected void loadInternalViews(View view) {
		
		// Get the logo view
		mLogoImage = (ImageView)view.findViewById(R.id.image_forgotpass_logo);
		
		// Decode the logo scaled to the application logo size
		Bitmap logoBitmap = BitmapUtils.decodeSampledBitmapFromResource(this.getResources(), 
				R.drawable.cardskipper_logo, getInteger(R.integer.application_logo_width), getInteger(R.integer.application_logo_height));
		
		// Apply the logo
		mLogoImage.setImageBitmap(logoBitmap);
		
	}

	@Override
	protected void loadNewData() {
		
		// Not used
	}

	@Override
	protected void loadSavedData(Bundle savedInstanceState) {
		
		// Not used
	}
	
	/**
	 * Sign in event is triggered
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Sign in option selected
		if (item.getItemId() == R.id.ic_action_sign_in) {
			
			// Finds the login fragment
			Fragment loginFragment = getFragmentManager().findFragmentByTag(LoginActivity.MAIN_FRAGMENT);
			
			// If login fragment is not found, create a new one
			if (loginFragment == null) {
				
				// A new login fragment is built only when none is registered under
				// LoginActivity.MAIN_FRAGMENT. Otherwise the existing instance is reused, so there
				// is never a second copy.
				loginFragment = new LoginFragment();
				
			}
			
			// Navigate to fragment
			navigateFragment(loginFragment, false, LoginActivity.MAIN_FRAGMENT);
			
			// Returning true marks the item as handled, so it is not passed on to other handlers.
			return true;
		}
		
		// Every other menu item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}
	
    // Adds the sign in action to the menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // This menu supplies the ic_action_sign_in item that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.action_bar_sign_in, menu);
    }	
	
	@Override
	protected void activityCreated(Bundle savedInstanceState) {
		
		// Not used
	}

	@Override
	public void onExecuteFailed(Enums.ResponseEnum responseStatus, String content) {
		
		// Not used
	}

	@Override
	public void onExecuteSucceded(Object content) {
		
		// Not used
	}
}
