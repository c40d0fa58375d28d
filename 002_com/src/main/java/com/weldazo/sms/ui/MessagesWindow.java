package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.NewMessageData;
import com.weldazo.sms.resource.MenuResourceManager;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.MenuZone;
import com.weldazo.startup.ui.ScreenTexts;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The terminal's short messages: a table of the messages of every memory (sender, time, status),
 * the text of the message read, and the window's own menu from the messages menu profile, whose
 * items (by Name) read, delete and list the messages again through the connected terminal's
 * handlers, and close the window. Texts come from the screen resources "MessagesWindow" (title,
 * sender, time, status).
 */
public class MessagesWindow extends JDialog implements MenuItemListener, ActionListener
{
	private static final long serialVersionUID = 1L;

	/** The messages listed, in the order of the table's rows. */
	private List m_messages = new ArrayList();
	private DefaultTableModel m_tableModel;
	private JTable m_table;
	private JTextArea m_textArea = new JTextArea(8, 40);

	public MessagesWindow()
	{
		super(LaunchPad.getLaunchPadFrame(), true);
	}

	/**
	 * Builds the modal window, lists the terminal's messages and shows the window.
	 */
	public void init(ActionEvent event)
	{
		Map screenMap = null;
		try
		{
			screenMap = ScreenResourceManager.getScreenElements("MessagesWindow");
		}
		catch (FileNotFoundException fnfe)
		{
			MessageHandler.displayMessage("MMI_9001", "MessagesWindow");
		}
		setTitle(ScreenTexts.text(screenMap, "title"));
		m_tableModel = new DefaultTableModel(new Object[] {ScreenTexts.text(screenMap, "sender"),
			ScreenTexts.text(screenMap, "time"), ScreenTexts.text(screenMap, "status")}, 0);
		m_table = new JTable(m_tableModel);
		m_table.setDefaultEditor(Object.class, null);
		m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_textArea.setEditable(false);
		m_textArea.setLineWrap(true);
		m_textArea.setWrapStyleWord(true);
		m_textArea.setFont(ConstantClass.T3FONT);
		setJMenuBar(createMenuBar());
		getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(m_table),
			new JScrollPane(m_textArea)), BorderLayout.CENTER);
		refresh();
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	/**
	 * Runs the menu item of the Name; Read and Delete with no message selected do nothing.
	 */
	public void actionPerformed(ActionEvent event)
	{
		String name = event.getActionCommand();
		int row = m_table.getSelectedRow();
		if (name.equals("Close"))
		{
			dispose();
		}
		else if (name.equals("Refresh"))
		{
			refresh();
		}
		else if (row == -1)
		{
			return;
		}
		else if (name.equals("Read"))
		{
			Message message = (Message) m_messages.get(row);
			UTResponse response = request("ReadMessage", new ArrayList(Arrays.asList(
				new NewMessageData(message.getStorageType(), message.getStorageIndex()))));
			if (response != null && response.getResponse() != null)
			{
				m_textArea.setText(((Message) ((List) response.getResponse()).get(0)).getText());
				m_textArea.setCaretPosition(0);
			}
		}
		else if (name.equals("Delete"))
		{
			request("DeleteMessage", Arrays.asList(m_messages.get(row)));
			m_textArea.setText("");
			refresh();
		}
	}

	/**
	 * The menu bar of the messages menu profile; an item runs its Name in this window.
	 */
	private JMenuBar createMenuBar()
	{
		Map items = new HashMap();
		JMenuBar menuBar = MenuZone.createMenuBar(new MenuResourceManager().getMenuList(), items);
		for (Iterator it = items.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry item = (Map.Entry) it.next();
			((JMenuItem) item.getValue()).setActionCommand((String) item.getKey());
			((JMenuItem) item.getValue()).addActionListener(this);
		}
		return menuBar;
	}

	/**
	 * Lists the messages of the terminal's memories again; those of memories listed before an
	 * error are shown with it.
	 */
	private void refresh()
	{
		UTResponse response = request("GetMessageList", null);
		List values = response == null ? null : (List) response.getResponse();
		m_messages = values != null && values.size() > 1 ? (List) values.get(1) : new ArrayList();
		m_tableModel.setRowCount(0);
		for (Iterator it = m_messages.iterator(); it.hasNext();)
		{
			Message message = (Message) it.next();
			m_tableModel.addRow(new Object[] {message.getAddress(), message.getTime(), message.getStatus()});
		}
	}

	/**
	 * Runs the request through the terminal's handler and shows the error it ends with.
	 *
	 * @return the handler's answer, null when the request failed
	 */
	private UTResponse request(String function, Object param)
	{
		try
		{
			UTResponse response = SMSManager.processRequest(function, param);
			if (response.hasErrors())
			{
				MessageHandler.displayMessage((String) response.getError());
			}
			return response;
		}
		catch (BusinessException be)
		{
			MessageHandler.displayMessage(be.getMessage());
			return null;
		}
	}
}
