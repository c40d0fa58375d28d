package com.weldazo.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.AttemptRegistrationDialog;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.service.ConnnectionController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.stub.TerminalStandIn;

import java.awt.Component;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Terminals that are registered without the program's Exit Pointing: a Nera terminal, which has
 * no pointing mode, and a TT terminal already out of pointing mode; and the dialog that offers help
 * or more attempts to register. The main window is built; needs a display (Xvfb). In name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegistrationTest
{
	@BeforeClass
	public static void buildMainWindow() throws Exception
	{
		FileWriter session = new FileWriter("com/mmi/configfiles/UserSession.conf");
		session.write("languageCode=en\nuserID=Admin\ngpsInfoList=55.6761;12.5683;Copenhagen;123;14;250;7\n");
		session.close();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				new LaunchPad();
			}
		});
	}

	@Test(timeout = 60000)
	public void t1ConnectedNeraTerminalIsShownRegistered() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("Nera");
		StartupManager.getStartupManager().terminalConnected(new ConnnectionController());
		assertTrue(terminal.awaitCommand("AT+CREG=1", 20000));
		awaitRegistered();
		assertFalse(LaunchPad.getMenuZone().getMenuItem("Exit Pointing").isEnabled());
		// registered, the status zone shows the terminal's signal (+CSQ: 20,99)
		while (LaunchPad.getStatusZone().getSignalValue() != 20)
		{
			Thread.sleep(50);
		}
		// unavailable first, so the closed link is not taken for a lost terminal
		StartupManager.setConnectionAvailable(false);
		terminal.stop();
	}

	@Test(timeout = 60000)
	public void t2ExitPointingOfATerminalAlreadyOutOfPointingShowsItsRegistration() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("TT");
		// the terminal left pointing mode before the program asked (another client told it to)
		Socket other = new Socket(InetAddress.getLoopbackAddress(), terminal.getPort());
		OutputStream out = other.getOutputStream();
		out.write("AT_IPOINT=0\r".getBytes("ISO-8859-1"));
		out.flush();
		assertTrue(terminal.awaitCommand("AT_IPOINT=0", 5000));
		other.close();
		MapHandler.setRegStatus("unknown");
		terminal.clearCommands();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				LaunchPad.getMenuZone().updateMenu();
				LaunchPad.getMenuZone().getMenuItem("Exit Pointing").doClick();
			}
		});
		assertTrue(terminal.awaitCommand("AT+CREG?", 20000));
		awaitRegistered();
		assertFalse(terminal.getCommands().contains("AT_IPOINT=0"));
		terminal.stop();
	}

	@Test(timeout = 60000)
	public void t3AttemptRegistrationDialogClosesOnContinue() throws Exception
	{
		final JDialog dialog = Dialogs.opened(new Thread()
		{
			public void run()
			{
				new AttemptRegistrationDialog();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Component help = MessageDialogs.find(dialog, JRadioButton.class);
				((JRadioButton) help.getParent().getComponent(1)).setSelected(true);
				((JButton) MessageDialogs.find(dialog, JButton.class)).doClick();
			}
		});
		TerminalConnection.closed(dialog);
	}

	/**
	 * Waits until the registration events have shown the terminal registered, on the status
	 * and on the registration panel.
	 */
	private static void awaitRegistered() throws Exception
	{
		String registered = MessageController.getMessage("REG_1");
		while (!registered.equals(MapHandler.getRegStatus()))
		{
			Thread.sleep(50);
		}
		assertEquals("Registered", RegistrationStatusUI.m_registrationStatus.getText());
	}
}
