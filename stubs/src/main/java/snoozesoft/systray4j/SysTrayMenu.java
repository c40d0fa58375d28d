/*
 * Stand-in for the tray library snoozesoft.systray4j: the tray icon and its menu. It hands on to
 * java.awt.SystemTray where the desktop has a system tray; elsewhere it only keeps its state.
 */
package snoozesoft.systray4j;

import java.awt.AWTException;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Shown from construction on; the icon, tool tip and items can change later.
 */
public class SysTrayMenu
{
	private final List<SysTrayMenuItem> m_items = new ArrayList<SysTrayMenuItem>();

	private SysTrayMenuIcon m_icon;

	/**
	 * The desktop's tray icon, null where there is no system tray.
	 */
	private TrayIcon m_trayIcon;

	public SysTrayMenu(SysTrayMenuIcon icon)
	{
		m_icon = icon;
		if (GraphicsEnvironment.isHeadless() || !SystemTray.isSupported())
		{
			return;
		}
		m_trayIcon = new TrayIcon(icon.getImage(), "", new PopupMenu());
		m_trayIcon.setImageAutoSize(true);
		m_trayIcon.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() <= 2)
				{
					m_icon.fireIconClicked(e.getClickCount());
				}
			}
		});
		try
		{
			SystemTray.getSystemTray().add(m_trayIcon);
		}
		catch (AWTException e)
		{
			m_trayIcon = null;
		}
	}

	public synchronized void addItem(SysTrayMenuItem item)
	{
		m_items.add(item);
		updateMenu();
	}

	public synchronized void removeItem(SysTrayMenuItem item)
	{
		m_items.remove(item);
		updateMenu();
	}

	public synchronized int getItemCount()
	{
		return m_items.size();
	}

	public void setIcon(SysTrayMenuIcon icon)
	{
		m_icon = icon;
		if (m_trayIcon != null)
		{
			m_trayIcon.setImage(icon.getImage());
		}
	}

	public void setToolTip(String toolTip)
	{
		if (m_trayIcon != null)
		{
			m_trayIcon.setToolTip(toolTip);
		}
	}

	private void updateMenu()
	{
		if (m_trayIcon == null)
		{
			return;
		}
		PopupMenu menu = new PopupMenu();
		for (int i = 0; i < m_items.size(); i++)
		{
			final SysTrayMenuItem item = m_items.get(i);
			MenuItem menuItem = new MenuItem(item.getLabel());
			menuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					item.fireMenuItemSelected();
				}
			});
			menu.add(menuItem);
		}
		m_trayIcon.setPopupMenu(menu);
	}
}
