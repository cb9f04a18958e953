/*
 * Checks that activating a key changes the ParakeyMail value that role information reports for
 * member role 5001, from NoParakey to Version1. The same RoleService reads it before and after, so
 * the change can only come from the activate call in between.
 */
package com.weldetec.ima.member.android.webapi.service;

import static org.junit.Assert.assertEquals;

import com.weldetec.ima.member.android.TestHost;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.types.Enums.ParakeyMail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParakeyServiceTest {

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.signIn("anna@example.org", "rowing2024");
    }

    @Test
    public void activatingTheKeyTurnsTheRolesKeyOn() {
        RoleService roles = new RoleService();
        assertEquals(ParakeyMail.NoParakey.getValue(), roles.getRoleInformations(new MembershipsRoleCache(5001)).getValue().getParakeyMail());

        assertEquals("Boathouse key", new ParakeyService().activate(5001, 131).getValue().getTitle());

        assertEquals(ParakeyMail.Version1.getValue(), roles.getRoleInformations(new MembershipsRoleCache(5001)).getValue().getParakeyMail());
    }
}
