/*
 * Stand-in for the tray library snoozesoft.systray4j: a choice of a tray menu item or a click on the
 * tray icon.
 */
package snoozesoft.systray4j;

import java.util.EventObject;

/**
 * Its source is the SysTrayMenuItem or SysTrayMenuIcon concerned.
 */
public class SysTrayMenuEvent extends EventObject
{
	private final String m_actionCommand;

	public SysTrayMenuEvent(Object source, String actionCommand)
	{
		super(source);
		m_actionCommand = actionCommand;
	}

	/**
	 * @return the item's label or the icon's action command
	 */
	public String getActionCommand()
	{
		return m_actionCommand;
	}
}
