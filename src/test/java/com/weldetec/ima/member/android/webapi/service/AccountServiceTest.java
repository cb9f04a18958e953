/*
 * Exercises AccountService against the backend: the login variants, account creation, logout and
 * deletion, and forgot-password requests. setUp resets state through TestHost and makes a fresh
 * service for each test. Successful logins and account creation store the returned token, which
 * TestHost.token reads back.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.services.base.ExecutionResult;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.CreateAccountResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.ForgotPasswordRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.LoginResponse;
import com.weldetec.ima.member.android.webapi.types.accountdata.MembershipRequest;
import com.weldetec.ima.member.types.Enums.ResponseEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    private AccountService service;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        service = new AccountService();
    }

    @Test
    public void eachLoginKeepsATokenThatTheTokenLoginAccepts() {
        // An unknown phone number is refused with UNAUTHORIZED rather than a message error.
        assertEquals(ResponseEnum.UNAUTHORIZED, service.loginMobile("+46700000000").getStatus());

        ExecutionResult<LoginResponse> byPhone = service.loginMobile("+46709876543");
        assertEquals(byPhone.getValue().getToken().getToken(), TestHost.token());
        // A phone login also stores the member role id from the response, here 5005.
        assertEquals(5005, ConfigurationProvider.getInstance().getMemberRoleId());

        assertEquals(ResponseEnum.OK, service.login("anna@example.org", "rowing2024").getStatus());
        // tryLogin succeeds on the token the password login just stored and returns that account's
        // e-mail.
        assertEquals("anna@example.org", service.tryLogin("null").getValue().geteMail());
        // A password login leaves the member role id at 0, replacing the 5005 from the phone
        // login.
        assertEquals(0, ConfigurationProvider.getInstance().getMemberRoleId());

        // A code login resolves to the same account.
        assertEquals("anna@example.org", service.loginCode("ANNA-LINK-7").getValue().geteMail());
    }

    @Test
    public void createsAnAccountFromAMembership() {
        MembershipRequest membership = new MembershipRequest();
        membership.setMemberCode("LF-2002");
        membership.setBirthdate(new GregorianCalendar(1992, 0, 5).getTime());
        CreateAccountRequest request = new CreateAccountRequest();
        request.setFirstname("Maja");
        request.setLastname("Lind");
        request.seteMail("maja@example.org");
        request.setPassword("reading");
        request.setMembership(membership);

        ExecutionResult<CreateAccountResponse> result = service.createAccount(request);

        // The new account's role id comes back and its token is stored at once, so the new account
        // is signed in.
        assertEquals(5004, result.getValue().getMemberRoleId());
        assertEquals(result.getValue().getToken().getToken(), TestHost.token());
        // Sending the same request again fails with a message error.
        assertEquals(ResponseEnum.MESSAGEERROR, service.createAccount(request).getStatus());
    }

    @Test
    public void logoutAndDeleteEndTheSession() {
        service.login("anna@example.org", "rowing2024");
        assertEquals(ResponseEnum.OK, service.logout().getStatus());
        // Logout clears the stored token.
        assertNull(TestHost.token());

        service.login("anna@example.org", "rowing2024");
        assertEquals(ResponseEnum.OK, service.deleteAccount().getStatus());
        assertNull(TestHost.token());
        // After deletion, the same credentials no longer log in.
        assertEquals(ResponseEnum.MESSAGEERROR, service.login("anna@example.org", "rowing2024").getStatus());
    }

    @Test
    public void forgotPasswordIsAcceptedForKnownAddressesOnly() {
        assertEquals(ResponseEnum.OK, service.forgotPassword(new ForgotPasswordRequest("erik@example.org")).getStatus());

        ExecutionResult unknown = service.forgotPassword(new ForgotPasswordRequest("nobody@example.org"));
        assertEquals(ResponseEnum.MESSAGEERROR, unknown.getStatus());
        // The server's message is passed on as the error text.
        assertEquals("No account has that e-mail address", unknown.getErrorMessage());
    }
}
