/*
 * Exercises InformationService together with RoleService for the signed-in member: turning offer
 * notifications off per role, redeeming a gift card, and confirming a discount. The redeem flows
 * chain calls, one after another. The first call returns companies and offers, the status update
 * consumes one of them, and the image call returns bytes that must decode as a bitmap. Each Rx
 * call is read with blockingFirst, so every step finishes before the next one starts.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.webapi.types.informations.GiftCardResponseItem;
import com.weldetec.ima.member.android.webapi.types.informations.OffersDisabledResponse;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemDiscountCompanyItem;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemDiscountItem;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemDiscountResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.UpdateStatusResponseR;
import com.weldetec.ima.member.types.Enums.ConsumeImageType;
import com.weldetec.ima.member.types.Enums.MemberInformationStatusType;
import com.weldetec.ima.member.types.Enums.ResponseEnum;
import com.weldetec.ima.member.types.Enums.RoleInformationImageTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationServiceTest {

    private InformationService service;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
        service = new InformationService();
    }

    @Test
    public void offerNotificationsAreTurnedOffPerRole() {
        // The second role of the first member is role 5002, and its offer notifications start
        // switched on.
        OffersDisabledResponse.OffersDisabledRole library = service.getEditInformationNotifications().getValue().getMembers().get(0).getRoles().get(1);
        assertEquals(5002, library.getMemberRoleId());
        assertTrue(library.isChecked());

        assertEquals(ResponseEnum.OK, service.disableOffer(5002).getStatus());

        // After disabling by role id, a fresh fetch shows that role unchecked.
        assertFalse(service.getEditInformationNotifications().getValue().getMembers().get(0).getRoles().get(1).isChecked());
    }

    @Test
    public void aGiftCardFromANearbyCompanyEndsAsABarcode() throws Exception {
        // The two strings give the device position. With that position the first company counts as
        // nearby and the second does not.
        GiftCardResponseItem giftCard = service.postInformationRedeem(5001, 125, "59.3245", "18.0710").blockingFirst().getGiftCard();
        assertEquals(Boolean.TRUE, giftCard.getCompanies().get(0).getIsGeo());
        assertEquals(Boolean.FALSE, giftCard.getCompanies().get(1).getIsGeo());

        RoleService roles = new RoleService();
        // Spends the nearby company's code with the second amount offered on the card, for
        // information 125 redeemed above.
        UpdateStatusResponseR used = roles.postUpdateInformationStatusRetrofit(MemberInformationStatusType.ConsumedCode, 1001, 125,
                giftCard.getCompanies().get(0).getCode(), giftCard.getAmounts().get(1), null).blockingFirst();
        assertTrue(used.getIsConsumed());
        // The first keyword on the end screen carries the spent amount, 200.
        assertEquals("200", used.getEnd().getKeywords().get(0).getValue());

        // ConsumeUi from the status update is passed on to the QR image call, together with the
        // Redeem image type.
        byte[] barcode = roles.postRoleInfoImageRetrofit(RoleInformationImageTypeEnum.QR, used.getConsumeUi(), 1001, 125,
                ConsumeImageType.Redeem.getValue()).blockingFirst().bytes();
        assertNotNull(BitmapFactory.decodeByteArray(barcode, 0, barcode.length));
    }

    @Test
    public void aDiscountIsConfirmedWithTheCompanysImage() throws Exception {
        RedeemDiscountResponse discount = service.postInformationDiscount(5001, 126, null, null).blockingFirst().getDiscount();
        RedeemDiscountCompanyItem company = discount.getCompanies().get(0);
        RedeemDiscountItem offer = company.getDiscounts().get(0);
        // The confirmation comes back as a template with its ##Offer##, ##Company## and ##Terms##
        // placeholders unfilled.
        assertEquals("##Offer## at ##Company##. ##Terms##", discount.getConfirm().getValue());

        RoleService roles = new RoleService();
        // The company's image is requested by the company's own information id, with no consume
        // UI.
        byte[] image = roles.postRoleInfoImageRetrofit(RoleInformationImageTypeEnum.Image, null, 1001, company.getInformationId(), null)
                .blockingFirst().bytes();
        assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));

        // A discount is confirmed by the chosen offer's id instead of a code and amount.
        UpdateStatusResponseR used = roles.postUpdateInformationStatusRetrofit(MemberInformationStatusType.Discount, 1001, 126,
                null, null, offer.getId()).blockingFirst();
        // The first keyword on the end screen is the offer's text.
        assertEquals(offer.getOffer(), used.getEnd().getKeywords().get(0).getValue());
    }
}
