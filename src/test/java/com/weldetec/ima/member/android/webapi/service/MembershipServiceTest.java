/*
 * Exercises the membership calls on a signed-in session. A membership is first refused and then
 * verified by member code and birth date, then added, and then looked for in both the member list
 * and the member-code list. The second test removes one membership picked from the delete list.
 * setUp prepares the test host and signs in before each test builds its own MembershipService.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteListMember;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipDeleteResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipGetMyMemberPasswordResponse;
import com.weldetec.ima.member.android.webapi.types.memberdata.MembershipsPersonRowResponse;
import com.weldetec.ima.member.types.Enums.ResponseEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MembershipServiceTest {

    private MembershipService service;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
        service = new MembershipService();
    }

    @Test
    public void aVerifiedMembershipIsAddedAndListedWithItsCode() {
        MembershipRequest request = new MembershipRequest();
        request.setMemberCode("RC-1002");
        // GregorianCalendar months start at 0, so 8 is September. The request dated 29 September
        // 2012 must fail with the mismatch error. The same request is then changed to the 30th, so
        // the birth date is the only difference between the two calls.
        request.setBirthdate(new GregorianCalendar(2012, 8, 29).getTime());
        assertEquals("The birth date does not match the member code", service.verifyMembership(request).getErrorMessage());
        request.setBirthdate(new GregorianCalendar(2012, 8, 30).getTime());
        assertTrue(service.verifyMembership(request).getValue().getTerms().startsWith("Members follow"));

        // addMember reuses the request that has just passed verification, so its code and date are
        // ones already accepted.
        assertEquals(ResponseEnum.OK, service.addMember(request).getStatus());

        List<MembershipsPersonRowResponse> persons = service.getMembers().getValue().getPersons();
        // The new member's role is read at position 2 of the three persons, so this check depends
        // on the order of the list.
        assertEquals(3, persons.size());
        assertEquals("Youth rower", persons.get(2).getRoles().get(0).getRoleName());
        MembershipGetMyMemberPasswordResponse codes = service.getMemberPasswords().getValue();
        assertEquals("Leo Berg", codes.members.get(1).fullname);
        // Member codes come back per person, each with its organisations. The added code is
        // expected under the second person.
        assertEquals("RC-1002", codes.members.get(1).organisations.get(0).password);
    }

    @Test
    public void membershipsPickedFromTheDeleteListAreRemoved() {
        List<MembershipDeleteListMember> list = service.getDeleteList().getValue().getMembers();
        assertEquals("Anna Berg", list.get(0).getFullname());
        assertEquals(2, list.get(0).getOrganisations().size());

        ArrayList<Integer> picked = new ArrayList<>();
        // Only the second organisation's member id is sent, so just one of Anna Berg's two
        // memberships is deleted.
        picked.add(list.get(0).getOrganisations().get(1).getMemberId());
        ExecutionResult<MembershipDeleteResponse> result = service.deletMember(picked);

        assertEquals(5001, result.getValue().getMemberRoleId());
        assertEquals(Integer.valueOf(1), result.getValue().getAppIcon());
        assertEquals(1, service.getMembers().getValue().getPersons().size());
    }
}
