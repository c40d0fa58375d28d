package com.weldazo.startup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.ui.BGANSearchScreen;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.startup.bo.CBCInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.StartupServiceProcessor;
import com.weldazo.stub.TerminalStandIn;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilHandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The program started as LaunchPad.main starts it, with the working directory at the folder
 * holding com/..., on a first-run session, against the terminal stand-in on the port the terminal
 * profiles name. Needs a display (Xvfb). The steps build on each other, in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchPadTest
{
	private static TerminalStandIn s_standIn;

	@BeforeClass
	public static void startProgram() throws Exception
	{
		FileWriter session = new FileWriter(new File("com/mmi/configfiles/UserSession.conf"));
		session.write("languageCode=en\nuserID=Admin\nUTProfileName=neutral\ngpsInfoList=51.5074;-0.1278;London;110;9;240;16\n");
		session.close();
		s_standIn = new TerminalStandIn("HNS");
		s_standIn.start(TerminalStandIn.DEFAULT_PORT);
		LaunchPad.main(new String[0]);
	}

	@AfterClass
	public static void stopStandIn()
	{
		s_standIn.stop();
	}

	@Test
	public void t1NeutralChoiceConnectsToChosenFamily() throws Exception
	{
		choose("HNS", "Ethernet");
		assertTrue(awaitConnected());
		com.weldazo.security.bo.SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		assertEquals("HNS", session.getUTProfileName());
		assertEquals("5454", session.getLastIPPort());
		// items follow the HNS profile: its own enabled, a Nera-only one not, terminal-free ones always
		assertFalse(LaunchPad.getMenuZone().getMenuItem("ActiveAlarmScreen").isEnabled());
		assertTrue(LaunchPad.getMenuZone().getMenuItem("About").isEnabled());
		// the GPS fix is read once the terminal is linked
		assertTrue(s_standIn.awaitCommand("AT_IGPS?", 10000));
		// a second launch pad is refused while this one holds the instance port
		assertFalse(StartupManager.getStartupManager().startup());
	}

	@Test
	public void t2QueriesReadTheTerminal() throws Exception
	{
		CBCInfo cbc = (CBCInfo) new StartupServiceProcessor().process("CBC", null).getResponse();
		// +CBC: 0,80: charging status 0, level 80
		assertEquals("80", cbc.getLevel());
		assertEquals("0", cbc.getStatus());
		UTResponse sim = new UtilHandler().getUTResponse(0x6F46, "176", 0, 0, 0);
		assertEquals("Sat Service Provider", new HexToString().hexToString((String) sim.getResponse()));
		assertTrue(new UtilHandler().getUTResponse(0x1234, "176", 0, 0, 0).hasErrors());
		s_standIn.setReply("AT+CBC", "+CME ERROR: 30");
		assertEquals("30", new StartupServiceProcessor().process("CBC", null).getError());
		s_standIn.setReply("AT+CBC", null);
	}

	@Test
	public void t3LostTerminalIsNoticedAndSearchedAgain() throws Exception
	{
		s_standIn.stop();
		assertTrue(await(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return !StartupManager.isConnectionAvailable() && BGANSearchScreen.s_JDialog != null
					&& BGANSearchScreen.s_JDialog.isVisible();
			}
		}, 60000));
		s_standIn = new TerminalStandIn("HNS");
		s_standIn.start(TerminalStandIn.DEFAULT_PORT);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				BGANSearchScreen.s_SearchRadioButton.setSelected(true);
				BGANSearchScreen.s_OKButton.doClick();
			}
		});
		assertTrue(awaitConnected());
		assertTrue(s_standIn.awaitCommand("AT", 1000));
	}

	@Test
	public void t4ConnectionPropertiesKeepTheTerminalFoundAndTheInterfaceUsed() throws Exception
	{
		com.weldazo.security.bo.SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		String[][] choices = {{"Nera", "Ethernet"}, {"HNS", "USB"}};
		// the search again of t3 has ended with the GPS read
		assertTrue(s_standIn.awaitCommand("AT_IGPS?", 30000));
		for (int i = 0; i < choices.length; i++)
			{
			s_standIn.clearCommands();
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					LaunchPad.getMenuZone().getMenuItem("Connection properties").doClick();
				}
			});
			choose(choices[i][0], choices[i][1]);
			// the GPS fix is read once the terminal is linked and the session kept
			assertTrue(s_standIn.awaitCommand("AT_IGPS?", 30000));
			// the stand-in is an HNS terminal, whatever family was chosen
			assertEquals("HNS", session.getUTName());
			assertEquals("HNS", session.getUTProfileName());
			assertEquals("HNS", session.getBrandName());
			assertEquals(choices[i][1], session.getConnectionName());
			assertEquals(choices[i][1], session.getInterfaceType());
			}
	}

	/**
	 * Chooses the family and interface in the neutral screen and presses OK.
	 */
	private static void choose(final String family, final String interfaceName) throws Exception
	{
		final JDialog chooser = awaitDialog(JComboBox.class);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				List combos = find(chooser, JComboBox.class);
				((JComboBox) combos.get(0)).setSelectedItem(family);
				((JComboBox) combos.get(1)).setSelectedItem(interfaceName);
				List buttons = find(chooser, AbstractButton.class);
				// OK and Cancel come last, after the combo boxes' arrows
				((AbstractButton) buttons.get(buttons.size() - 2)).doClick();
			}
		});
	}

	/**
	 * Waits until the main window shows a connected terminal: available, with its menu items.
	 */
	private static boolean awaitConnected() throws Exception
	{
		return await(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return StartupManager.isConnectionAvailable() && LaunchPad.getMenuZone().getMenuItem("PropertiesScreen").isEnabled();
			}
		}, 30000);
	}

	private static boolean await(Callable<Boolean> condition, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.call())
			{
			if (System.currentTimeMillis() > end)
				{
				return false;
				}
			Thread.sleep(200);
			}
		return true;
	}

	/**
	 * Waits for a shown dialog holding a component of the class.
	 */
	private static JDialog awaitDialog(final Class type) throws Exception
	{
		final JDialog[] found = new JDialog[1];
		assertTrue(await(new Callable<Boolean>()
		{
			public Boolean call()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
					{
					if (windows[i] instanceof JDialog && windows[i].isVisible() && !find((Container) windows[i], type).isEmpty())
						{
						found[0] = (JDialog) windows[i];
						return true;
						}
					}
				return false;
			}
		}, 30000));
		return found[0];
	}

	private static List find(Container container, Class type)
	{
		List found = new ArrayList();
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++)
			{
			if (type.isInstance(components[i]))
				{
				found.add(components[i]);
				}
			if (components[i] instanceof Container)
				{
				found.addAll(find((Container) components[i], type));
				}
			}
		return found;
	}
}
