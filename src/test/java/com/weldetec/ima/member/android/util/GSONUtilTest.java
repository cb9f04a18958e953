/*
 * Checks GSONUtil in both directions. toJSON is tested with and without pretty printing, and
 * getJSONString plus fromJSON are tested reading a login response from a stream.
 */
package com.weldetec.ima.member.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class GSONUtilTest {

    @Test
    public void writesSerializedNamesAndTheDayFormatAndLeavesOutNulls() {
        MembershipRequest request = new MembershipRequest();
        request.setMemberCode("M-100");
        // Calendar months count from zero, so month 4 comes out as 05 in the day-only format.
        request.setBirthdate(new GregorianCalendar(1990, 4, 17).getTime());

        String json = GSONUtil.toJSON(request, false);

        // Serialized names win over field names, so the member code goes out as Password and the
        // birth date as BirthdateDateTime. Unset fields are left out rather than written as null.
        assertEquals("{\"Password\":\"M-100\",\"BirthdateDateTime\":\"1990-05-17\"}", json);
        // The second argument turns on pretty printing, which adds line breaks.
        assertTrue(GSONUtil.toJSON(request, true).contains("\n"));
    }

    @Test
    public void readsSerializedNamesAndGivesNullForBrokenJson() {
        LoginResponse response = GSONUtil.fromJSON(LoginResponse.class,
                GSONUtil.getJSONString(new ByteArrayInputStream(
                        "{\"MemberRoleId\":7,\n\"Token\":\"abc\",\"EMail\":\"a@b.se\",\"Unknown\":1}".getBytes(StandardCharsets.UTF_8)), "UTF-8"));

        assertEquals(7, response.getMemberRoleId());
        assertEquals("abc", response.getToken().getToken());
        assertEquals("a@b.se", response.geteMail());
        // ClearedAt is absent from the JSON, so it keeps the default false.
        assertFalse(response.getClearedAt());
        // Truncated JSON yields null rather than an exception.
        assertNull(GSONUtil.fromJSON(LoginResponse.class, "{\"MemberRoleId\":"));
    }
}
