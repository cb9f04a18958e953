/*
 * Checks that login, when no messaging token is stored, fetches a device id itself. The id is
 * stored in ConfigurationProvider and is the same value the backend records for the account.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceDeviceIdTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    /** With no messaging token stored (its fetch failed at start), login gets a device id itself and sends it. */
    @Test
    public void loginWithoutAStoredTokenSendsTheDeviceIdItFetched() {
        // Precondition: after setUp, no device id is stored yet.
        assertNull(ConfigurationProvider.getInstance().getDeviceId());

        TestHost.signIn("anna@example.org", "rowing2024");

        assertNotNull(ConfigurationProvider.getInstance().getDeviceId());
        // The id stored locally and the one the backend recorded for the account are equal.
        assertEquals(ConfigurationProvider.getInstance().getDeviceId(), Backend.device("anna@example.org"));
    }
}
