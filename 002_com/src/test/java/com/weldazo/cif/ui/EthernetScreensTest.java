/*
 * Checks the address screens of three families, each test connecting its own TerminalStandIn and
 * stopping it at the end. A refusal is checked by pressing OK through Dialogs.message, which
 * closes the modal message and returns its text. The test then proves nothing went out, either by
 * the absence of the set command or by an unchanged command count. The Nera restart question is
 * answered Yes through MessageDialogs.answer, and the test then waits for AT+CFUN=1,1. Typing is
 * simulated by calling the field's key listeners directly.
 */
package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.EthernetConfigListener;
import com.weldazo.cif.event.EthernetOkListener;
import com.weldazo.cif.event.IPConfigOKListener;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.ui.addvalue.EthernetConfigScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernetScreen;
import com.weldazo.stub.TerminalStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The LAN (HNS) and Ethernet (Nera, AddValue) screens: an address part that is empty or above 255
 * is refused before anything is sent to the terminal; a new Nera address restarts the terminal;
 * the AddValue mode sent is the mode read back.
 */
public class EthernetScreensTest
{
	@Test(timeout = 120000)
	public void hnsLanRefusesAPartAbove255() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("HNS");
		JDialog dialog = TerminalConnection.open(new ConfigureLANScreen());
		ConfigureLANScreen.s_PrimaryTextField2.setText("300");
		String refusal = Dialogs.message(dialog, new IPConfigOKListener(), "OK");
		assertEquals("IP Address can contain numbers between 0 and 255 only.", refusal);
		// Searching the whole command log for the AT_IHIP= prefix shows the refusal came before
		// any set command.
		assertFalse(terminal.getCommands().toString().contains("AT_IHIP="));
		dialog.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void neraEthernetRefusesAnEmptyPart() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("Nera");
		ConfigureEthernetScreen screen = new ConfigureEthernetScreen();
		JDialog dialog = TerminalConnection.open(screen);
		screen.m_jtRow14.setText("");
		// Counted after opening, so the reads made while the screen opened are excluded and any
		// command sent by OK would raise the count.
		int sent = terminal.getCommands().size();
		String refusal = Dialogs.message(dialog, new EthernetOkListener(screen), "ok");
		assertEquals("Please enter a valid IP address.", refusal);
		assertEquals(sent, terminal.getCommands().size());
		dialog.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void neraEthernetTakesTheMaskTypedAgain() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("Nera");
		final ConfigureEthernetScreen screen = new ConfigureEthernetScreen();
		JDialog dialog = TerminalConnection.open(screen);
		assertEquals("255", screen.m_jtRow21.getText());
		// The first key of "255" typed again into the first part of the mask.
		screen.m_jtRow21.setText("2");
		// The key listeners run on a thread of their own through MessageDialogs.message, so any
		// message they showed would be closed and returned rather than block the test; null means
		// none was shown.
		String refusal = MessageDialogs.message(new Runnable()
		{
			public void run()
			{
				KeyEvent key = new KeyEvent(screen.m_jtRow21, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_2, '2');
				KeyListener[] listeners = screen.m_jtRow21.getKeyListeners();
				for (int i = 0; i < listeners.length; i++)
				{
					listeners[i].keyReleased(key);
				}
			}
		});
		assertNull(refusal);
		// The partial part "2" must be neither refused nor rewritten while it is being typed.
		assertEquals("2", screen.m_jtRow21.getText());
		dialog.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void neraEthernetNewAddressRestartsTheTerminal() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("Nera");
		ConfigureEthernetScreen screen = new ConfigureEthernetScreen();
		final JDialog dialog = TerminalConnection.open(screen);
		screen.m_jtRow14.setText("2");
		final EthernetOkListener listener = new EthernetOkListener(screen);
		// answer sets YES_OPTION as the question's value instead of closing it, so the listener
		// goes on to restart the terminal.
		String question = MessageDialogs.answer(new Runnable()
		{
			public void run()
			{
				listener.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "ok"));
			}
		}, Integer.valueOf(JOptionPane.YES_OPTION));
		assertEquals("The terminal must be restarted for the new settings to take effect. Restart now?", question);
		assertTrue(terminal.getCommands().contains("AT_INIP=\"192.168.0.2\",\"255.255.255.0\",\"0.0.0.0\""));
		// The restart command may come after the answer returns, so it is awaited for up to 20000
		// ms.
		assertTrue(terminal.awaitCommand("AT+CFUN=1,1", 20000));
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void addValueEthernetModeReadsBackAsSent() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("AddValue");
		EthernetConfigScreen screen = new EthernetConfigScreen();
		TerminalConnection.open(screen);
		// TAF, then IP, each sent as the screen's OK sends it and read by the screen opened again
		for (int i = 0; i < 2; i++)
		{
			(i == 0 ? screen.m_TAFModeRadioButton : screen.m_IPRadioButton).setSelected(true);
			// The helper is called with the screen's values, as the screen's OK does, without
			// going through a listener.
			EthernetConfigHelper.getEthernetConfigHelperObject().setConfigurationValues(screen.getIpAddress(), screen.getInterfaceStatus());
			screen.dispose();
			// A new screen reads the mode from the terminal again; on round 0 TAF must come back
			// selected, on round 1 IP.
			screen = new EthernetConfigScreen();
			TerminalConnection.open(screen);
			assertTrue((i == 0 ? screen.m_TAFModeRadioButton : screen.m_IPRadioButton).isSelected());
		}
		screen.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void addValueEthernetShowsTheAddressAndRefusesAPartAbove255() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("AddValue");
		EthernetConfigScreen screen = new EthernetConfigScreen();
		TerminalConnection.open(screen);
		List<JTextField> address = new ArrayList<JTextField>();
		// The fields are gathered depth first in component order, and the first four are expected
		// to be the address parts: index 0 "192", index 3 "1".
		fields(screen.getContentPane(), address);
		assertEquals("192", address.get(0).getText());
		assertEquals("1", address.get(3).getText());
		address.get(3).setText("300");
		int sent = terminal.getCommands().size();
		String refusal = Dialogs.message(screen, new EthernetConfigListener(screen), "ok");
		assertEquals("Please enter a valid IP address.", refusal);
		assertEquals(sent, terminal.getCommands().size());
		screen.dispose();
		terminal.stop();
	}

	/**
	 * Adds every JTextField under the container, depth first; a text field's own children are not
	 * searched.
	 */
	private static void fields(Container container, List<JTextField> found)
	{
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof JTextField)
			{
				found.add((JTextField) children[i]);
			}
			else if (children[i] instanceof Container)
			{
				fields((Container) children[i], found);
			}
		}
	}
}
