/*
 * Checks how the web-api services turn server outcomes into ExecutionResult statuses: a refused
 * token, an error body, and no connection at all. Each test runs after TestHost.setUp and calls
 * AccountService or MembershipService directly. It then inspects the result and the app state left
 * behind.
 */
package com.weldetec.ima.member.android.services.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.gui.activities.SplashActivity;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.service.AccountService;
import com.weldetec.ima.member.android.webapi.service.MembershipService;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.types.Enums.ResponseEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ServiceBaseTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
    }

    @Test
    public void aRefusedTokenWhileOneIsStoredClearsTokenAndCacheAndRestartsTheApp() {
        // Login stores a token, so the later refusal happens while a token is held, which is the
        // case under test.
        new AccountService().login("anna@example.org", "rowing2024");
        CacheService.getInstance().insertOrUpdateInformations(5001, "{\"MemberId\":1001,\"Types\":[]}");
        Backend.reset(); // the stand-in forgets every token it issued

        // Any authenticated call is now refused. getDeleteList only serves to trigger the refusal
        // and reports UNAUTHORIZED.
        assertEquals(ResponseEnum.UNAUTHORIZED, new MembershipService().getDeleteList().getStatus());

        assertNull(TestHost.token());
        // A member id of 0 shows that the cached informations for role 5001 were cleared rather
        // than kept at 1001.
        assertEquals(0, CacheService.getInstance().getInformations(5001).getMemberId());
        Application app = ApplicationProvider.getApplicationContext();
        // After the refusal the app is sent back to SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a404BodyBecomesTheMessageAndIsNotParsed() {
        ExecutionResult<LoginResponse> result = new AccountService().login("anna@example.org", "wrong");

        // A 404 body becomes the error message with status MESSAGEERROR, and no value is parsed
        // from it.
        assertEquals(ResponseEnum.MESSAGEERROR, result.getStatus());
        assertEquals("Wrong e-mail address or password", result.getErrorMessage());
        assertNull(result.getValue());
    }

    @Test
    public void aRefusedConnectionIsABadConnection() throws Exception {
        // stop makes connections fail. The finally block restarts the backend so that later tests
        // still have a server.
        Backend.stop();
        try {
            ExecutionResult<LoginResponse> result = new AccountService().login("anna@example.org", "rowing2024");

            assertEquals(ResponseEnum.BADCONNECTION, result.getStatus());
            // The error text comes from msg_connection_error, not from the failure itself.
            assertEquals(ConfigurationProvider.getInstance().getStringResource(R.string.msg_connection_error), result.getErrorMessage());
        } finally {
            Backend.start();
        }
    }
}
