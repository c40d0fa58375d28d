package com.weldazo.cif;

import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.stub.TerminalStandIn;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

/**
 * Test support for the set-up screens: the program connected, as a terminal of one family, to a
 * terminal stand-in on this machine; screens opened as their menu item opens them.
 */
public final class TerminalConnection
{
	private TerminalConnection()
	{
	}

	/**
	 * Starts a stand-in of the family on a free port and connects the program to it.
	 */
	public static TerminalStandIn connect(String family) throws Exception
	{
		TerminalStandIn terminal = new TerminalStandIn(family);
		int port = terminal.start(0);
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		session.setUTName(family);
		session.setBrandName(family);
		session.setUTProfileName(family);
		InterfaceManager.getInstance().init(family);
		assertTrue(InterfaceManager.getInstance().startConnection("127.0.0.1", String.valueOf(port)));
		return terminal;
	}

	/**
	 * Opens the screen from its menu class on a thread of its own (its dialog is modal) and
	 * returns the dialog once it shows, that is once the terminal's values are read into it.
	 */
	public static JDialog open(final MenuItemListener screen) throws InterruptedException
	{
		Thread opener = new Thread()
		{
			public void run()
			{
				screen.init(new ActionEvent(screen, ActionEvent.ACTION_PERFORMED, "menu"));
			}
		};
		return showingDialog(null, opener);
	}

	/**
	 * Starts the opener and waits for a dialog other than the given one (null: any) to show.
	 *
	 * @return the dialog
	 * @throws AssertionError if the opener ends without showing one
	 */
	public static JDialog showingDialog(JDialog other, Thread opener) throws InterruptedException
	{
		opener.setDaemon(true);
		opener.start();
		while (true)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				if (windows[i] instanceof JDialog && windows[i].isShowing() && windows[i] != other)
				{
					return (JDialog) windows[i];
				}
			}
			assertTrue("the screen did not open", opener.isAlive());
			Thread.sleep(50);
		}
	}

	/**
	 * Waits until the dialog is closed.
	 */
	public static void closed(JDialog dialog) throws InterruptedException
	{
		while (dialog.isShowing())
		{
			Thread.sleep(50);
		}
	}
}
