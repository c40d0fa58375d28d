package com.weldazo.cif;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Test support: runs a step that may show a modal message (a JOptionPane dialog) and closes that
 * message the way a click would, so no test waits for a user.
 */
public final class MessageDialogs
{
	private MessageDialogs()
	{
	}

	/**
	 * Runs the step on a thread of its own until it ends or shows a message.
	 *
	 * @return the text of the message shown, which is then closed; null when the step ended
	 *         without one
	 */
	public static String message(Runnable step) throws InterruptedException
	{
		return answer(step, null);
	}

	/**
	 * As message, but a question is answered with the value (e.g. JOptionPane.YES_OPTION) rather
	 * than closed; null closes it.
	 */
	public static String answer(Runnable step, Object value) throws InterruptedException
	{
		Thread thread = new Thread(step);
		thread.setDaemon(true);
		thread.start();
		while (true)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				JOptionPane pane = windows[i] instanceof JDialog && windows[i].isShowing()
					? (JOptionPane) find((Container) windows[i], JOptionPane.class) : null;
				if (pane != null)
				{
					if (value == null)
					{
						windows[i].dispose();
					}
					else
					{
						pane.setValue(value);
					}
					thread.join(30000);
					return String.valueOf(pane.getMessage());
				}
			}
			if (!thread.isAlive())
			{
				return null;
			}
			Thread.sleep(50);
		}
	}

	/**
	 * Presses a button of a screen: its listener gets the event (null as the screens' tests pass
	 * for listeners that do not read it).
	 *
	 * @return as message
	 */
	public static String press(final ActionListener listener, final ActionEvent event) throws InterruptedException
	{
		return message(new Runnable()
		{
			public void run()
			{
				listener.actionPerformed(event);
			}
		});
	}

	/**
	 * The first component of the type inside the container, searched depth first; null when none.
	 */
	public static Component find(Container container, Class type)
	{
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Component found = type.isInstance(components[i]) ? components[i]
				: components[i] instanceof Container ? find((Container) components[i], type) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}
