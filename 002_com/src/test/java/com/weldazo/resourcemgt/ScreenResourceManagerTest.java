/*
 * Checks lookup by key. A known screen name gives its texts, with "title" as a String, and an
 * unknown screen name gives an empty map. A known message code gives text that differs from the
 * code, and an unknown code comes back unchanged.
 */
package com.weldazo.resourcemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.weldazo.messaging.service.MessageController;

public class ScreenResourceManagerTest
{
	@Test
	public void screenTextsComeBackForTheSessionLanguage() throws Exception
	{
		Map texts = ScreenResourceManager.getScreenElements("PropertiesScreen");
		assertFalse(texts.isEmpty());
		assertTrue(texts.get("title") instanceof String);
		assertTrue(ScreenResourceManager.getScreenElements("NoSuchScreen").isEmpty());
	}

	@Test
	public void messageCodeGivesItsText() throws Exception
	{
		String text = MessageController.getMessage("CIF_0010");
		assertFalse("CIF_0010".equals(text));
		assertEquals("XYZ_0000", MessageController.getMessage("XYZ_0000"));
	}
}
