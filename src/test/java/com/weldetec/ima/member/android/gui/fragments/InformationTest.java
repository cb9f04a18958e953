/*
 * Exercises the role screen of MainActivity and its information pages: unread markers, dates,
 * opening rows, QR codes, copy codes, offers, payment and a door key. Each test starts
 * MainActivity as the splash would, with a fixed role id, and waits for the role fragment and its
 * four-page pager. It then turns to the page of an information type and finds a row by id in that
 * page's list. Tapping a row replaces the content with a detail fragment, and the test clicks its
 * buttons and checks dialogs, started intents or the read state the service reports.
 */
package com.weldetec.ima.member.android.gui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.gui.activities.HtmlViewActivity;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.fragments.dialog.ImageDialog;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

/** J12-J16: erik's role screen (role 10), its information pages and the detail a row opens. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * Set by start(); page() and detail() both call start(), so each call replaces it with a fresh
     * activity, and a later nextStarted(main) reads that one.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("erik@example.org", "oars&water");
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** MainActivity as the splash screen starts it, with the role, and extras a push adds. */
    private void start(Intent intent) {
        // setClass points any given intent at MainActivity, and the role id is added on every
        // start next to the push extras a caller may pass.
        main = Robolectric.buildActivity(MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("MemberRoleId", 5005)).setup().get();
    }

    /** The role screen turned to the page of the type, once the role's rows are cached. */
    private FragmentInformations page(int typeId) {
        start(new Intent());
        // The view is checked too, because the pager is looked up inside it next.
        TestHost.waitFor(() -> shown() instanceof MembershipRoleFragment && shown().getView() != null);
        MembershipRoleFragment role = (MembershipRoleFragment) shown();
        ViewPager pages = role.getView().findViewById(R.id.pager);
        // Both the pager's four pages and the four cached types are awaited, so a page is opened
        // only once the role's rows are cached.
        TestHost.waitFor(() -> pages.getAdapter().getCount() == 4 && cached().getTypes().size() == 4);
        // Pages are zero-based while type ids start at 1 here, so type 3 turns to page index 2.
        pages.setCurrentItem(typeId - 1);
        // A one-element array carries the match out of the lambda, which may only capture
        // effectively final locals.
        FragmentInformations[] page = new FragmentInformations[1];
        // The assignment inside the predicate is never null, so it records the fragment without
        // changing which one matches; the view check stops a page whose view is not yet built from
        // being returned.
        TestHost.waitFor(() -> role.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentInformations
                && ((FragmentInformations) f).infoTypeId == typeId && f.getView() != null && (page[0] = (FragmentInformations) f) != null));
        return page[0];
    }

    private static View row(FragmentInformations page, int infoId) {
        RecyclerView list = page.getView().findViewById(R.id.informationlist);
        // Measuring and laying out at a fixed 1000 by 5000 pixels makes the list bind view
        // holders, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        // The adapter position is taken as the index in the fragment's row list, so both must hold
        // rows in the same order.
        List<RoleInfoRowResponse> rows = page.currentInformations.getRows();
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).getId() == infoId)
                return list.findViewHolderForAdapterPosition(i).itemView;
        // A missing id fails the test with its number rather than with a null view.
        throw new AssertionError("No row " + infoId);
    }

    private View detail(int typeId, int infoId) {
        row(page(typeId), infoId).performClick();
        TestHost.waitFor(() -> shown() instanceof FragmentSingleInformation && shown().getView() != null);
        return shown().getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RoleInfoResponse cached() {
        RoleInfoResponse role = TestHost.cached(RoleInfoResponse.class, "Informations", "Id", 5005);
        // Until the cache holds the role, an empty response is returned instead of null, so the
        // waitFor conditions always get an object.
        return role == null ? new RoleInfoResponse() : role;
    }

    private static boolean readAtTheServer(int infoId) {
        // Reads the flag from a new RoleService request rather than from the cache.
        return new RoleService().getRoleInformations(new MembershipsRoleCache(5005)).getValue().getInfo(infoId).isRead();
    }

    private static String dialogMessage() {
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void rowsShowTheirStateAndATapMarksOneReadAndOpensIt() {
        FragmentInformations news = page(1);
        View unread = row(news, 101);
        assertEquals(View.VISIBLE, unread.findViewById(R.id.red_indicator_image).getVisibility());
        // News dates are shown relative to now, so only the "months ago" ending is checked.
        assertTrue(text(unread, R.id.offer_date_display).endsWith("months ago"));
        ImageView thumbnail = row(news, 105).findViewById(R.id.info_image);
        // The thumbnail appears after the row is bound, so the test waits for its drawable.
        TestHost.waitFor(() -> thumbnail.getDrawable() != null);

        unread.performClick();
        TestHost.waitFor(() -> shown() instanceof FragmentSingleInformation && shown().getView() != null);
        assertEquals("Spring regatta results", text(shown().getView(), R.id.offer_title));
        // The read mark is sent in the background, so the service is polled until it reports row
        // 101 read.
        TestHost.waitFor(() -> readAtTheServer(101));
    }

    @Test
    public void eventsShowTheirDatesAndADirectLinkRowOpensInTheBrowser() {
        // An event row shows its start and end dates joined by " - ".
        assertEquals("2024-07-01 - 2024-07-05", text(row(page(2), 111), R.id.offer_date_display));

        row(page(1), 104).performClick();
        // page(1) rebuilt main, so the started intent is read from the new activity.
        Intent browser = TestHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/live", browser.getDataString());
        TestHost.waitFor(() -> readAtTheServer(104));
    }

    /**
     * GAPS.md 3.4: the direct open of a row a push names opens the viewer alone, marks it read and
     * reloads its role.
     */
    @Test
    public void aDirectLinkRowNamedByAPushOpensAndItsRoleReloadsRead() {
        // Loads the role's rows before MainActivity exists, so the push extras are handled with
        // the rows already cached.
        new RoleService().getRoleInformations(new MembershipsRoleCache(5005));
        TestHost.waitFor(() -> cached().getTypes().size() == 4);
        start(new Intent().putExtra("InfoTypeId", 1).putExtra("InfoId", 104));

        // A tap on the same row started the bare link, while the push path starts it with an
        // infolink: prefix.
        assertEquals("infolink:https://example.org/live", TestHost.nextStarted(main).getDataString());
        TestHost.waitFor(() -> cached().getInfo(104).isRead());
        // The role screen stays in the content frame, with no detail fragment over it.
        assertTrue(shown() instanceof MembershipRoleFragment);
    }

    @Test
    public void theQrCodeShowsAndATapEnlargesIt() {
        ImageView qr = detail(3, 121).findViewById(R.id.qr_image);
        TestHost.waitFor(() -> qr.getDrawable() != null);
        qr.performClick();
        // The enlarged code is a dialog fragment found by its tag.
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Image_Dialog") instanceof ImageDialog);
    }

    @Test
    public void aQrCodeWhoseEnlargingFailedEnlargesOnATapOnceTheServerIsBack() throws Exception {
        // The row is found while the server runs, since page() waits for the role's rows.
        View row = row(page(3), 121);
        // The server is stopped before the detail opens, so the enlarging started by the first tap
        // has no server to reach.
        Backend.stop();
        row.performClick();
        TestHost.waitFor(() -> shown() instanceof FragmentSingleInformation && shown().getView() != null);
        View qr = shown().getView().findViewById(R.id.qr_image);
        qr.performClick();
        TestHost.waitForBackgroundWork();
        // The progress indicator going away shows the failed attempt has ended before the server
        // comes back.
        TestHost.waitFor(() -> main.findViewById(R.id.progress_status).getVisibility() == View.GONE);
        Backend.start();

        // This second tap must try again rather than keep the earlier failure.
        qr.performClick();

        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Image_Dialog") instanceof ImageDialog);
    }

    @Test
    public void copyCodePutsTheCodeOnTheClipboard() {
        detail(3, 122).findViewById(R.id.button_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the code text.
        assertEquals("KAYAK15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theLinkButtonAndInfolinksInTheTextOpenTheInAppViewer() {
        View detail = detail(1, 102);
        assertEquals("Read the rules", text(detail, R.id.button_hidden_link));
        detail.findViewById(R.id.button_hidden_link).performClick();
        Intent viewer = TestHost.nextStarted(main);
        // Building HtmlViewActivity from the started intent shows the button's link is loaded in
        // its WebView.
        HtmlViewActivity html = Robolectric.buildActivity(HtmlViewActivity.class, viewer).setup().get();
        assertEquals("https://example.org/boathouse", shadowOf((WebView) html.findViewById(R.id.webview)).getLastLoadedUrl());

        // detail() rebuilds MainActivity, so this second detail belongs to a fresh activity.
        TextView description = detail(1, 101).findViewById(R.id.offer_description);
        // Only spans whose URL starts with infolink: are clicked; a URLSpan click starts a view
        // intent for its URL.
        for (URLSpan span : ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class))
            if (span.getURL().startsWith("infolink:"))
                span.onClick(description);
        Intent link = TestHost.nextStarted(main);
        // Resolving the started intent shows the manifest routes infolink links to
        // HtmlViewActivity.
        assertEquals(HtmlViewActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void anOfferAsksForItsCodeThenIsUsedAndTheDetailListsTheUse() {
        detail(3, 124).findViewById(R.id.button_consume).performClick();
        TestHost.waitFor(() -> shown() instanceof FragmentSingleInformationConsume && shown().getView() != null);
        View consume = shown().getView();
        TextView code = consume.findViewById(R.id.edittext_consume_code);
        consume.findViewById(R.id.button_consume_confirm).performClick();
        // The empty code is refused on the field at once, with no wait.
        assertEquals(main.getString(R.string.error_empty_field), code.getError().toString());

        code.setText("4711");
        consume.findViewById(R.id.button_consume_confirm).performClick();
        assertEquals("Sauna visit used", dialogMessage());
        // The detail comes back, and its description then lists the use under the used title.
        TestHost.waitFor(() -> shown() instanceof FragmentSingleInformation && shown().getView() != null
                && text(shown().getView(), R.id.offer_description).contains(main.getString(R.string.title_consume_used)));
    }

    @Test
    public void buyingOpensThePaymentPageWhichReportsTheOrderUnpaid() throws Exception {
        View detail = detail(2, 111);
        assertEquals(main.getString(R.string.title_buy), text(detail, R.id.button_information_pay));
        detail.findViewById(R.id.button_information_pay).performClick();
        Intent payment = TestHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        // The payment URL is fetched directly with java.net.URL, and its page must report the
        // order unpaid since nothing has paid it.
        try (InputStream page = new URL(payment.getDataString()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Status: unpaid"));
        }
    }

    @Test
    public void theDoorKeyIsActivatedThenOpensTheInstallPageOrTheApp() {
        View button = detail(4, 131).findViewById(R.id.button_parakey);
        assertEquals(main.getString(R.string.button_parakey_activate), ((TextView) button).getText().toString());
        button.performClick();
        assertEquals("Your key is active. Open it in the Parakey app.", dialogMessage());
        assertEquals("Boathouse key", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After activation the same button switches to its install label.
        assertEquals(main.getString(R.string.button_parakey_install), ((TextView) button).getText().toString());

        // With activity checks on, Robolectric throws when a started intent has nothing to resolve
        // it, so what the button opens depends on what resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // First only the store page resolves and is opened; on the second pass the app's link
        // resolves as well and is the one opened, so the app wins when both resolve.
        for (String page : new String[]{"market://details?id=co.parakey.app", "parakey://keys"}) {
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
            button.performClick();
            assertEquals(page, TestHost.nextStarted(main).getDataString());
        }
    }
}
