package com.weldazo.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.gps.event.PointingSequenceListener;
import com.weldazo.gps.service.GPSReadInfoHandler;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.RegistrationStatusRecorder;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.PointingSequenceUI;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.stub.TerminalStandIn;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Pointing, GPS and registration against a TT terminal stand-in, with the main window built. The
 * steps build on each other, in name order. Needs a display (Xvfb).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PointingTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		// a session that has been pointed before, at Copenhagen
		FileWriter session = new FileWriter("com/mmi/configfiles/UserSession.conf");
		session.write("languageCode=en\nuserID=Admin\ngpsInfoList=55.6761;12.5683;Copenhagen;123;14;250;7\n");
		session.close();
		s_terminal = TerminalConnection.connect("TT");
		StartupManager.setConnectionAvailable(true);
		// The window is built on the event thread, and invokeAndWait holds the tests until it and
		// its menu exist.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				new LaunchPad();
				LaunchPad.getMenuZone().updateMenu();
			}
		});
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 60000)
	public void t1MapClickGivesPointingAndIsSaved() throws Exception
	{
		// (209, 46) on the map is 55.32 N 12.36 E
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The click goes straight to the map listener at x 209, y 46, with a click count
				// of one.
				PointingMainUI.getMapListener().mouseClicked(new MouseEvent(PointingMainUI.m_MapPanel,
					MouseEvent.MOUSE_CLICKED, 0, 0, 209, 46, 1, false));
			}
		});
		// subList(2, 7) skips the new latitude and longitude and keeps the city and the four
		// numbers; only the first number changes, from 123 to 122, while the city stays
		// Copenhagen.
		assertEquals("[Copenhagen, 122, 14, 250, 7]", gpsList().subList(2, 7).toString());
	}

	@Test(timeout = 60000)
	public void t2PointingSequenceShowsAndGoesBack() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				new PointingSequenceListener().mouseClicked(null);
			}
		});
		// The sequence panel is reached as the parent of its static Register Network button.
		final PointingSequenceUI sequence = (PointingSequenceUI) PointingSequenceUI.m_RegisterNetworkButton.getParent();
		assertTrue(sequence.isShowing());
		// the antenna angle step: the elevation of the higher satellite
		assertTrue(((JLabel) sequence.getComponent(0)).getText().contains("14"));
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// the Back button: the first button of the sequence
				((AbstractButton) sequence.getComponent(3)).doClick();
			}
		});
		assertFalse(sequence.isShowing());
		// Going back puts the map listener on the map again, so map clicks point once more.
		assertTrue(Arrays.asList(PointingMainUI.m_MapPanel.getMouseListeners()).contains(PointingMainUI.getMapListener()));
	}

	@Test(timeout = 60000)
	public void t3GpsPositionFollowsTheTerminal() throws Exception
	{
		// A direct status read: the position stays at Copenhagen and the status reads as valid.
		new GPSReadInfoHandler().getGPSStatus();
		assertEquals("55.6761", GPSReadInfoHandler.gpsConfig.getLatitude());
		assertEquals("Copenhagen", gpsList().get(2));
		assertEquals(MessageController.getMessage("GPS_VALID"), GPSReadInfoHandler.getGPSDisplayStatus());
		// An unsolicited Stored report at London's coordinates; the status and city change only
		// once the report is handled, so they are polled.
		s_terminal.sendUnsolicited("_IGPS: 51.5074,-0.1278,\"Stored\",\"allowed\",\"24/01/15,12:00:00\"");
		await(new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				return MessageController.getMessage("GPS_STORED").equals(GPSReadInfoHandler.getGPSDisplayStatus());
			}
		});
		assertEquals("London", gpsList().get(2));
	}

	@Test(timeout = 60000)
	public void t3bStoredFixOfTodayShowsTheValidIcon() throws Exception
	{
		// The fix time is written in the report's yy/MM/dd,HH:mm:ss form, in UTC, so today's date
		// makes the stored fix recent.
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd,HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// setReply overrides only the AT_IGPS? answer, and the finally block restores it even when
		// the read throws.
		s_terminal.setReply("AT_IGPS?", "_IGPS: 55.6761,12.5683,\"Stored\",\"allowed\",\"" + format.format(new Date()) + "\"");
		try
		{
			new GPSReadInfoHandler().getGPSStatus();
		}
		finally
		{
			s_terminal.setReply("AT_IGPS?", null);
		}
		assertEquals(MessageController.getMessage("GPS_STORED"), GPSReadInfoHandler.getGPSDisplayStatus());
		JLabel gpsLabel = (JLabel) ((BorderLayout) LaunchPad.getStatusZone().getLayout()).getLayoutComponent(BorderLayout.EAST);
		// A recent stored fix reports GPS_STORED yet shows the valid icon; the icon label is the
		// EAST component of the status zone's BorderLayout.
		assertTrue(((ImageIcon) gpsLabel.getIcon()).getDescription().endsWith("GPS_valid.gif"));
	}

	@Test(timeout = 60000)
	public void t3cBarredReportsKeepTheMap() throws Exception
	{
		// The first barred report must be handled before the next two are sent, so the await
		// separates them.
		s_terminal.sendUnsolicited("_IGPS: 55.6761,12.5683,\"Acquiring\",\"barred\"");
		await(new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				return MessageController.getMessage("GPS_ACQ").equals(GPSReadInfoHandler.getGPSDisplayStatus());
			}
		});
		s_terminal.sendUnsolicited("_IGPS: 55.6761,12.5683,\"Acquiring\",\"barred\"");
		s_terminal.sendUnsolicited("_IGPS: 55.6761,12.5683,\"3D\",\"allowed\"");
		await(new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				return MessageController.getMessage("GPS_VALID").equals(GPSReadInfoHandler.getGPSDisplayStatus());
			}
		});
		// the map and the pointer
		assertEquals(2, PointingMainUI.m_MapLayeredPane.getComponentCount());
	}

	@Test(timeout = 60000)
	public void t4ExitPointingRegistersTheTerminal() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The menu item is found by its text and clicked on the event thread.
				LaunchPad.getMenuZone().getMenuItem("Exit Pointing").doClick();
			}
		});
		// Up to 20 s is allowed for the pointing-off command; the registration that follows comes
		// later, so it is polled next.
		assertTrue(s_terminal.awaitCommand("AT_IPOINT=0", 20000));
		await(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return MapHandler.getUTExitPointingMode() && RegistrationStatusRecorder.isRegistered();
			}
		});
		// A registration query must have been sent after leaving pointing mode.
		assertTrue(s_terminal.getCommands().contains("AT+CREG?"));
		assertEquals(MessageController.getMessage("REG_1"), MapHandler.getRegStatus());
		// the registration panel says what the status bar says
		assertEquals("Registered", RegistrationStatusUI.m_registrationStatus.getText());
		assertTrue(RegistrationStatusUI.m_registeredInmarsat.getText().contains(MessageController.getMessage("REG_1")));
	}

	@Test(timeout = 60000)
	public void t5CregReportsChangeTheRegistration() throws Exception
	{
		// +CREG: 2 changes the status to REG_2 and disables the connection button; +CREG: 1 below
		// enables it again.
		s_terminal.sendUnsolicited("+CREG: 2");
		await(new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				return MapHandler.getRegStatus().equals(MessageController.getMessage("REG_2"));
			}
		});
		assertFalse(LaunchTab.getLaunchTab().m_viewConnButton.isEnabled());
		s_terminal.sendUnsolicited("+CREG: 1");
		await(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return LaunchTab.getLaunchTab().m_viewConnButton.isEnabled();
			}
		});
		assertEquals(MessageController.getMessage("REG_1"), MapHandler.getRegStatus());
	}

	@Test(timeout = 60000)
	public void t6SatelliteScreenListsTheReportedSatellitesWhileOpen() throws Exception
	{
		final JMenuItem item = LaunchPad.getMenuZone().getMenuItem("IGPSInfoScreen");
		assertTrue(item.isEnabled());
		// The click is posted with invokeLater from another thread, which leaves this thread free
		// to receive the dialog that the click opens.
		JDialog screen = Dialogs.opened(new Thread()
		{
			public void run()
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						item.doClick();
					}
				});
			}
		});
		// Opening the screen turns satellite reports on with 1,0,0; closing it below must turn
		// them off with 0,0,0.
		assertTrue(s_terminal.getCommands().contains("AT_IGPSINFO=1,0,0"));
		final JTable satellites = (JTable) MessageDialogs.find(screen, JTable.class);
		await(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return satellites.getRowCount() == 3;
			}
		});
		assertEquals("5 40", satellites.getValueAt(0, 0) + " " + satellites.getValueAt(0, 1));
		// WINDOW_CLOSING is dispatched as a window close would be, and that is what must send the
		// off command.
		screen.dispatchEvent(new WindowEvent(screen, WindowEvent.WINDOW_CLOSING));
		assertTrue(s_terminal.awaitCommand("AT_IGPSINFO=0,0,0", 20000));
	}

	/**
	 * Returns the session's gpsInfoList, which the pointing and GPS handlers update and the tests
	 * read.
	 */
	private static List gpsList()
	{
		return com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();
	}

	/**
	 * Polls every 50 ms with no limit of its own; the test's 60 s timeout ends a wait that never
	 * succeeds.
	 */
	private static void await(Callable<Boolean> condition) throws Exception
	{
		while (!condition.call().booleanValue())
		{
			Thread.sleep(50);
		}
	}
}
