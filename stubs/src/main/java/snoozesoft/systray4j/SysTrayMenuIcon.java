/*
 * Stand-in for the tray library snoozesoft.systray4j: an image the tray icon can show.
 */
package snoozesoft.systray4j;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An icon file and the action command its click events carry; clicks on the tray icon while it
 * shows this image tell this icon's listeners.
 */
public class SysTrayMenuIcon
{
	private final URL m_url;

	private final String m_actionCommand;

	private final List<SysTrayMenuListener> m_listeners = new CopyOnWriteArrayList<SysTrayMenuListener>();

	public SysTrayMenuIcon(URL url, String actionCommand)
	{
		m_url = url;
		m_actionCommand = actionCommand;
	}

	/**
	 * @return the file extension of icon files: ".ico", the icon files the program ships
	 */
	public static String getExtension()
	{
		return ".ico";
	}

	public void addSysTrayMenuListener(SysTrayMenuListener listener)
	{
		m_listeners.add(listener);
	}

	Image getImage()
	{
		return Toolkit.getDefaultToolkit().getImage(m_url);
	}

	void fireIconClicked(int clicks)
	{
		for (int i = 0; i < m_listeners.size(); i++)
		{
			SysTrayMenuEvent e = new SysTrayMenuEvent(this, m_actionCommand);
			if (clicks == 2)
			{
				m_listeners.get(i).iconLeftDoubleClicked(e);
			}
			else
			{
				m_listeners.get(i).iconLeftClicked(e);
			}
		}
	}
}
