/*
 * Drives LoginActivity through Robolectric the way a user would: each test types into and clicks
 * views of whichever fragment sits in the content frame, then checks dialogs, field errors or the
 * next activity started. Every helper looks up the current fragment afresh through shown(), so it
 * acts on whatever screen the last click led to. A finished sign-in is checked by rebuilding
 * MainActivity from the intent the login started, which carries the role extra. TestHost.setUp
 * prepares the backend and stored settings before each test.
 */
package com.weldetec.ima.member.android.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.fragments.CreateStepTwoFragment;
import com.weldetec.ima.member.android.gui.fragments.LoginFragment;
import com.weldetec.ima.member.android.gui.fragments.VerifyTermsFragment;
import com.weldetec.ima.member.android.gui.fragments.forgotpassword.ForgotPasswordStepTwo;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import net.rimoto.intlphoneinput.IntlPhoneInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Some tests reassign this to a freshly built LoginActivity, so the helpers always act on the
     * newest one.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Runs before the build, so whatever TestHost sets up is in place when the activity is
        // created.
        TestHost.setUp();
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached before any click.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Fragment shown() {
        // Calls waitFor with a condition that is already true before the lookup, so whatever that
        // call lets run is done when the fragment is read.
        TestHost.waitFor(() -> true);
        return login.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private <T extends Fragment> T waitForScreen(Class<T> type) {
        // The cast below succeeds only once the frame holds the asked type; shown() is read again
        // because the fragment may have been replaced between the two calls.
        TestHost.waitFor(() -> type.isInstance(shown()));
        return type.cast(shown());
    }

    private void type(int id, String text) {
        ((EditText) shown().getView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        shown().getView().findViewById(id).performClick();
    }

    private String alertMessage() {
        // Waits until some AlertDialog has been shown and reads the newest one, so in a test with
        // several dialogs each call returns the one shown last.
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The main screen the login opens, shown as MainActivity shows it. */
    private MainActivity mainOpened() {
        Intent next = TestHost.nextStarted(login);
        // The target class is checked before building, so a login that went elsewhere fails here
        // and not inside MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the started intent hands it the extras the login put there,
        // such as the role id.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private void phone(String countryCode, String number) {
        // The widget's first child takes the country code and its second the number; this helper
        // relies on that child order.
        IntlPhoneInput input = shown().getView().findViewById(R.id.my_phone_input);
        ((EditText) input.getChildAt(0)).setText(countryCode);
        ((EditText) input.getChildAt(1)).setText(number);
        click(R.id.end_registration_button);
    }

    @Test
    public void aKnownPhoneNumberSignsIn() {
        phone("+46", "709876543");

        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(5005, mainOpened().getIntent().getIntExtra("MemberRoleId", 0));
    }

    @Test
    public void anUnknownPhoneNumberLeadsToTheEmailLogin() {
        phone("+46", "701111111");

        // A number the backend does not know gives the phone-failure message and then switches to
        // the email login screen.
        assertEquals(login.getString(R.string.msg_login_failed_phone), alertMessage());
        waitForScreen(LoginFragment.class);
    }

    @Test
    public void emailLoginRefusesAWrongPasswordAndRemembersTheAddress() {
        click(R.id.sign_in_button);
        waitForScreen(LoginFragment.class);
        View logo = shown().getView().findViewById(R.id.image_cardskipper);
        // Seven taps on the logo make the screen toast the server URL it uses, and the assert pins
        // that URL.
        for (int i = 0; i < 7; i++)
            logo.performClick();
        assertEquals("http://127.0.0.1:8765", ShadowToast.getTextOfLatestToast());

        type(R.id.email, "anna@example.org");
        type(R.id.password, "");
        click(R.id.sign_in_button);
        // The error is read right after the click with no wait, so the empty-field check runs
        // synchronously in the click handler.
        assertEquals(login.getString(R.string.error_empty_field), ((EditText) shown().getView().findViewById(R.id.password)).getError());
        type(R.id.password, "rowing2023");
        click(R.id.sign_in_button);
        // A wrong password is only known once the sign-in request answers, so the test waits for a
        // dialog rather than reading a field error.
        assertEquals("Wrong e-mail address or password", alertMessage());

        type(R.id.password, "rowing2024");
        click(R.id.sign_in_button);
        mainOpened();
        // After the successful sign-in the address is held in ConfigurationProvider, where a new
        // LoginActivity reads it.
        assertEquals("anna@example.org", ConfigurationProvider.getInstance().getLatestEmailUsed());
        // A fresh activity shows the email field is filled from storage and not left over from the
        // old views.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.sign_in_button);
        waitForScreen(LoginFragment.class);
        assertEquals("anna@example.org", ((EditText) shown().getView().findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void aSignInThatAnswersAfterTheUserLeftIsDropped() {
        // Runs once with a refused and once with an accepted password, so neither kind of late
        // answer may start an activity.
        for (String password : new String[]{"rowing2023", "rowing2024"}) {
            ActivityController<LoginActivity> leaving = Robolectric.buildActivity(LoginActivity.class).setup();
            login = leaving.get();
            click(R.id.sign_in_button);
            waitForScreen(LoginFragment.class);
            type(R.id.email, "anna@example.org");
            type(R.id.password, password);
            click(R.id.sign_in_button);
            // The activity is destroyed right after the click, before the background work is
            // waited for.
            leaving.pause().stop().destroy();
            TestHost.waitForBackgroundWork();
            // The main looper is drained after the background work, so any result posted back to
            // the UI thread runs before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // Null means the dropped answer started no activity at all.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void forgotPasswordNeedsAnAddressAndLeadsBackToTheLogin() {
        click(R.id.sign_in_button);
        waitForScreen(LoginFragment.class);
        click(R.id.button_forgott_password);
        // The forgot-password screen is recognised by its email field, since the test does not
        // name its fragment class.
        TestHost.waitFor(() -> shown().getView().findViewById(R.id.edittext_email) != null);

        click(R.id.button_continue);
        // Continuing with no address sets the empty-field error at once, and the user stays on the
        // same screen.
        assertEquals(login.getString(R.string.error_empty_field), ((EditText) shown().getView().findViewById(R.id.edittext_email)).getError());
        type(R.id.edittext_email, "anna@example.org");
        click(R.id.button_continue);
        waitForScreen(ForgotPasswordStepTwo.class);

        // The menu item is clicked on the activity, so the way back to the login works from the
        // second step.
        shadowOf(login).clickMenuItem(R.id.ic_action_sign_in);
        waitForScreen(LoginFragment.class);
    }

    @Test
    public void aMembershipWithTermsBecomesANewAccount() {
        click(R.id.sign_in_button);
        waitForScreen(LoginFragment.class);
        click(R.id.button_add_membership);
        // The membership screen is recognised by its member-code field.
        TestHost.waitFor(() -> shown().getView().findViewById(R.id.edittext_membercode) != null);
        type(R.id.edittext_membercode, "RC-1002");
        type(R.id.edittext_birthdate, "2012-09-30");
        click(R.id.button_continue);

        waitForScreen(VerifyTermsFragment.class);
        click(R.id.button_accept_terms);
        waitForScreen(CreateStepTwoFragment.class);
        type(R.id.edittext_firstname, "Leo");
        type(R.id.edittext_lastname, "Berg");
        type(R.id.edittext_email, "leo@example.org");
        type(R.id.edittext_password, "junior1");
        type(R.id.edittext_password_two, "junior2");
        click(R.id.button_continue);
        // Mismatching passwords set the error on the second field and keep the user on the form.
        assertEquals(login.getString(R.string.error_passwords_does_not_match),
                ((EditText) shown().getView().findViewById(R.id.edittext_password_two)).getError());
        type(R.id.edittext_password_two, "junior1");
        click(R.id.button_continue);

        MainActivity main = mainOpened();
        assertEquals(5003, main.getIntent().getIntExtra("MemberRoleId", 0));
        // The role screen is waited for on MainActivity's own fragment manager, not the login's.
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipRoleFragment);
    }
}
