package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CallHistory;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * The telephony window, opened from the main menu: the interface status tab of the connected
 * terminal (TT, TT Explorer 700 or AddValue) with the terminal's current values, and the missed,
 * dialled and received call lists read from its phone books.
 */
public class TelephonyWindow extends JDialog implements MenuItemListener
{
	private static final long serialVersionUID = 1L;

	public TelephonyWindow()
	{
		super(LaunchPad.getLaunchPadFrame(), "Telephony");
	}

	/**
	 * Reads the terminal's settings and call lists into the window and shows it; the window is
	 * modal, so this returns once it is closed.
	 */
	public void init(ActionEvent event)
	{
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		JComponent statusTab;
		ActionListener statusHandler;
		if (session.getUTName().equalsIgnoreCase("AddValue"))
		{
			AddValueInterfaceStatusTab tab = new AddValueInterfaceStatusTab(this);
			statusTab = tab;
			statusHandler = tab;
		}
		else
		{
			// Explorer 700 and 727 are the TT brands the diagnostic report also tells apart.
			String brand = session.getBrandName();
			TTInterfaceStatusTab tab = brand.equalsIgnoreCase("Explorer 700") || brand.equalsIgnoreCase("Explorer 727")
				? new TT700InterfaceStatusTab(this) : new TTInterfaceStatusTab(this);
			statusTab = tab;
			statusHandler = tab.createEventHandler();
		}
		statusHandler.actionPerformed(new ActionEvent(statusTab, ActionEvent.ACTION_PERFORMED, "CurrentValues"));
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Interface status", statusTab);
		tabs.addTab("Call lists", callLists(new PhoneContactsEventHandler().getPhoneContacts()));
		getContentPane().add(tabs);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public void close()
	{
		dispose();
	}

	/**
	 * @return the missed, dialled and received calls side by side, each entry as its name and
	 *         number
	 */
	private static JPanel callLists(CallHistory calls)
	{
		List[] lists = {calls.getMissedCallsList(), calls.getDialledCallsList(), calls.getReceivedCallsList()};
		String[] titles = {"Missed calls", "Dialled calls", "Received calls"};
		JPanel panel = new JPanel(new GridLayout(1, lists.length));
		for (int i = 0; i < lists.length; i++)
		{
			DefaultListModel entries = new DefaultListModel();
			for (int j = 0; lists[i] != null && j < lists[i].size(); j++)
			{
				Contact contact = (Contact) lists[i].get(j);
				entries.addElement((contact.getName() + " " + contact.getNumber()).trim());
			}
			JScrollPane scrollPane = new JScrollPane(new JList(entries));
			scrollPane.setBorder(BorderFactory.createTitledBorder(titles[i]));
			panel.add(scrollPane);
		}
		return panel;
	}
}
