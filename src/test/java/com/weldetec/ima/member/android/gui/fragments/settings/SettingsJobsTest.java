/*
 * Robolectric tests for the settings jobs reached from MainActivity's settings menu item, run as a
 * signed-in user. openSettings builds the activity, opens SettingsFragment and waits for its
 * SettingsButtonsFragment child; each job button swaps in a child screen whose save hands back to
 * the buttons. Results are checked both on screen and by calling the services directly against the
 * Backend that the app talks to. Backend.stop and Backend.start make requests fail and then
 * recover. tap idles the main looper after each click, so the fragment transactions and dialogs
 * that the click posts exist before the next step.
 */
package com.weldetec.ima.member.android.gui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.activities.HtmlViewActivity;
import com.weldetec.ima.member.android.gui.activities.LoginActivity;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.activities.SplashActivity;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.service.InformationService;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.types.Enums.ResponseEnum;
import com.weldetec.ima.member.types.Enums.RoleInformationImageTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;

/** The settings jobs (J19-J26), from MainActivity's settings menu item, as Anna. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private MainActivity main;
    /**
     * Set by openSettings; child() dereferences it, so openSettings must run before child() or
     * saveAndWait.
     */
    private SettingsFragment settings;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
    }

    private void openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.ic_action_settings);
        TestHost.waitFor(() -> shown() instanceof SettingsFragment);
        settings = (SettingsFragment) shown();
        TestHost.waitFor(() -> child() instanceof SettingsButtonsFragment);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Fragment child() {
        return settings.getChildFragmentManager().findFragmentById(R.id.settings_content_frame);
    }

    private <T extends View> T view(int id) {
        // Searches the whole activity, so it also finds views inside the settings child fragment.
        return main.findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        // Runs the work that the click posts to the main thread, such as fragment transactions and
        // dialogs, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    /** Saves the child screen shown and waits until it hands back to the settings buttons. */
    private void saveAndWait() {
        tap(R.id.settings_button_save);
        TestHost.waitFor(() -> child() instanceof SettingsButtonsFragment);
    }

    private void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String dialogMessage() {
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private ListView loadedList(int id) {
        TestHost.waitFor(() -> view(id) != null && this.<ListView>view(id).getAdapter() != null);
        ListView list = view(id);
        // Without a measure and layout, a ListView creates no child views and getChildAt returns
        // null; the fixed 1000 by 3000 size leaves room for every row in these tests.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Has the app cache the image of Anna's information 105; returns the folder it lies in. */
    private File cacheInformationImage() {
        // Requesting the attachment makes the app save its image under the RoleInfo cache folder,
        // and the wait polls for that file to appear.
        new RoleService().getInfoAttachment(5001, 105, RoleInformationImageTypeEnum.Image.getValue());
        File roleInfo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "RoleInfo");
        TestHost.waitFor(() -> new File(roleInfo, "Image_105_2_5001_TS").exists());
        return roleInfo;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void changedEmailIsUsedAtTheNextLogin() {
        openSettings();
        tap(R.id.button_setting_email);
        type(R.id.input_email, "anna.berg@example.org");
        saveAndWait();

        assertEquals(main.getString(R.string.msg_user_updated), ShadowToast.getTextOfLatestToast());
        // A login with the new address succeeding shows that the change reached the server and not
        // only the local user.
        assertEquals(ResponseEnum.OK, new AccountService().login("anna.berg@example.org", "rowing2024").getStatus());
    }

    @Test
    public void changedEmailDropsTheCachedInformationImages() {
        File roleInfo = cacheInformationImage();
        openSettings();
        tap(R.id.button_setting_email);
        type(R.id.input_email, "anna.berg@example.org");
        saveAndWait();

        // The whole RoleInfo folder is gone, not just the one image.
        assertFalse(roleInfo.exists());
    }

    @Test
    public void changedPasswordKeepsTheSessionAndLogsIn() {
        openSettings();
        String oldToken = TestHost.token();
        tap(R.id.button_setting_pwd);
        type(R.id.input_current_password, "rowing2024");
        type(R.id.input_new_password, "sculling");
        type(R.id.input_new_password_again, "sculling");
        saveAndWait();

        // The password change issues a new token; opening the offers list next shows that the new
        // token still works for authenticated requests.
        assertNotEquals(oldToken, TestHost.token());
        tap(R.id.button_setting_offers);
        loadedList(R.id.listview_offers_enabled);
        assertEquals(ResponseEnum.OK, new AccountService().login("anna@example.org", "sculling").getStatus());
    }

    @Test
    public void changedNameIsKeptAtTheStandIn() {
        openSettings();
        tap(R.id.button_setting_name);
        assertEquals("Anna", this.<EditText>view(R.id.input_firstname).getText().toString());
        type(R.id.input_firstname, "Annie");
        saveAndWait();

        // The new first name must hold both in the locally stored user and in what the server
        // returns on a fresh login.
        assertEquals("Annie", ConfigurationProvider.getInstance().getCurrentUser().getFirstname());
        assertEquals("Annie", new AccountService().login("anna@example.org", "rowing2024").getValue().getFirstname());
    }

    @Test
    public void memberCodesAreListedPerPersonAndOrganisation() {
        openSettings();
        tap(R.id.button_codes);
        ListView list = loadedList(R.id.listview_member_codes);

        // Three rows: row 0 carries the person's name, and rows 1 and 2 carry the organisation and
        // member code of each membership.
        assertEquals(3, list.getCount());
        assertEquals("Anna Berg", text(list.getChildAt(0), R.id.textview_member_name));
        assertEquals("RC-1001", text(list.getChildAt(1), R.id.textview_member_code));
        assertEquals("Town Library Friends", text(list.getChildAt(2), R.id.textview_organisation_name));
        assertEquals("LF-2001", text(list.getChildAt(2), R.id.textview_member_code));
    }

    @Test
    public void removedMembershipLeavesTheOtherOnTheMainScreen() {
        openSettings();
        tap(R.id.button_setting_members);
        ListView list = loadedList(R.id.listview_members);
        // A long click on row 2 selects that membership for removal; save then asks for
        // confirmation, which is accepted.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        tap(R.id.settings_button_save);
        answer(DialogInterface.BUTTON_POSITIVE);
        TestHost.waitFor(() -> child() instanceof SettingsButtonsFragment);

        assertEquals(1, new MembershipService().getDeleteList().getValue().getMembers().get(0).getOrganisations().size());
        // With one membership left, going back shows its role screen directly, and that role's id
        // is stored.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof MembershipRoleFragment);
        assertEquals(5001, ConfigurationProvider.getInstance().getMemberRoleId());
    }

    @Test
    public void theLastMembershipsGoAfterAnEarlierSave() {
        openSettings();
        tap(R.id.button_setting_email);
        type(R.id.input_email, "anna.berg@example.org");
        saveAndWait();
        tap(R.id.button_setting_members);
        ListView list = loadedList(R.id.listview_members);
        // Both memberships are selected on a settings screen opened after an earlier save;
        // removing all of them leaves no members and resets the stored role id to 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        tap(R.id.settings_button_save);
        answer(DialogInterface.BUTTON_POSITIVE);
        TestHost.waitFor(() -> child() instanceof SettingsButtonsFragment);

        assertTrue(new MembershipService().getDeleteList().getValue().getMembers().isEmpty());
        assertEquals(0, ConfigurationProvider.getInstance().getMemberRoleId());
    }

    @Test
    public void membershipsGoWhenTheSelectionIsClosedWhileTheyAreRemoved() {
        openSettings();
        tap(R.id.button_setting_members);
        ListView list = loadedList(R.id.listview_members);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        // The selection's ActionMode is captured before saving, so it can be finished while the
        // removal is still waiting for the server.
        ActionMode selection = ((MembersFragment) child()).mActionMode;
        tap(R.id.settings_button_save);
        // The stand-in answers under its class lock, so the removal waits while the user closes
        // the selection.
        synchronized (Backend.class) {
            answer(DialogInterface.BUTTON_POSITIVE);
            selection.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestHost.waitFor(() -> child() instanceof SettingsButtonsFragment);

        assertEquals(1, new MembershipService().getDeleteList().getValue().getMembers().get(0).getOrganisations().size());
    }

    /** The list behind the button, opened once while the stand-in is stopped and again once it is back. */
    private ListView loadedOnceTheServerIsBack(int button, int list) throws Exception {
        openSettings();
        // With the Backend stopped, the first tap's load fails and shows an error dialog. The
        // Backend is then started again and the user goes back, so the second tap must load the
        // list afresh.
        Backend.stop();
        tap(button);
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Backend.start();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        tap(button);
        return loadedList(list);
    }

    @Test
    public void membershipsListLoadsOnceTheServerIsBack() throws Exception {
        assertEquals(3, loadedOnceTheServerIsBack(R.id.button_setting_members, R.id.listview_members).getCount());
    }

    @Test
    public void memberCodesLoadOnceTheServerIsBack() throws Exception {
        assertEquals(3, loadedOnceTheServerIsBack(R.id.button_codes, R.id.listview_member_codes).getCount());
    }

    @Test
    public void offerNotificationsToggledByATapShowSoOnReopening() {
        openSettings();
        tap(R.id.button_setting_offers);
        ListView list = loadedList(R.id.listview_offers_enabled);
        // Tapping row 1 toggles its offer notifications; the wait checks that the server now has
        // the first role unchecked.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TestHost.waitFor(() -> !new InformationService().getEditInformationNotifications().getValue()
                .getMembers().get(0).getRoles().get(0).isChecked());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.button_setting_offers);
        list = loadedList(R.id.listview_offers_enabled);
        // Reopening the list shows the server state: row 1 is unchecked and row 2 keeps its check.
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox_offer_disabled)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.checkbox_offer_disabled)).isChecked());
    }

    @Test
    public void notificationsTermsAndPolicyOpenTheirPages() {
        Application app = ApplicationProvider.getApplicationContext();
        openSettings();
        tap(R.id.button_activate_push);
        // Takes the intent that the activity started, which opens the system's notification
        // settings for this app's package.
        Intent push = TestHost.nextStarted(main);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", push.getAction());
        assertEquals(app.getPackageName(), push.getStringExtra("android.provider.extra.APP_PACKAGE"));

        tap(R.id.button_show_terms);
        // The terms and policy intents are run in an HtmlViewActivity to check which page its
        // WebView loads.
        HtmlViewActivity terms = Robolectric.buildActivity(HtmlViewActivity.class, TestHost.nextStarted(main)).setup().get();
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/villkor"));
        tap(R.id.button_show_policy);
        HtmlViewActivity policy = Robolectric.buildActivity(HtmlViewActivity.class, TestHost.nextStarted(main)).setup().get();
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/privacy-policy/"));
    }

    @Test
    public void logoutRestartsAtTheLogin() {
        openSettings();
        String token = TestHost.token();
        tap(R.id.button_logout);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent restart = TestHost.nextStarted(main);

        // Logout clears the local token, and the splash screen then sends the user to login.
        assertNull(TestHost.token());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals(LoginActivity.class.getName(), TestHost.nextStarted(splash).getComponent().getClassName());
        // Putting the old token back into the preferences and calling the server returns
        // UNAUTHORIZED, so logout also ended the session on the server.
        ConfigurationProvider.getInstance().getPreferences().edit().putString("login_token_pref", token).commit();
        assertEquals(ResponseEnum.UNAUTHORIZED, new MembershipService().getDeleteList().getStatus());
    }

    @Test
    public void logoutDropsTheCachedInformationImages() {
        File roleInfo = cacheInformationImage();
        openSettings();
        tap(R.id.button_logout);
        answer(DialogInterface.BUTTON_POSITIVE);
        TestHost.nextStarted(main);

        assertFalse(roleInfo.exists());
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        openSettings();
        tap(R.id.button_delete_account);
        answer(DialogInterface.BUTTON_POSITIVE);
        TestHost.nextStarted(main);

        assertNull(TestHost.token());
        // After the account is deleted, a login with the old credentials returns MESSAGEERROR.
        assertEquals(ResponseEnum.MESSAGEERROR, new AccountService().login("anna@example.org", "rowing2024").getStatus());
    }

    // The rules and error paths the jobs rest on

    @Test
    public void aFailedAccountDeletionIsShownAndKeepsTheSession() throws Exception {
        openSettings();
        String token = TestHost.token();
        tap(R.id.button_delete_account);
        // The confirm dialog is kept so that the wait below can tell the error dialog apart from
        // it.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The Backend stops between opening the dialog and confirming, so only the delete request
        // fails; it starts again before the asserts so the final login can succeed.
        Backend.stop();
        answer(DialogInterface.BUTTON_POSITIVE);
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        Backend.start();

        assertEquals(main.getString(R.string.msg_connection_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No activity was started, so the failed deletion did not lead on to the restart.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(token, TestHost.token());
        assertEquals(ResponseEnum.OK, new AccountService().login("anna@example.org", "rowing2024").getStatus());
    }

    @Test
    public void newPasswordMustBeTypedTwiceAfterTheRightCurrentOne() {
        openSettings();
        String token = TestHost.token();
        tap(R.id.button_setting_pwd);
        type(R.id.input_current_password, "rowing2024");
        type(R.id.input_new_password, "sculling");
        // The repeated password differs by one letter, so the mismatch must be caught on the
        // device with no request and no new token.
        type(R.id.input_new_password_again, "scullling");
        tap(R.id.settings_button_save);
        assertEquals(main.getString(R.string.error_passwords_does_not_match), this.<EditText>view(R.id.input_new_password).getError().toString());

        type(R.id.input_current_password, "");
        tap(R.id.settings_button_save);
        assertEquals(main.getString(R.string.error_empty_field), this.<EditText>view(R.id.input_current_password).getError().toString());
        assertEquals(token, TestHost.token());

        // A wrong current password passes the local checks, but the server rejects it and shows a
        // dialog; the token stays the same.
        type(R.id.input_current_password, "rowing");
        type(R.id.input_new_password, "sculling");
        type(R.id.input_new_password_again, "sculling");
        tap(R.id.settings_button_save);
        assertEquals(main.getString(R.string.error_invalid_password), dialogMessage());
        assertEquals(token, TestHost.token());
    }

    @Test
    public void emailMustBeGivenAndNotTaken() {
        openSettings();
        tap(R.id.button_setting_email);
        type(R.id.input_email, "");
        tap(R.id.settings_button_save);
        assertEquals(main.getString(R.string.error_empty_field), this.<EditText>view(R.id.input_email).getError().toString());

        type(R.id.input_email, "erik@example.org");
        tap(R.id.settings_button_save);
        // An address already used by another account is refused with the server's message, and the
        // local user keeps the old address.
        assertEquals("That e-mail address is already in use", dialogMessage());
        assertEquals("anna@example.org", ConfigurationProvider.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void membershipsAreRemovedOnlyWhenPickedAndConfirmed() {
        openSettings();
        tap(R.id.button_setting_members);
        ListView list = loadedList(R.id.listview_members);
        tap(R.id.settings_button_save);
        // Save with nothing selected asks nothing and removes nothing.
        assertNull(ShadowAlertDialog.getLatestDialog());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        tap(R.id.settings_button_save);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining the confirmation leaves both organisations in place.
        assertEquals(2, new MembershipService().getDeleteList().getValue().getMembers().get(0).getOrganisations().size());
    }

    @Test
    public void anEmptyStoredMessagingTokenErrorHidesItsRow() {
        // Splash stores "" when the token came; read back from the preferences file it is a string of its own.
        ConfigurationProvider.getInstance().setFcmTokenError(new String(""));
        openSettings();
        // The row for the stored messaging token error stays hidden for an empty value read back
        // from the preferences.
        assertEquals(View.GONE, this.<TextView>view(R.id.tv_fcm_error).getVisibility());
    }
}
