package com.weldazo.help.service;

import static org.junit.Assert.assertTrue;

import com.weldazo.help.ui.QuickStartListener;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Help buttons and the About and Quick Start items: each alias the screens ask for opens its topic file,
 * and an alias with no topic is refused.
 * Headless, so no browser opens and messages are only logged.
 */
public class IMDHelpBrokerTest
{
	@BeforeClass
	public static void headless()
	{
		System.setProperty("java.awt.headless", "true");
	}

	@Test
	public void everyAliasOpensItsTopicAndAnUnknownOneIsRefused() throws Exception
	{
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().setBrandName("TT");
		Properties aliases = new Properties();
		aliases.load(new FileInputStream("com/mmi/help/resource/LaunchPad_helpId_mapping.properties"));
		for (Iterator it = aliases.keySet().iterator(); it.hasNext();)
			{
			String alias = (String) it.next();
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, alias);
			String page = lastLogLine();
			assertTrue(alias + ": " + page, page.contains("Help page "));
			assertTrue(alias, new File(new URI(page.substring(page.indexOf("Help page ") + 10))).isFile());
			}
		// no terminal chosen yet: the fallback brand's help
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().setBrandName("Neutral");
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, "Q5");
		assertTrue(lastLogLine().endsWith("/Q5.htm"));
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("NoSuchTopic");
		assertTrue(lastLogLine().contains("Message MMI_9024"));
		// an alias whose help id names no topic is refused the same way
		File mapping = new File("com/mmi/help/resource/LaunchPad_helpId_mapping.properties");
		byte[] shipped = Files.readAllBytes(mapping.toPath());
		try
			{
			Files.write(mapping.toPath(), "\nNoTopicYet=999\n".getBytes("ISO-8859-1"), StandardOpenOption.APPEND);
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("NoTopicYet");
			assertTrue(lastLogLine().contains("Message MMI_9024"));
			}
		finally
			{
			Files.write(mapping.toPath(), shipped);
			}
		// Help > Quick Start
		new QuickStartListener().init(null);
		assertTrue(lastLogLine().endsWith("/B1.htm"));
	}

	private static String lastLogLine() throws Exception
	{
		List lines = Files.readAllLines(new File("log/LaunchPad.log").toPath());
		return (String) lines.get(lines.size() - 1);
	}
}
