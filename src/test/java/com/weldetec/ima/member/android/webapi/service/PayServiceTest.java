/*
 * Buys with the three ids shown and checks that the returned payment URL starts with the
 * configured server URL plus a slash. Only that prefix is fixed, not the page path.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertTrue;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
    }

    @Test
    public void buyingGivesThePaymentPageToOpen() {
        String url = new PayService().Buy(111, 5001, 1001).getValue().getUrl();

        assertTrue(url.startsWith(ConfigurationProvider.getInstance().getServerUrl() + "/"));
    }
}
