package com.weldazo.cif;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

/**
 * Test support for the modal dialogs the screens' listeners open: each is awaited from a thread of
 * its own and closed by the test, so that no dialog waits for a click.
 */
public final class Dialogs
{
	private Dialogs()
	{
	}

	/**
	 * Presses a button through its listener on a thread of its own and closes the message dialog
	 * the listener shows (an input refused, a success); returns once the listener is done.
	 *
	 * @return the text of the message
	 */
	public static String message(JDialog screen, ActionListener listener, String command) throws Exception
	{
		return MessageDialogs.press(listener, new ActionEvent(screen, ActionEvent.ACTION_PERFORMED, command));
	}

	/**
	 * Starts the thread and waits for a dialog that was not showing before to show.
	 */
	public static JDialog opened(Thread opener) throws InterruptedException
	{
		List<Window> before = new ArrayList<Window>();
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
		{
			if (windows[i].isShowing())
			{
				before.add(windows[i]);
			}
		}
		opener.setDaemon(true);
		opener.start();
		while (true)
		{
			windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				if (windows[i] instanceof JDialog && windows[i].isShowing() && !before.contains(windows[i]))
				{
					return (JDialog) windows[i];
				}
			}
			Thread.sleep(50);
		}
	}
}
