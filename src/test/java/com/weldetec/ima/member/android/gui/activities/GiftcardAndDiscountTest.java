package com.weldetec.ima.member.android.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.fragments.FragmentSingleInformation;
import com.weldetec.ima.member.android.gui.fragments.MembershipsFragment;
import com.weldetec.ima.member.android.types.discount.DiscountResponseModel;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.types.Enums;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import backend.Backend;

/** J17 and J18: a gift card and a discount, from the consume button of the offer's detail. */
@RunWith(RobolectricTestRunner.class)
public class GiftcardAndDiscountTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Location service whose shadow feeds the simulated position to the app in consumeAt.
     */
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
    }

    /** The offer's detail, opened as a notification about it opens it. */
    private static MainActivity offer(int infoId) {
        // The extras are the role, information type and information id that MainActivity reads to
        // open the detail straight away.
        Intent intent = new Intent().putExtra("MemberRoleId", 5001).putExtra("InfoTypeId", 3).putExtra("InfoId", infoId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The detail fragment may be placed after setup returns, so the test waits for it.
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentSingleInformation);
        return main;
    }

    /**
     * Taps consume on a location-filtered offer and answers the permission request: granted when
     * the device is somewhere (latitude, longitude), refused otherwise.
     */
    private Intent consumeAt(MainActivity main, double... here) {
        main.findViewById(R.id.button_consume).performClick();
        // The consume tap must have asked for fine location first; if no request was made, the
        // test fails here.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // Clearing the permission screen's intent from the started queue lets nextStarted below
        // return the activity that the consume tap leads to.
        shadowOf(main).getNextStartedActivity(); // the system's permission screen
        if (here.length > 0)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{here.length > 0 ? 0 : -1});
        if (here.length > 0) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(here[0]);
            location.setLongitude(here[1]);
            // The position arrives after the grant, as a GPS fix would; when no coordinates are
            // given, no position is simulated.
            shadowOf(locations).simulateLocation(location);
        }
        // This is the intent for the gift card or discount activity, carrying the response model
        // as an extra.
        return TestHost.nextStarted(main);
    }

    private static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void select(View root, int spinner, int position) {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        // Idling lets the spinner's selection listener run, because the selection is reported
        // through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void giftCardNearbyIsRedeemedAndItsCodeShownForAMinute() {
        MainActivity main = offer(125);
        // The position is near the offer's companies, so the list starts filtered to the nearby
        // ones.
        Intent start = consumeAt(main, 59.3245, 18.0710);

        GiftcardActivity gift = Robolectric.buildActivity(GiftcardActivity.class, start).setup().get();
        View root = screen(gift);
        // The count includes position 0, which no test selects; item 1 is the first company, as
        // theCompaniesFarAwayComeBackWithShowAll checks.
        assertEquals(2, ((Spinner) root.findViewById(R.id.giftcard_company_spinner)).getCount());
        select(root, R.id.giftcard_company_spinner, 1);
        select(root, R.id.giftcard_amount_spinner, 2);
        click(root, R.id.giftcard_btn_redeem_confirm);
        // After continue, the confirm screen with the keyword text replaces the selection screen
        // in the same window.
        assertEquals("A gift card of 200 SEK at Harbour Cafe.", text(root, R.id.giftcard_textbox_keywords));
        click(root, R.id.giftcarrd_confirm_redeem_checkbox_confirm);
        click(root, R.id.giftcard_btn_confirm_redeem_confirm);
        TestHost.waitFor(() -> root.findViewById(R.id.giftcard_consume_textbox_keywords) != null);
        assertEquals("Gift card of 200 SEK at Harbour Cafe", text(root, R.id.giftcard_consume_textbox_keywords));
        assertTrue(text(root, R.id.giftcard_consume_textbox_timer).matches("This screen closes in \\d+ seconds."));
        // The barcode image arrives after the text, so the test waits for it.
        TestHost.waitFor(() -> ((ImageView) root.findViewById(R.id.giftcard_consume_image_ean13)).getDrawable() != null);

        // Sixty seconds of looper time run out the countdown, and the activity then finishes
        // itself with a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(gift.isFinishing());
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to MainActivity by hand together with the intent that started the activity.
        shadowOf(main).receiveResult(start, shadowOf(gift).getResultCode(), shadowOf(gift).getResultIntent());
        // On that result MainActivity replaces the offer detail with the memberships list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipsFragment);
    }

    @Test
    public void discountNearbyIsUsedWithItsTermsOnAScreenThatBlocksScreenshots() {
        MainActivity main = offer(126);
        Intent start = consumeAt(main, 59.3300, 18.0600);

        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, start).setup().get();
        View root = screen(discount);
        assertEquals(2, ((Spinner) root.findViewById(R.id.discount_company_spinner)).getCount());
        select(root, R.id.discount_company_spinner, 1);
        select(root, R.id.discount_discount_spinner, 1);
        // The terms belong to the chosen discount and show on the selection screen before
        // continue.
        assertEquals("One purchase per visit.", text(root, R.id.discount_redeem_terms_text));
        click(root, R.id.discount_btn_redeem_confirm);
        assertEquals("15% off ropes at Marine Supply. One purchase per visit.", text(root, R.id.discount_textbox_keywords));
        TestHost.waitFor(() -> ((ImageView) root.findViewById(R.id.association_image)).getDrawable() != null);
        click(root, R.id.discount_confirm_redeem_checkbox_confirm);
        click(root, R.id.discount_btn_confirm_redeem_confirm);
        TestHost.waitFor(() -> root.findViewById(R.id.discount_consume_textbox_keywords) != null);
        assertEquals("15% off ropes at Marine Supply", text(root, R.id.discount_consume_textbox_keywords));
        assertTrue(text(root, R.id.discount_consume_close_btn).matches("Close \\(\\d+\\)"));
        // FLAG_SECURE on the window keeps the code screen out of screenshots and screen
        // recordings.
        assertTrue((discount.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        TestHost.waitFor(() -> ((ImageView) root.findViewById(R.id.discount_consume_image_ean13)).getDrawable() != null
                && ((ImageView) root.findViewById(R.id.association_consume_image)).getDrawable() != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(discount.isFinishing());
        shadowOf(main).receiveResult(start, shadowOf(discount).getResultCode(), shadowOf(discount).getResultIntent());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipsFragment);
    }

    @Test
    public void aFailedDiscountConfirmCanBeTriedAgainOnceTheServerIsBack() throws Exception {
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, consumeAt(offer(126), 59.3300, 18.0600)).setup().get();
        View root = screen(discount);
        select(root, R.id.discount_company_spinner, 1);
        select(root, R.id.discount_discount_spinner, 1);
        click(root, R.id.discount_btn_redeem_confirm);
        click(root, R.id.discount_confirm_redeem_checkbox_confirm);
        Backend.stop();
        click(root, R.id.discount_btn_confirm_redeem_confirm);
        TestHost.waitFor(() -> discount.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Backend.start();
        // After the failure the confirm button is enabled again, so the user can retry without
        // going back.
        assertTrue(root.findViewById(R.id.discount_btn_confirm_redeem_confirm).isEnabled());

        click(root, R.id.discount_btn_confirm_redeem_confirm);

        TestHost.waitFor(() -> root.findViewById(R.id.discount_consume_textbox_keywords) != null);
        // Exactly one use is recorded: the failed attempt added none and the retry added one.
        assertEquals(1, new RoleService().getInformation(5001, 126).getValue().getConsumableUsed().size());
    }

    @Test
    public void goingBackWhileTheDiscountConfirmIsSentLeavesNoLoaderRunning() {
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, consumeAt(offer(126), 59.3300, 18.0600)).setup().get();
        View root = screen(discount);
        select(root, R.id.discount_company_spinner, 1);
        select(root, R.id.discount_discount_spinner, 1);
        click(root, R.id.discount_btn_redeem_confirm);
        click(root, R.id.discount_confirm_redeem_checkbox_confirm);
        // The click and the back press both happen inside the lock, so the request is still open
        // when the activity steps back; the answer comes only after the block ends.
        synchronized (Backend.class) { // the stand-in answers once the user has gone back
            click(root, R.id.discount_btn_confirm_redeem_confirm);
            discount.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }

        TestHost.waitFor(() -> new RoleService().getInformation(5001, 126).getValue().getConsumableUsed().size() == 1);
        // Once the answer arrives, the progress bar is hidden and the selection screen stays, with
        // no code screen pushed over it.
        TestHost.waitFor(() -> root.findViewById(R.id.discount_activity_progressbar).getVisibility() == View.GONE);
        assertNotNull(root.findViewById(R.id.discount_discount_spinner));
    }

    @Test
    public void theCompaniesFarAwayComeBackWithShowAll() {
        View root = screen(Robolectric.buildActivity(GiftcardActivity.class, consumeAt(offer(125), 59.3245, 18.0710)).setup().get());
        Spinner companies = root.findViewById(R.id.giftcard_company_spinner);
        // At first only the nearby company is listed; show all adds the company farther away at
        // position 2 and hides its own switch.
        assertEquals("Harbour Cafe", companies.getItemAtPosition(1));

        click(root, R.id.giftcard_redeem_switch_company);

        assertEquals(3, companies.getCount());
        assertEquals("Sail Loft", companies.getItemAtPosition(2));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.giftcard_redeem_switch_company).getVisibility());
    }

    @Test
    public void withoutTheLocationPermissionEveryCompanyIsOffered() {
        // With no coordinates the permission is refused, so no filter applies and the list has the
        // same 3 items that show all gives.
        View root = screen(Robolectric.buildActivity(GiftcardActivity.class, consumeAt(offer(125))).setup().get());

        assertEquals(3, ((Spinner) root.findViewById(R.id.giftcard_company_spinner)).getCount());
    }

    @Test
    public void continueWithoutAnAmountIsIgnored() {
        View root = screen(Robolectric.buildActivity(GiftcardActivity.class, consumeAt(offer(125), 59.3245, 18.0710)).setup().get());
        select(root, R.id.giftcard_company_spinner, 1);

        // Continue with a company but no amount leaves the selection screen in place and shows no
        // confirm text.
        click(root, R.id.giftcard_btn_redeem_confirm);

        assertNotNull(root.findViewById(R.id.giftcard_amount_spinner));
        assertNull(root.findViewById(R.id.giftcard_textbox_keywords));
    }

    @Test
    public void aFailedConfirmShowsTheConnectionErrorAndCanBeTriedAgain() {
        GiftcardActivity gift = Robolectric.buildActivity(GiftcardActivity.class, consumeAt(offer(125), 59.3245, 18.0710)).setup().get();
        View root = screen(gift);
        select(root, R.id.giftcard_company_spinner, 1);
        select(root, R.id.giftcard_amount_spinner, 1);
        click(root, R.id.giftcard_btn_redeem_confirm);
        click(root, R.id.giftcarrd_confirm_redeem_checkbox_confirm);
        Backend.stop();

        click(root, R.id.giftcard_btn_confirm_redeem_confirm);

        TestHost.waitFor(() -> gift.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // The button is enabled again and the code screen never appeared, so the user can retry.
        assertTrue(root.findViewById(R.id.giftcard_btn_confirm_redeem_confirm).isEnabled());
        assertNull(root.findViewById(R.id.giftcard_consume_textbox_keywords));
    }

    @Test
    public void goingBackWhileTheConfirmIsSentLeavesNoLoaderRunning() {
        GiftcardActivity gift = Robolectric.buildActivity(GiftcardActivity.class, consumeAt(offer(125), 59.3245, 18.0710)).setup().get();
        View root = screen(gift);
        select(root, R.id.giftcard_company_spinner, 1);
        select(root, R.id.giftcard_amount_spinner, 1);
        click(root, R.id.giftcard_btn_redeem_confirm);
        click(root, R.id.giftcarrd_confirm_redeem_checkbox_confirm);
        synchronized (Backend.class) { // the stand-in answers once the user has gone back
            click(root, R.id.giftcard_btn_confirm_redeem_confirm);
            gift.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }

        TestHost.waitFor(() -> new RoleService().getInformation(5001, 125).getValue().getConsumableUsed().size() == 1);
        TestHost.waitFor(() -> root.findViewById(R.id.giftcard_activity_progressbar).getVisibility() == View.GONE);
        // After going back, the amount spinner shows that the selection screen is still in place.
        assertNotNull(root.findViewById(R.id.giftcard_amount_spinner));
    }

    @Test
    public void aSingleCompanyDiscountHasItsCompanyChosen() {
        MainActivity main = offer(127);
        // This offer has no location filter, so the tap starts the activity directly, with no
        // permission request to answer.
        main.findViewById(R.id.button_consume).performClick();
        View root = screen(Robolectric.buildActivity(DiscountActivity.class, TestHost.nextStarted(main)).setup().get());
        assertEquals("Oar Works", text(root, R.id.discount_single_company_text));
        // With a single company the spinner is hidden and the company's name is shown as text,
        // already chosen.
        assertEquals(View.GONE, root.findViewById(R.id.discount_company_spinner).getVisibility());

        select(root, R.id.discount_discount_spinner, 1);
        click(root, R.id.discount_btn_redeem_confirm);

        assertEquals("20% off oars at Oar Works. Show your card at the till.", text(root, R.id.discount_textbox_keywords));
    }

    @Test
    public void aDiscountWithNoCompaniesOpensWithEmptyLists() {
        Intent start = consumeAt(offer(126));
        // The model travels under this key even for a discount; the test empties its companies and
        // puts it back before the activity is built.
        DiscountResponseModel model = (DiscountResponseModel) start.getSerializableExtra("GiftCardResponseModel");
        model.setCompanies(new ArrayList<>());
        start.putExtra("GiftCardResponseModel", model);

        View root = screen(Robolectric.buildActivity(DiscountActivity.class, start).setup().get());

        // The company spinner still holds its position 0 item, and with no companies to take
        // discounts from, the discount spinner is empty.
        assertEquals(1, ((Spinner) root.findViewById(R.id.discount_company_spinner)).getCount());
        assertEquals(0, ((Spinner) root.findViewById(R.id.discount_discount_spinner)).getCount());
    }

    @Test
    public void aResultOfTenReloadsTheDetailWithItsUses() {
        MainActivity main = offer(125);
        Intent start = consumeAt(main, 59.3245, 18.0710);
        // Records a gift card use directly through the service, so the reloaded detail has a new
        // use to list.
        new RoleService().postUpdateInformationStatusRetrofit(Enums.MemberInformationStatusType.ConsumedCode, 1001, 125, "735000000001", 100, null).blockingFirst();

        // This result code makes MainActivity reload the offer detail, where the other results
        // switch to memberships.
        shadowOf(main).receiveResult(start, MainActivity.MAIN_ACTIVITY_RESULT_ID, null);

        // The reload finishes after the result is received, so the test waits until the
        // description lists the new use.
        TestHost.waitFor(() -> text(screen(main), R.id.offer_description).contains("Gift card of 100 SEK at Harbour Cafe"));
    }
}
