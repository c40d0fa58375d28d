package com.weldazo.startup.ui;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.resource.MenuItem;
import com.weldazo.sms.resource.SAXHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window's menu bar, built from the menu profile
 * com/weldazo/startup/resource/xml/MenuProfile_&lt;locale&gt;.xml. A menu entry (IsLeaf false) is a
 * menu in its Parent menu, or on the bar when no menu has that name; an item runs its Class, a
 * MenuItemListener created when the item is chosen. An item with NeedCheck true is enabled only
 * while the loaded terminal profile lists its Name among its supported menu items.
 */
public class MenuZone
{
	private static final String MENU_PROFILE = "com/weldazo/startup/resource/xml/MenuProfile_";

	private JMenuBar m_menuBar;

	/** Name to item, for every item. */
	private Map m_items = new HashMap();

	/** Names of the items that depend on the terminal. */
	private List m_checkedNames = new ArrayList();

	public MenuZone()
	{
		String locale = com.weldazo.security.service.SecurityManager.getSecurityManager().getLocale();
		List entries = new SAXHandler(MENU_PROFILE + locale + ".xml").getMenuList();
		m_menuBar = createMenuBar(entries, m_items);
		for (Iterator it = entries.iterator(); it.hasNext();)
			{
			MenuItem entry = (MenuItem) it.next();
			if (entry.isLeaf())
				{
				JMenuItem menuItem = getMenuItem(entry.getName());
				menuItem.addActionListener(new Launcher(entry.getClassName()));
				if (entry.isNeedCheck())
					{
					m_checkedNames.add(entry.getName());
					menuItem.setEnabled(false);
					}
				}
			}
	}

	/**
	 * Builds the menu bar of a menu profile's entries: a menu entry (IsLeaf false) is a menu in its
	 * Parent menu, or on the bar when no menu has that name.
	 * @param items filled with each item (IsLeaf true) by its Name
	 */
	public static JMenuBar createMenuBar(List entries, Map items)
	{
		JMenuBar menuBar = new JMenuBar();
		Map menus = new HashMap();
		for (Iterator it = entries.iterator(); it.hasNext();)
			{
			MenuItem entry = (MenuItem) it.next();
			JMenu parent = (JMenu) menus.get(entry.getParent());
			JMenuItem menuItem = entry.isLeaf() ? new JMenuItem(entry.getQualifiedName()) : new JMenu(entry.getQualifiedName());
			(entry.isLeaf() ? items : menus).put(entry.getName(), menuItem);
			if (parent != null)
				{
				parent.add(menuItem);
				}
			else
				{
				menuBar.add(menuItem);
				}
			}
		return menuBar;
	}

	public JMenuBar getMenuBar()
	{
		return m_menuBar;
	}

	/**
	 * @param name the Name of an item in the menu profile, e.g. "Exit Pointing"
	 * @return the item, null when the profile has none of that name
	 */
	public JMenuItem getMenuItem(String name)
	{
		return (JMenuItem) m_items.get(name);
	}

	/**
	 * Enables the items that depend on the terminal as the loaded terminal profile lists them.
	 */
	public void updateMenu()
	{
		List supported = InterfaceManager.getInstance().getSupportedMenuList();
		for (Iterator it = m_checkedNames.iterator(); it.hasNext();)
			{
			String name = (String) it.next();
			getMenuItem(name).setEnabled(supported != null && supported.contains(name));
			}
	}

	/**
	 * Creates the item's class when the item is chosen and hands it the item's own event.
	 */
	private static class Launcher implements ActionListener
	{
		private String m_strClassName;

		Launcher(String className)
		{
			m_strClassName = className;
		}

		public void actionPerformed(ActionEvent event)
		{
			MenuItemListener listener;
			try
				{
				listener = (MenuItemListener) Class.forName(m_strClassName).newInstance();
				}
			catch (Exception e)
				{
				LogController.addLogMsg("debug", "error", MenuZone.class.getName() + ":" + m_strClassName + ": " + e);
				MessageHandler.displayMessage("MMI_9002", m_strClassName);
				return;
				}
			listener.init(event);
		}
	}
}
