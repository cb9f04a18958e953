/*
 * Robolectric tests that drive the membership list in MainActivity and the screens reached from
 * it. Before each test, TestHost is reset and a user is signed in; each test then builds
 * MainActivity and polls with TestHost.waitFor until the fragment in content_frame shows what it
 * expects. shown() always reads the current content fragment, listWith waits for the list fragment
 * to reach a given row count, and add fills in the add-membership screen. Some tests change server
 * state directly through the service classes to check reloads, or clear the active network so the
 * activity must fall back to its cache.
 */
package com.weldetec.ima.member.android.gui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsResponse;
import com.weldetec.ima.member.types.Enums.MemberInformationStatusType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** J9 and J10: anna's membership list in MainActivity, and adding a membership from it. */
@RunWith(RobolectricTestRunner.class)
public class MembershipsTest {

    /**
     * Reassigned whenever a test builds another activity, so shown() and listWith() always look at
     * the newest one.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a reset TestHost with a signed-in
        // session and builds its own activity.
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
    }

    private Fragment shown() {
        // Null while nothing is in content_frame; callers test instanceof first, which is also
        // false for null.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private ListView listWith(int rows) {
        // The conditions short-circuit, so the cast and findViewById only run once the list
        // fragment has a view. The row count is part of the wait, which makes callers wait for the
        // data and not just the layout.
        TestHost.waitFor(() -> shown() instanceof MembershipsFragment && shown().getView() != null
                && ((ListView) shown().getView().findViewById(R.id.items_list)).getCount() == rows);
        return shown().getView().findViewById(R.id.items_list);
    }

    private static String text(ListView list, int position, int id) {
        // Passing null as convertView makes the adapter build and bind a fresh row, so the text
        // reflects the adapter's current data for that position and not what is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Fills in the add screen now shown and continues. */
    private void add(String code, String birthdate) {
        // The add screen arrives through a fragment transaction, so its view may not exist yet
        // when a click returns.
        TestHost.waitFor(() -> shown() instanceof AddMemberFragment && shown().getView() != null);
        View add = shown().getView();
        ((TextView) add.findViewById(R.id.edittext_membercode)).setText(code);
        ((TextView) add.findViewById(R.id.edittext_birthdate)).setText(birthdate);
        // What follows depends on the code typed: terms to accept, a server error dialog, or the
        // new role screen.
        add.findViewById(R.id.button_continue).performClick();
    }

    @Test
    public void personsAndTheirRolesShowRefreshAndATapOpensTheRole() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Of the four rows, row 0 carries a person's first name, while row 1 carries an
        // organisation, a role name and an unread count.
        ListView list = listWith(4);
        assertEquals("Anna Berg", text(list, 0, R.id.member_firstname));
        assertEquals("Harbour Rowing Club", text(list, 1, R.id.organisation_name));
        assertEquals("Rower", text(list, 1, R.id.role_name));
        assertEquals("15", text(list, 1, R.id.txt_unread_infos));
        ImageView logo = list.getAdapter().getView(1, null, list).findViewById(R.id.role_logo);
        // The role logo is loaded in the background, so the drawable appears some time after the
        // row is bound.
        TestHost.waitFor(() -> logo.getDrawable() != null);

        // Marks one information item read on the server without touching the UI, so the list only
        // shows the new count, 15 down to 14, after a refresh.
        new RoleService().updateInformationStatus(MemberInformationStatusType.Read, 1001, 101, "");
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it runs the same refresh a pull gesture would, without faking touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(shown().getView().findViewById(R.id.memberships_swipe_refresh_layout))).onRefresh();
        TestHost.waitFor(() -> "14".equals(text(list, 1, R.id.txt_unread_infos)));

        // Taps position 1, the role row, with no view and id 1; the role screen must then replace
        // the list.
        list.performItemClick(null, 1, 1);
        TestHost.waitFor(() -> shown() instanceof MembershipRoleFragment);
    }

    /** The list hands the first role's row to the second, then gives the first a new row. */
    @Test
    public void aRowTheListReusesForAnotherRoleLeavesTheFirstRolesNewRowAsItIs() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = listWith(4);
        // Trace: position 1 is bound into reused, then reused is rebound to position 3, then a
        // fresh view is built for position 1, and finally reused is bound to position 3 again. The
        // asserts check that the last rebinding writes only into reused and leaves the fresh row
        // for position 1 showing its own organisation.
        View reused = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(3, reused, list);
        View harbour = list.getAdapter().getView(1, null, list);

        list.getAdapter().getView(3, reused, list);

        assertEquals("Harbour Rowing Club", ((TextView) harbour.findViewById(R.id.organisation_name)).getText().toString());
        assertEquals("Town Library Friends", ((TextView) reused.findViewById(R.id.organisation_name)).getText().toString());
    }

    @Test
    public void withoutNetworkTheCachedListShows() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first activity loads from the server; the wait confirms that its response was
        // written to the cache under the current token before the network goes away.
        listWith(4);
        TestHost.waitFor(() -> {
            MembershipsResponse members = TestHost.cached(MembershipsResponse.class, "Members", "Token", TestHost.token());
            return members != null && members.getPersons().size() == 2;
        });
        // With no active network info, the next activity must build its list from the cache alone.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Town Library Friends", text(listWith(4), 3, R.id.organisation_name));
    }

    @Test
    public void withoutNetworkTheListShowsWhatTheLastLoadCached() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        listWith(4);
        // Lets the first load finish writing its cache before the server change, so the second
        // load writes the newer data afterwards.
        TestHost.waitForBackgroundWork();
        new RoleService().updateInformationStatus(MemberInformationStatusType.Read, 1001, 101, "");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.waitFor(() -> "14".equals(text(listWith(4), 1, R.id.txt_unread_infos)));
        // The second cache write must finish before going offline; the offline load then has to
        // show 14, the count from the latest load, and not the first load's 15.
        TestHost.waitForBackgroundWork();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("14", text(listWith(4), 1, R.id.txt_unread_infos));
    }

    @Test
    public void aVerifiedMembershipIsAddedAfterItsTermsAndTheListReloads() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        listWith(4);
        // The floating action button opens the add screen, and the menu item in the next test
        // takes the other route there.
        shown().getView().findViewById(R.id.fab).performClick();
        add("RC-1002", "2012-09-30");
        TestHost.waitFor(() -> shown() instanceof VerifyTermsFragment && shown().getView() != null);
        assertEquals("Members follow the club's safety rules on the water and wear a life jacket in the boats.",
                ((TextView) shown().getView().findViewById(R.id.textview_terms_info)).getText().toString());
        shown().getView().findViewById(R.id.button_accept_terms).performClick();

        // Accepting the terms sends the user back to the list, which reloads and now has six rows;
        // the new role is in the last row.
        assertEquals("Youth rower", text(listWith(6), 5, R.id.role_name));
    }

    @Test
    public void aWrongMemberCodeFromTheMenuShowsTheServersMessage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        listWith(4);
        shadowOf(main).clickMenuItem(R.id.ic_action_add);
        add("RC-9999", "2012-09-30");
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog shows the server's own message text unchanged.
        assertEquals("Unknown member code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withNoMembershipsTheEmptyViewAddsOneAndItsRoleOpens() {
        // Removes both memberships on the server before the activity is built, so its first load
        // finds none and shows the empty view.
        new MembershipService().deletMember(new ArrayList<>(Arrays.asList(1001, 1002)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.waitFor(() -> shown().getView() != null && shown().getView().findViewById(R.id.no_memberships).getVisibility() == View.VISIBLE);
        shown().getView().findViewById(R.id.no_memberships).performClick();
        add("LF-2001", "1985-04-12");

        TestHost.waitFor(() -> shown() instanceof MembershipRoleFragment);
        // After the add, the stored role id is the new membership's role, and the role screen
        // opens directly instead of the list.
        assertEquals(5002, ConfigurationProvider.getInstance().getMemberRoleId());
    }
}
