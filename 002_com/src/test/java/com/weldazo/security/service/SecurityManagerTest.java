/*
 * Round-trips session settings through saveSessionInfo and a fresh SecurityResourceManager read.
 * It also checks that authenticate compares passwords in their stored form, from
 * getStoredPassword.
 */
package com.weldazo.security.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.resource.SecurityResourceManager;

public class SecurityManagerTest
{
	@Test
	public void savedSessionIsReadBack() throws Exception
	{
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		session.setBrandName("HNS");
		session.setUTName("HNS");
		session.setUTProfileName("HNS");
		session.setInterfaceType("Ethernet");
		session.setLastIP("127.0.0.1");
		session.setLastIPPort("5454");
		session.setGPSInfoList(new ArrayList(Arrays.asList("51.5", "-0.1", "London", "170", "25", "200", "20")));
		SecurityManager.getSecurityManager().saveSessionInfo();

		SessionInfo read = new SecurityResourceManager().readSessionInfo();
		assertEquals("HNS", read.getUTProfileName());
		assertEquals("HNS", read.getBrandName());
		assertEquals("Ethernet", read.getInterfaceType());
		assertEquals("5454", read.getLastIPPort());
		assertEquals(session.getGPSInfoList(), read.getGPSInfoList());
		// The language code is not set in this test, so "en" is expected from what the session
		// already held.
		assertEquals("en", read.getLanguageCode());
	}

	@Test
	public void typedPasswordIsCheckedInItsStoredForm() throws Exception
	{
		SecurityManager sm = SecurityManager.getSecurityManager();
		String stored = sm.getStoredPassword("secret");
		// With true, the first argument is typed text and is put into its stored form before
		// comparing; with false, it must already be in that form, so the plain "secret" fails.
		assertEquals(true, sm.authenticate("secret", stored, true));
		assertEquals(true, sm.authenticate(stored, stored, false));
		assertEquals(false, sm.authenticate("secret", stored, false));
		assertEquals(false, sm.authenticate("wrong", stored, true));
	}
}
