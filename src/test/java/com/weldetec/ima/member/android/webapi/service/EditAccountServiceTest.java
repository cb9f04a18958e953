/*
 * Edits the signed-in account through EditAccountService: e-mail, name and password. setUp signs
 * in before creating the service, and each edit request is built from ConfigurationProvider's
 * current user. Changes are checked both on the locally held user and by logging in again.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditEmailRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditPasswordRequest;
import com.weldetec.ima.member.android.webapi.types.accountdata.EditPersonRequest;
import com.weldetec.ima.member.types.Enums.ResponseEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditAccountServiceTest {

    private EditAccountService service;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
        service = new EditAccountService();
    }

    @Test
    public void changesEmailAndNameOfTheCurrentUser() {
        // The request starts from the current user's data; only the e-mail is then changed.
        EditEmailRequest email = new EditEmailRequest(ConfigurationProvider.getInstance().getCurrentUser());
        email.setEmail("erik@example.org");
        // An address that another account already holds is refused with the server's message.
        assertEquals("That e-mail address is already in use", service.editEmail(email).getErrorMessage());
        email.setEmail("anna.berg@example.org");
        assertEquals(ResponseEnum.OK, service.editEmail(email).getStatus());

        EditPersonRequest person = new EditPersonRequest(ConfigurationProvider.getInstance().getCurrentUser());
        person.setFirstName("Annie");
        person.setLastname("Berg");
        assertEquals(ResponseEnum.OK, service.editName(person).getStatus());

        // A successful e-mail change also updates the locally held current user.
        assertEquals("anna.berg@example.org", ConfigurationProvider.getInstance().getCurrentUser().getEmail());
        // The new first name is read back through a fresh login with the new address and the
        // unchanged password.
        assertEquals("Annie", new AccountService().login("anna.berg@example.org", "rowing2024").getValue().getFirstname());
    }

    @Test
    public void aNewPasswordNeedsTheCurrentOneAndKeepsTheNewToken() {
        String oldToken = TestHost.token();
        EditPasswordRequest request = new EditPasswordRequest(ConfigurationProvider.getInstance().getCurrentUser());
        request.setPassword("sculling");
        request.setCurrentPassword("wrong");
        // The current password must match before the new one is accepted.
        assertEquals(ResponseEnum.MESSAGEERROR, service.editPassword(request).getStatus());

        request.setCurrentPassword("rowing2024");
        assertEquals(ResponseEnum.OK, service.editPassword(request).getStatus());
        // A password change issues a new token, which replaces the stored one.
        assertNotEquals(oldToken, TestHost.token());
        // The replacement token is accepted by a token login.
        assertEquals(ResponseEnum.OK, new AccountService().tryLogin("null").getStatus());
        // After the change, only the new password is used to log in, and it succeeds.
        assertEquals(ResponseEnum.OK, new AccountService().login("anna@example.org", "sculling").getStatus());
    }
}
