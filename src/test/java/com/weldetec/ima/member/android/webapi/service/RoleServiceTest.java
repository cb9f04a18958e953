/*
 * Runs RoleService on a signed-in session. Role information for member role 5001 is loaded, one
 * entry is marked read and a code-guarded entry is used, and a second load must show both changes.
 * Other tests fetch a card page, a thumbnail and a QR image, and check that the same role load is
 * refused as unauthorized after logout.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.types.Enums.DateDisplayTypeEnum;
import com.weldetec.ima.member.types.Enums.MemberInformationStatusType;
import com.weldetec.ima.member.types.Enums.ResponseEnum;
import com.weldetec.ima.member.types.Enums.RoleInformationImageTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoleServiceTest {

    private RoleService service;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
        service = new RoleService();
    }

    @Test
    public void readAndUsedInformationShowsSoOnTheNextLoad() {
        RoleInfoResponse before = service.getRoleInformations(new MembershipsRoleCache(5001)).getValue();
        assertEquals(DateDisplayTypeEnum.DateInterval, before.getDateDisplayType(2));
        // Entry 101 must be unread before the update, so the later isRead check proves the Read
        // call took effect.
        assertFalse(before.getInfo(101).isRead());

        // The status calls take the member id from the loaded response, not the member role id
        // 5001.
        int memberId = before.getMemberId();
        assertEquals(ResponseEnum.OK, service.updateInformationStatus(MemberInformationStatusType.Read, memberId, 101, "").getStatus());
        // The wrong code "0000" must fail with an error text. The right code then returns the
        // keyword label.
        assertEquals("Wrong code", service.updateInformationStatus(MemberInformationStatusType.ConsumedCode, memberId, 124, "0000").getErrorMessage());
        assertEquals("Sauna visit used",
                service.updateInformationStatus(MemberInformationStatusType.ConsumedCode, memberId, 124, "4711").getValue().getKeywordLabel());

        RoleInfoResponse after = service.getRoleInformations(new MembershipsRoleCache(5001)).getValue();
        assertTrue(after.getInfo(101).isRead());
        // Exactly one use is listed, which shows that the failed attempt with the wrong code was
        // not recorded.
        assertEquals(1, after.getInfo(124).getConsumableUsed().size());
    }

    @Test
    public void cardPagesLogosAndQrCodesAreLoaded() {
        assertNotNull(service.getCardImage(5001, 1).getValue());
        // The thumbnail is checked only for an OK status, not for image data.
        assertEquals(ResponseEnum.OK, service.getThumbnail(5001, true).getStatus());
        assertNotNull(service.getInfoAttachmentLarge(5001, 121, RoleInformationImageTypeEnum.QR.getValue()).getValue().getImageData());
    }

    @Test
    public void afterLogoutTheRoleIsRefusedAsUnauthorized() {
        assertEquals(ResponseEnum.OK, new AccountService().logout().getStatus());
        // The same RoleService is used after AccountService logs out, so the refusal comes from
        // the ended session.
        assertEquals(ResponseEnum.UNAUTHORIZED, service.getRoleInformations(new MembershipsRoleCache(5001)).getStatus());
    }
}
