/*
 * Robolectric tests for MembershipRoleFragment, the role screen that MainActivity opens directly
 * when started with a MemberRoleId extra. setUp signs in and builds the activity through a
 * controller that is kept, so tests can push configuration changes into the same running activity.
 * loaded() waits until the fragment has its information response, and every test begins from
 * there. The tests cover the info pager above the role card, orientation requests and the
 * landscape layout, the wake lock across configuration changes, pull to refresh, and where adding
 * a membership from the menu leads.
 */
package com.weldetec.ima.member.android.gui.fragments.membershiprole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.fragments.AddMemberFragment;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.types.Enums.MemberInformationStatusType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J11: the role screen erik, who has a single role, starts at (the splash screen names it). */
@RunWith(RobolectricTestRunner.class)
public class RoleScreenTest {

    /**
     * Kept so that configurationChange() reaches the same activity and fragment views that the
     * test already holds.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("erik@example.org", "oars&water");
        // The MemberRoleId extra makes MainActivity start at this role's screen instead of the
        // list.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MemberRoleId", 5005)).setup();
        main = controller.get();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private MembershipRoleFragment loaded() {
        // mInfoResponse is non-null only after the role's information has loaded; the test reads
        // it directly because it sits in the fragment's package.
        TestHost.waitFor(() -> shown() instanceof MembershipRoleFragment && ((MembershipRoleFragment) shown()).mInfoResponse != null);
        return (MembershipRoleFragment) shown();
    }

    @Test
    public void infoPagesAboveTheCardAndLandscapeShowsTheCardAlone() {
        View view = loaded().getView();
        ViewPager pages = view.findViewById(R.id.pager);
        TestHost.waitFor(() -> pages.getAdapter().getCount() == 4);
        assertEquals("News", ((TextView) view.findViewById(R.id.info_title)).getText().toString());
        ViewPager cards = view.findViewById(R.id.image_pager);
        TestHost.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        int pagesBottom = view.findViewById(R.id.pager_wrapper).getBottom();
        // A positive bottom shows that the info pager wrapper was laid out, and a bottom no
        // greater than the card pager's top shows that the pages sit above the card.
        assertTrue(0 < pagesBottom && pagesBottom <= cards.getTop());
        // Picks the first child RoleCardImageFragment that has a view; get() throws and fails the
        // test if there is none.
        RoleCardImageFragment card = (RoleCardImageFragment) ((MembershipRoleFragment) shown()).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoleCardImageFragment && f.getView() != null).findFirst().get();
        ImageView portrait = card.getView().findViewById(R.id.role_card_image);
        TestHost.waitFor(() -> portrait.getDrawable() != null);

        // A long click on the portrait must be consumed and start an animation, and a plain click
        // must request landscape orientation.
        assertTrue(portrait.performLongClick());
        assertNotNull(portrait.getAnimation());
        portrait.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());

        // Switching the qualifiers and calling configurationChange applies landscape to the
        // running activity. The view captured before the change is then checked: the info pages,
        // news and action bar are hidden, and only the card's touch overlay is shown.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, view.findViewById(R.id.pager_wrapper).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.wrapper_current_news).getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());
        View landscape = card.getView().findViewById(R.id.role_card_image_touch);
        assertEquals(View.VISIBLE, landscape.getVisibility());
        landscape.performClick();
        // Tapping the landscape overlay asks for portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    @Test
    public void pullToRefreshLoadsTheRoleAgain() throws Exception {
        MembershipRoleFragment role = loaded();
        // Changes the read state on the server only, so the fragment's response can show it as
        // read only after a refresh reloads the role.
        new RoleService().updateInformationStatus(MemberInformationStatusType.Read, 1005, 101, "");

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(role.mSwipeRefreshLayout)).onRefresh();
        TestHost.waitFor(() -> role.mInfoResponse.getInfo(101).isRead());
    }

    /**
     * Adds a fixed library membership code through the menu item, so the two tests below differ
     * only in what memberships exist beforehand.
     */
    private void addLibraryMembershipFromTheMenu() {
        shadowOf(main).clickMenuItem(R.id.ic_action_add);
        TestHost.waitFor(() -> shown() instanceof AddMemberFragment && shown().getView() != null);
        View add = shown().getView();
        ((TextView) add.findViewById(R.id.edittext_membercode)).setText("LF-2002");
        ((TextView) add.findViewById(R.id.edittext_birthdate)).setText("1992-01-05");
        add.findViewById(R.id.button_continue).performClick();
    }

    @Test
    public void aMembershipAddedFromTheMenuLeadsToTheList() {
        loaded();
        addLibraryMembershipFromTheMenu();

        TestHost.waitFor(() -> shown() instanceof MembershipsFragment && shown().getView() != null
                && ((ListView) shown().getView().findViewById(R.id.items_list)).getCount() == 4);
        // Starting from the role screen, a successful add leads to the list with four rows and
        // resets the stored role id to 0.
        assertEquals(0, ConfigurationProvider.getInstance().getMemberRoleId());
    }

    @Test
    public void anotherChangeInLandscapeLetsTheScreenSleepBackInPortrait() {
        loaded();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The landscape change takes a wake lock; it is captured here so the same lock can be
        // checked after the further changes.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        assertTrue(first.isHeld());
        // A second configuration change while still in landscape comes before the return to
        // portrait, and the first lock must still end up released.
        RuntimeEnvironment.setQualifiers("+keysexposed");
        controller.configurationChange();
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertFalse(first.isHeld());
    }

    @Test
    public void pullToRefreshWorksAfterTheInfoPagesAreSwiped() {
        MembershipRoleFragment role = loaded();
        ViewPager pages = role.getView().findViewById(R.id.pager);
        TestHost.waitFor(() -> pages.getAdapter().getCount() == 4);
        // Records every scroll state the pager reports, so the wait below can stop once it reaches
        // SCROLL_STATE_IDLE.
        List<Integer> states = new ArrayList<>();
        pages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                states.add(state);
            }
        });
        pages.setCurrentItem(1, true);
        // Each frame drawn moves the pager on, until it comes to rest.
        TestHost.waitFor(() -> {
            pages.computeScroll();
            return states.contains(ViewPager.SCROLL_STATE_IDLE);
        });
        // Once the pager rests on page 1, the title must follow the page, and pull to refresh must
        // be enabled.
        assertEquals("Events", ((TextView) role.getView().findViewById(R.id.info_title)).getText().toString());
        assertTrue(role.mSwipeRefreshLayout.isEnabled());
    }

    @Test
    public void aMembershipAddedForAnotherRoleOpensThatRole() {
        loaded();
        // Removes the membership whose role is open, so the added membership is the only one left;
        // the wait then expects the role screen for the new member, 1004, instead of the list.
        new MembershipService().deletMember(new ArrayList<>(Arrays.asList(1005)));
        addLibraryMembershipFromTheMenu();

        TestHost.waitFor(() -> shown() instanceof MembershipRoleFragment && shown().getView() != null
                && ((MembershipRoleFragment) shown()).mInfoResponse != null && ((MembershipRoleFragment) shown()).mInfoResponse.getMemberId() == 1004);
    }
}
