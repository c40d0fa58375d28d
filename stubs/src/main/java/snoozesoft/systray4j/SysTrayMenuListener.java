/*
 * Stand-in for the tray library snoozesoft.systray4j: what a tray menu item or icon tells its
 * listeners.
 */
package snoozesoft.systray4j;

/**
 * Told of menu item choices and clicks on the tray icon.
 */
public interface SysTrayMenuListener
{
	void menuItemSelected(SysTrayMenuEvent e);

	void iconLeftClicked(SysTrayMenuEvent e);

	void iconLeftDoubleClicked(SysTrayMenuEvent e);
}
