package com.weldazo.startup.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * File > Export Profile: the chosen user's profile is copied into the chosen folder. Headless, so
 * messages are only logged.
 */
public class ExportProfileHandlerTest
{
	@Test
	public void profileIsCopiedToTheChosenFolder() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		File folder = Files.createTempDirectory("export").toFile();
		assertTrue(new ExportProfileHandler().exportProfile("Admin", folder.getPath()));
		assertArrayEquals(Files.readAllBytes(new File("com/weldazo/userprofiles/Admin.xml").toPath()),
			Files.readAllBytes(new File(folder, "Admin.xml").toPath()));
		assertFalse(new ExportProfileHandler().exportProfile("Admin", new File(folder, "missing").getPath()));
	}
}
