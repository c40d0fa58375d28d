package com.weldazo.log.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.log.bo.LogInfo;
import com.weldazo.stub.TerminalStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menu's terminal logs, as the log dialog asks for them, against the terminal stand-in.
 * Headless: messages are only logged.
 */
public class BGANLogHandlerTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		s_terminal = TerminalConnection.connect("TT");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
		new File("call").delete();
		new File("system").delete();
	}

	@Test(timeout = 60000)
	public void logsAreListedReadSavedAndCleared() throws Exception
	{
		BGANLogHandler handler = new BGANLogHandler();
		assertEquals(Arrays.asList("system", "call", "data"), handler.getLogFileNameList());
		// "(1-2)" is the range reported for the call log, matching the two lines read below.
		assertEquals("(1-2)", ((LogInfo) handler.getLogInfoMap().get("call")).getRangeOfLines());
		// This read of the system log returns its single line.
		assertEquals("24/01/15,09:00:01 Power on", text(handler.getLogFile("system", false, 1)));
		File call = handler.getLogFile("call");
		assertEquals(2, Files.readAllLines(call.toPath()).size());
		// The copy goes into a new temporary directory, so save writes outside the working
		// directory.
		File saved = new File(Files.createTempDirectory("log").toFile(), "call.txt");
		handler.save(call, saved);
		assertEquals(text(call), text(saved));
		// After clear, reading the call log again gives empty text.
		assertTrue(handler.clear("call"));
		assertEquals("", text(handler.getLogFile("call")));
		// no mail program on this desktop
		handler.email(saved);
		// The failure is seen as the message code in LaunchPad.log, because in headless mode
		// messages are only logged.
		assertTrue(text(new File("log/LaunchPad.log")).contains("Message MMI_9020"));
	}

	private static String text(File file) throws Exception
	{
		// trim drops trailing line ends, so texts compare equal with or without a final newline.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
	}
}
