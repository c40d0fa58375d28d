package com.weldazo.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.stub.TerminalStandIn;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The actions of the older screens, performed against a Nera terminal stand-in: reads fill the
 * data model, sets send what the model holds, refusals and unknown actions give false.
 */
public class ActionManagerTest
{
	/**
	 * Shared by all tests; a test that changes a reply restores it, so tests that run later see
	 * the default.
	 */
	private static TerminalStandIn s_terminal;

	/**
	 * The single data model that performAction reads from and writes to, kept across tests.
	 */
	private static CIFDataModelBO s_model = CIFDataModelBO.getCIFDataModelBO();

	@BeforeClass
	public static void connect() throws Exception
	{
		// Messages are then logged instead of shown.
		System.setProperty("java.awt.headless", "true");
		s_terminal = TerminalConnection.connect("Nera");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 120000)
	public void readFillsTheModel() throws Exception
	{
		assertTrue(ActionManager.getActionManager().performAction("inip_read"));
		assertEquals(Arrays.asList("192.168.0.1", "255.255.255.0", "192.168.0.1"), s_model.getINIPResponseList());
		assertTrue(ActionManager.getActionManager().performAction("inis_read"));
		assertEquals("1", s_model.getResponseMap().get("eth"));
	}

	@Test(timeout = 120000)
	public void setSendsTheModelsValue() throws Exception
	{
		// Set, then read: "0" is sent, the model is overwritten with "x", and the read must bring
		// "0" back from the terminal, so a value kept only in the model would fail.
		s_model.setINNATResponseList(new ArrayList(Arrays.asList("0")));
		assertTrue(ActionManager.getActionManager().performAction("innat_set"));
		s_model.setINNATResponseList(new ArrayList(Arrays.asList("x")));
		assertTrue(ActionManager.getActionManager().performAction("innat_read"));
		assertEquals("0", s_model.getINNATInputData().get(0));
	}

	@Test(timeout = 120000)
	public void refusedCommandLeavesTheModel() throws Exception
	{
		// An error reply makes the read fail, and the model's "old" value must survive it.
		s_terminal.setReply("AT_INDNSSRV?", "+CME ERROR: 4");
		s_model.setINDNSSRVResponseList(new ArrayList(Arrays.asList("old")));
		assertFalse(ActionManager.getActionManager().performAction("indnssrv_read"));
		assertEquals(Arrays.asList("old"), s_model.getINDNSSRVInputData());
		s_terminal.setReply("AT_INDNSSRV?", null);
	}

	@Test(timeout = 120000)
	public void actionWithoutCommandSendsNothing() throws Exception
	{
		// The log is cleared first, so the empty check proves this action sent nothing.
		s_terminal.clearCommands();
		assertFalse(ActionManager.getActionManager().performAction("diagnostic_read"));
		assertTrue(s_terminal.getCommands().isEmpty());
	}
}
