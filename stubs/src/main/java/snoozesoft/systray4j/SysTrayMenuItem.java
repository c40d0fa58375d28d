/*
 * Stand-in for the tray library snoozesoft.systray4j: one item of the tray icon's menu.
 */
package snoozesoft.systray4j;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A labelled item; choosing it tells its listeners.
 */
public class SysTrayMenuItem
{
	private final String m_label;

	private final List<SysTrayMenuListener> m_listeners = new CopyOnWriteArrayList<SysTrayMenuListener>();

	public SysTrayMenuItem(String label)
	{
		m_label = label;
	}

	public void addSysTrayMenuListener(SysTrayMenuListener listener)
	{
		m_listeners.add(listener);
	}

	String getLabel()
	{
		return m_label;
	}

	void fireMenuItemSelected()
	{
		for (int i = 0; i < m_listeners.size(); i++)
		{
			m_listeners.get(i).menuItemSelected(new SysTrayMenuEvent(this, m_label));
		}
	}
}
