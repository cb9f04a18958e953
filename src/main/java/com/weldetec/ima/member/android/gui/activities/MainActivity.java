/*
 * Hosts the app's screens as fragments in the content_frame container and switches between a
 * member list, a membership role screen, settings and an add-member screen. On creation it reads
 * three integer extras from the launching intent, picks the first screen from them and stores the
 * current role id in the shared ConfigurationProvider. The back key and the home button clear the
 * fragment back stack and rebuild the screen from that stored role id. Fragments call back through
 * the hide/show methods to toggle the refresh button, the add menu item and the action bar. Each
 * resume refreshes the notification banner and starts a login attempt on a background thread.
 */
package com.weldetec.ima.member.android.gui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.base.ActivityBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.base.callbacks.MainActivityCallback;
import com.weldetec.ima.member.android.gui.fragments.AddMemberFragment;
import com.weldetec.ima.member.android.gui.fragments.FragmentInformations;
import com.weldetec.ima.member.android.gui.fragments.FragmentSingleInformation;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.gui.fragments.settings.SettingsFragment;
import com.weldetec.ima.member.android.gui.views.CustomTextView;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;

import java.lang.ref.SoftReference;
import java.util.Set;
import java.util.concurrent.Executors;

public class MainActivity extends ActivityBase implements FragmentCallback, AdapterView.OnItemClickListener {
  
  /**
   * Result codes are matched against resultCode, not requestCode, in onActivityResult; only 10 and
   * 11 have cases there.
   */
  public static final int MAIN_ACTIVITY_RESULT_ID = 10;

  public static final int MAIN_ACTIVITY_RESULT_CONSUME_ID = 11;

  public static final int MAIN_ACTIVITY_RESULT_GIFTCARD_ID = 12;

  public static final int MAIN_ACTIVITY_RESULT_DISCOUNT_ID = 13;

  /**
   * Tag given to the home-level screen: the member list, or the role screen when a role id is
   * stored.
   */
  public static String MAIN_FRAGMENT_TAG = "main_tag";

  public androidx.appcompat.app.ActionBar mActionBar;

  Set<SoftReference<Bitmap>> mReusableBitmaps;

  FrameLayout mFrame;

  ImageView mHeaderImage;

  /**
   * Banner shown while notifications for the app are disabled; tapping it opens the system
   * notification settings.
   */
  CustomTextView mTextViewPushInactive;

  ImageButton mButtonRefresh;
  ImageButton mButtonAddMember;

  /**
   * Set in onCreateOptionsMenu and null until the menu exists, so hideAdd and showAdd do nothing
   * before then.
   */
  MenuItem addMember;

  AccountService mAccountService = null;
  /**
   * Applied to the add item each time the options menu is rebuilt.
   */
  boolean mShowAddItem = true;
  MembershipService mMemberService = null;

  /********************Protected*****************/

  @Override
  protected void createServices() {
    mAccountService = new AccountService();
  }

  /******************Public********************************/

  @Override
  public void hideAdd() {
    // invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which applies the new
    // flag to the item.
    if (addMember != null) {
      mShowAddItem = false;
      invalidateOptionsMenu();
    }
  }

  @Override
  public void hideRefresh() {
    if (mButtonRefresh != null)
      mButtonRefresh.setVisibility(View.GONE);
  }

  @Override
  public void hideTopMenu(boolean tabs, boolean refresh) {
    // Only the refresh flag is consulted, and it hides the whole action bar rather than a single
    // button.
    if (refresh) {
      mActionBar.hide();
    }
  }

  @Override
  public void setMainFragment(Fragment fragment) {
  }

  @Override
  public void showAdd() {
    if (addMember != null) {
      mShowAddItem = true;
      invalidateOptionsMenu();
    }
  }

  @Override
  public void showRefresh() {
    if (mButtonRefresh != null)
      mButtonRefresh.setVisibility(View.VISIBLE);
  }

  @Override
  public void navigateToFragment(Fragment to, boolean custombar) {
    // A member list is navigated with custombar false and the main tag; any other fragment gets
    // custombar true and no tag.
    boolean isMembership = (to instanceof MembershipsFragment);
    navigateFragment(to, !isMembership, isMembership ? MAIN_FRAGMENT_TAG : null);
  }

  /*****************Private*******************************/

  @Override
  protected void loadViews() {
    // The home button shows a custom icon; selecting it arrives as android.R.id.home in
    // onOptionsItemSelected, which clears the back stack.
    mActionBar = getSupportActionBar();
    mActionBar.setDisplayHomeAsUpEnabled(true);
    mActionBar.setHomeAsUpIndicator(R.drawable.ic_action_home);

    mFrame = (FrameLayout) findViewById(R.id.content_frame);
    mTextViewPushInactive = (CustomTextView) findViewById(R.id.textview_push_inactive);
    mTextViewPushInactive.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // opens the system notification settings of this app
        final Intent i = new Intent();
        i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // Above N_MR1 (API 25) the settings screen reads the package from the provider extra;
        // older versions expect app_package and app_uid.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
          i.putExtra("android.provider.extra.APP_PACKAGE", getApplication().getPackageName());
        } else {
          i.putExtra("app_package", getApplication().getPackageName());
          i.putExtra("app_uid", getApplication().getApplicationInfo().uid);
        }
        startActivity(i);

      }
    });

    // Checked again in onResume, so the banner reflects a change made in the system settings
    // screen.
    UpdatePushEnabled();

  }

  private void UpdatePushEnabled() {
    if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
      mTextViewPushInactive.setVisibility(View.VISIBLE);
    } else {
      mTextViewPushInactive.setVisibility(View.GONE);
    }
  }

  /**
   * Picks the start screen from the intent ids. Example: (5,2,9) stores role 0 and opens the
   * member list with MemberRoleId=5, InfoTypeId=2, InfoId=9; (5,0,0) stores 5 and opens the role
   * screen for 5; (0,0,0) stores 0 and opens an empty member list.
   */
  private void navigateToFirstView(final int memberRoleId, final int extraInfoTypeId, final int extraInfoId) {

    mConfigProvider.getPreferences();
    Bundle data = new Bundle();
    boolean withInformationData = false;

    // Only when all three ids are non-zero is the stored role id reset to 0; memberRoleId is
    // already non-zero inside this branch.
    if (memberRoleId != 0 && extraInfoTypeId != 0 && extraInfoId != 0) {
      mConfigProvider.saveCurrentMemberRoleId(0);
      if (0 != memberRoleId)
        withInformationData = true;
    } else {
      mConfigProvider.saveCurrentMemberRoleId(memberRoleId);
    }

    if (memberRoleId != 0 && !withInformationData) {
      navigateToMembershipRole(memberRoleId, false);
    } else {
      if (withInformationData) {
        data.putInt("MemberRoleId", memberRoleId);
        data.putInt("InfoTypeId", extraInfoTypeId);
        data.putInt("InfoId", extraInfoId);
      }
      navigateToMembers(data, false);
    }
  }

  private void navigateToMembers(Bundle bundle, boolean custombar) {
    // Clears the back stack first so the member list becomes the only screen.
    popBackStack();
    MembershipsFragment fragment = new MembershipsFragment();
    if (bundle != null)
      fragment.setArguments(bundle);
    navigateFragment(fragment, custombar, MAIN_FRAGMENT_TAG);
  }

  private void navigateToMembershipRole(int id, boolean custombar) {
    // Returns early when a role screen is already shown, so a second one is not stacked on top.
    if (mCurrentFragment instanceof MembershipRoleFragment)
      return;
    // The role screen gets the main tag only when a role id is stored, that is, when it is the
    // home screen.
    navigateFragment(MembershipRoleFragment.newInstance(id), custombar, !homeIsMemberships() ? MAIN_FRAGMENT_TAG : null);
  }

  /**
   * The count is taken once before the loop and popBackStackImmediate() runs once per entry. The loop stops as soon
   * as the activity is destroyed, since fragment transactions cannot run then.
   */
  private void popBackStack() {
    try {
      int count = getSupportFragmentManager().getBackStackEntryCount();
      for (int i = 0; i < count; i++) {

        if (isDestroyed())
          return;
        else {
          getSupportFragmentManager().popBackStackImmediate();
        }

      }

      // Re-reads the fragment in the frame so mCurrentFragment matches what remains after popping;
      // any exception from the fragment manager is swallowed and the subtitle is still cleared.
      mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
    } catch (Exception e) {
      // muss nicht angezeigt werden
    }
    mActionBar.setSubtitle(null);
  }

  private boolean homeIsMemberships() {
    // A stored role id of 0 means the member list is the home screen.
    return ConfigurationProvider.getInstance().getMemberRoleId() == 0;
  }

  private boolean shouldDisplayCustombar() {
    return false;
  }

  /********************Activity*****************/

  @Override
  protected void onActivityCreated(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // Missing extras default to 0, which navigateToFirstView treats as not given.
    final int memberRoleId = intent.getIntExtra("MemberRoleId", 0);
    final int infoTypeId = intent.getIntExtra("InfoTypeId", 0);
    final int infoId = intent.getIntExtra("InfoId", 0);
    Log.d("2. Extrafragment", "MemberRoleId=" + memberRoleId + ":ExtraInfoTypeId=" + infoTypeId + ":ExtraInfoId=" + infoId);

    setupActionBar();
    navigateToFirstView(memberRoleId, infoTypeId, infoId);

    // Runs the orientation handling once with the current configuration so action bar visibility
    // matches the starting orientation.
    onConfigurationChanged(getResources().getConfiguration());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Refresh button and progress are hidden before any result is handled.
    hideRefresh();
    hideProgress();
    // Code 10 reloads a shown single information view with true; code 11 clears the back stack
    // back to the root screen.
    switch (resultCode) {
      case MAIN_ACTIVITY_RESULT_ID:
        if (mCurrentFragment != null && mCurrentFragment instanceof FragmentSingleInformation) {
          ((FragmentSingleInformation) mCurrentFragment).loadInformations(true);
        }
        break;
      case MAIN_ACTIVITY_RESULT_CONSUME_ID:
        popBackStack();

        if (mCurrentFragment != null && mCurrentFragment instanceof FragmentInformations) {
        }
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedState) {
    super.onRestoreInstanceState(savedState);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (getResources() == null)
      return;

    Configuration configuration = getResources().getConfiguration();
    if (configuration == null)
      return;
    // In landscape each attached fragment hides the action bar; onConfigurationChanged shows it
    // again except for a role screen in landscape.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (mActionBar != null) {
        mActionBar.hide();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The current fragment gets the first say: returning false consumes the press and the activity
    // does nothing else.
    MainActivityCallback mainActivityCallback = (MainActivityCallback) mCurrentFragment;
    if (!mainActivityCallback.onBackPressed())
      return;
    Fragment oldCurrent = mCurrentFragment;
    super.onBackPressed();
    // super.onBackPressed pops one entry, so the shown fragment is read again from the frame.
    mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
    int memberRoleId = ConfigurationProvider.getInstance().getMemberRoleId();

    // With a stored role id, leaving any screen other than a single information view clears the
    // whole stack and shows the role screen for that id as home. Example: stored 7, back from
    // settings → stack cleared, role 7 shown with the main tag; an existing role fragment is
    // reused after updateView.
    if ((memberRoleId != 0 && !(mCurrentFragment instanceof FragmentSingleInformation))) {
      getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      if (mCurrentFragment instanceof MembershipRoleFragment) {
        MembershipRoleFragment f = (MembershipRoleFragment) mCurrentFragment;
        f.updateView(memberRoleId);
      } else {
        mCurrentFragment = MembershipRoleFragment.newInstance(memberRoleId);
      }
      navigateFragment(mCurrentFragment, false, MAIN_FRAGMENT_TAG);
    }
    // Coming back into a single information view keeps the title from getTitle(). Other non-role screens
    // are locked to portrait. The role screen may rotate when a role id is stored. With no stored
    // role id, leaving a role screen opens the member list, except when leaving a single
    // information view.
    if (!(oldCurrent instanceof FragmentSingleInformation) && (mCurrentFragment instanceof FragmentSingleInformation)) {
      mActionBar.setTitle(mActionBar.getTitle());
    } else if (!(mCurrentFragment instanceof MembershipRoleFragment)) {
      mActionBar.setTitle(getString(R.string.application_config_name));
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    } else if (memberRoleId != 0) {
      mActionBar.setTitle(getString(R.string.application_config_name));
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    } else if (!(memberRoleId == 0 && oldCurrent instanceof FragmentSingleInformation)) {
      mActionBar.setTitle(getString(R.string.application_config_name));
      navigateToMembers(new Bundle(), false);
    } else {
      mActionBar.setTitle("");
    }

    // shouldDisplayCustombar returns false, so the bar is hidden here only when the frame holds no
    // fragment.
    if (mCurrentFragment == null || shouldDisplayCustombar())
      mActionBar.hide();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {

    super.onConfigurationChanged(newConfig);
    // A role screen in landscape gets the full height without the action bar; every other case
    // shows it.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && mCurrentFragment instanceof MembershipRoleFragment) {
      mActionBar.hide();
    } else {
      mActionBar.show();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.action_bar_actions, menu);
    // Keeps the item so hideAdd and showAdd can toggle it later through invalidateOptionsMenu.
    addMember = menu.findItem(R.id.ic_action_add);
    addMember.setVisible(mShowAddItem);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    Fragment fragment = null;
    boolean custombar = false;
    // Settings opens untagged with custombar true; add member is pushed through the current
    // fragment's own manager; home clears the back stack to the root screen and resets the title.
    switch (item.getItemId()) {
      case R.id.ic_action_settings:
        fragment = new SettingsFragment();
        mActionBar.show();
        custombar = true;
        break;
      case R.id.ic_action_add:
        Fragment addMember = AddMemberFragment.newInstance(false);
        // Request code 1 lets AddMemberFragment report back to the fragment that was shown when
        // the add item was selected.
        addMember.setTargetFragment(mCurrentFragment, 1);
        navigateFragmentWithManager(addMember, true, "add_fragment", mCurrentFragment.getFragmentManager());
        break;
      case android.R.id.home:
        popBackStack();
        mActionBar.setTitle(getString(R.string.application_config_name));
        break;
    }
    if (fragment != null) {
      navigateFragment(fragment, custombar, null);
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The shared cache is closed when the activity is destroyed.
    CacheService.getInstance().close();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Later getIntent calls return the new extras; the screen is not navigated again here.
    setIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    UpdatePushEnabled();
    // Each resume creates a new single-thread executor and starts a login attempt with the literal
    // string "null" as its only parameter.
    new LoginTokenTask().executeOnExecutor(Executors.newSingleThreadExecutor(), "null");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void setupActionBar() {
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

  }

  /**
   * Runs AccountService.tryLogin off the main thread with the first parameter as the login code.
   */
  public class LoginTokenTask extends AsyncTask<String, Void, ExecutionResult<LoginResponse>> {

    @Override
    protected void onCancelled() {
    }

    @Override
    protected ExecutionResult<LoginResponse> doInBackground(String... params) {

      // Logs the code received as the first parameter before the login call.
      Log.d("Extra loginCode", params[0]);
      AccountService accountService = new AccountService();
      return accountService.tryLogin(params[0]);
    }

    @Override
    protected void onPostExecute(ExecutionResult<LoginResponse> result) {

    }
  }

  @Override
  protected int getViewIdBelowProgress() {
    // Progress is placed relative to the same content_frame that holds the fragments.
    return R.id.content_frame;
  }

  @Override
  protected int getFragmentFrameId() {
    // navigateFragment and findFragmentById in this class both work on this container.
    return R.id.content_frame;
  }
}
