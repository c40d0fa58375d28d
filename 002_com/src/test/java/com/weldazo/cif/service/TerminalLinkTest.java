/*
 * Runs each terminal family's function handlers against a TerminalStandIn reached over Ethernet on
 * the loopback address, and checks the parsed values, the errors of refused commands and the
 * time-out of an unanswered one. One connection is kept in s_terminal and reused by consecutive
 * tests of the same family. A change of family closes it, resets InterfaceManager and connects
 * again. Unsolicited reports are pushed with sendUnsolicited, and the tests poll a holder or the
 * log file until the handler's effect shows; only the JUnit timeout ends a wait that never
 * succeeds.
 */
package com.weldazo.cif.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.FirstPIN;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.bo.SleepMode;
import com.weldazo.cif.bo.WiFiConfig;
import com.weldazo.cif.configuration.BluetoothDevice;
import com.weldazo.cif.configuration.BluetoothDeviceHolder;
import com.weldazo.cif.configuration.PairingRequestDeviceHolder;
import com.weldazo.exception.TimeOutException;
import com.weldazo.gps.service.HNSExitPointingModeFunctionHandler;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.TerminalConnector;
import com.weldazo.stub.TerminalStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Commands of each terminal family go to the terminal stand-in and come back parsed; unsolicited
 * reports reach their event handler; a refused command gives the terminal's error, an unanswered
 * one the time-out.
 */
public class TerminalLinkTest
{
	/**
	 * Null while no connection is open; otherwise its family decides whether connect can reuse it.
	 */
	private static TerminalStandIn s_terminal;

	/**
	 * Connects to a stand-in of the family, keeping the connection of the last test when it was
	 * of the same family.
	 */
	private static void connect(String family) throws Exception
	{
		// Reuse depends on which test ran just before, so no test may count on a fresh connection
		// or on default replies unless earlier tests put them back.
		if (s_terminal != null && s_terminal.getFamily().equals(family))
		{
			return;
		}
		disconnect();
		InterfaceManager.getInstance().init("Default");
		s_terminal = new TerminalStandIn(family);
		// Port 0 lets the server take a free port, and the port it returns goes into the Ethernet
		// settings.
		String port = String.valueOf(s_terminal.start(0));
		assertTrue(new TerminalConnector().checkConnection("Linux", new Ethernet("Ethernet", "127.0.0.1", port)));
	}

	@AfterClass
	public static void disconnect()
	{
		if (s_terminal != null)
		{
			StartupManager.setConnectionAvailable(false);
			InterfaceManager.getInstance().closeConnection();
			s_terminal.stop();
			// Cleared so that the next connect builds a new connection and a second disconnect
			// does nothing.
			s_terminal = null;
		}
	}

	/**
	 * Waits until the out-of-range device list holds the address.
	 */
	private static void awaitDevice(String address) throws InterruptedException
	{
		// The only way out is a match, so a report that never arrives is ended by the test's
		// timeout.
		while (true)
		{
			List devices = BluetoothDeviceHolder.getOutOfRangeDevices();
			for (int i = 0; i < devices.size(); i++)
			{
				// The address compared is the first quoted field of the _IBLTH report, e.g.
				// "00AABBCCDD01".
				if (address.equals(((BluetoothDevice) devices.get(i)).getAddress()))
				{
					return;
				}
			}
			Thread.sleep(50);
		}
	}

	@Test(timeout = 60000)
	public void ttSleepModeAndPairingRequest() throws Exception
	{
		connect("TT");
		SleepMode sleepMode = (SleepMode) new TTSleepModeConfigurationFunctionHandler().processRequest(null).getResponse();
		assertEquals("30", sleepMode.getIdleTime());
		assertEquals("1", sleepMode.getCondition());
		s_terminal.sendUnsolicited("_IBTPAIR: 4,0,\"Phone\",\"0011223344AA\",0");
		// The holder's address is expected to become "4", the first field of the _IBTPAIR report
		// just sent.
		while (!"4".equals(PairingRequestDeviceHolder.getBTDeviceAddress()))
		{
			Thread.sleep(50);
		}
	}

	@Test(timeout = 60000)
	public void hnsWiFiSettingsAndPointingReport() throws Exception
	{
		connect("HNS");
		List settings = (List) new HNSWiFiConfigurationFunctionHandler().processRequest(null).getResponse();
		// Index 1 of the settings list holds the SSID, and both the parameter and the value keep
		// their double quotes.
		WiFiConfig ssid = (WiFiConfig) settings.get(1);
		assertEquals("\"SSID\"", ssid.getParameter());
		assertEquals("\"HNS-WLAN\"", ssid.getValue());
		// Leaving pointing mode makes the terminal report "_IPOINT: 1" after the OK.
		assertEquals("OK", new HNSExitPointingModeFunctionHandler().processRequest(null).getResponse());
		File log = new File("log", "LaunchPad.log");
		// The whole log file, relative to the working directory, is read again each round until
		// the dispatch line for the _IPOINT report appears.
		while (!new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("_IPOINT: 1 goes to com.weldazo.gps.event.IPOINTEventHandler"))
		{
			Thread.sleep(50);
		}
	}

	@Test(timeout = 60000)
	public void neraAutoPointingAndBluetoothReport() throws Exception
	{
		connect("Nera");
		InfoBO read = new InfoBO(null, "INANTP", "read");
		assertEquals("2", new NeraAutoStartConfigFunctionHandler().processRequest(read).getResponse());
		s_terminal.sendUnsolicited("_IBLTH: \"00AABBCCDD01\",0,\"Laptop\",1,3");
		awaitDevice("00AABBCCDD01");
	}

	@Test(timeout = 60000)
	public void addValueLanguageAndBluetoothReport() throws Exception
	{
		connect("AddValue");
		assertEquals("en", new AddValueCLANFunctionHandler().processRequest(null).getResponse());
		s_terminal.sendUnsolicited("_IBLTH: \"00AABBCCDD02\",0,\"Phone\",2,3");
		awaitDevice("00AABBCCDD02");
	}

	@Test(timeout = 60000)
	public void bluetoothReportsWithoutMinorClassOrOfAnUnknownClassAreFiled() throws Exception
	{
		connect("AddValue");
		// A report with only four fields and one with class 12 must both still reach the
		// out-of-range list.
		s_terminal.sendUnsolicited("_IBLTH: \"00AABBCCDD03\",0,\"Phone\",2");
		s_terminal.sendUnsolicited("_IBLTH: \"00AABBCCDD04\",0,\"Watch\",12,1");
		awaitDevice("00AABBCCDD03");
		awaitDevice("00AABBCCDD04");
	}

	@Test(timeout = 60000)
	public void refusedCommandGivesTheTerminalsError() throws Exception
	{
		connect("TT");
		// The PIN "9999" is refused, and the error returned is "16", taken from the terminal's
		// reply.
		assertEquals("16", new TTAccessPINConfigurationFunctionHandler().processRequest(new FirstPIN("1", "9999", "")).getError());
		s_terminal.setReply("AT_ISLEEP", "ERROR");
		// A bare ERROR reply carries no code of its own, so the handler's error is MMI_9999.
		assertEquals("MMI_9999", new TTSleepModeConfigurationFunctionHandler().processRequest(null).getError());
		// Null puts back the default reply, so later TT tests that share this connection read the
		// normal sleep settings.
		s_terminal.setReply("AT_ISLEEP", null);
	}

	@Test(timeout = 60000)
	public void unansweredCommandTimesOutAndTheLinkGoesOn() throws Exception
	{
		connect("TT");
		s_terminal.setAnswering(false);
		try
		{
			new TTSleepModeConfigurationFunctionHandler().processRequest(null);
			fail("no time-out");
		}
		catch (TimeOutException toe)
		{
			assertEquals("MMI_9012", toe.getMessage());
		}
		// The same handler must succeed again on the same connection, which shows the link
		// survived the time-out.
		s_terminal.setAnswering(true);
		assertEquals("1", ((SleepMode) new TTSleepModeConfigurationFunctionHandler().processRequest(null).getResponse()).getMode());
	}
}
