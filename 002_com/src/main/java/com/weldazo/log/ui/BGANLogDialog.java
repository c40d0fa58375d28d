package com.weldazo.log.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.BGANLogHandler;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.ScreenTexts;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/**
 * The terminal's log files: the list of logs, the text of the chosen one, and buttons to save it,
 * mail it and clear it on the terminal. Texts come from the screen resources "BGANLogDialog"
 * (title, view, save, email, clear, close).
 */
public class BGANLogDialog extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private BGANLogHandler m_handler = new BGANLogHandler();
	private Map m_screenMap;
	private JList m_logList = new JList();
	private JTextArea m_textArea = new JTextArea(20, 60);
	private JButton m_viewButton;
	private JButton m_saveButton;
	private JButton m_emailButton;
	private JButton m_clearButton;
	private JButton m_closeButton;
	/** The local copy of the log shown, null while none is. */
	private File m_shownFile;

	/**
	 * Builds the modal dialog with the terminal's list of logs and shows it.
	 */
	public BGANLogDialog()
	{
		super(LaunchPad.getLaunchPadFrame(), true);
		m_screenMap = m_handler.getScreenMap("BGANLogDialog");
		setTitle(ScreenTexts.text(m_screenMap, "title"));
		m_logList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_textArea.setEditable(false);
		m_textArea.setFont(ConstantClass.T3FONT);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		m_viewButton = ScreenTexts.button(m_screenMap, "view", buttons, this);
		m_saveButton = ScreenTexts.button(m_screenMap, "save", buttons, this);
		m_emailButton = ScreenTexts.button(m_screenMap, "email", buttons, this);
		m_clearButton = ScreenTexts.button(m_screenMap, "clear", buttons, this);
		m_closeButton = ScreenTexts.button(m_screenMap, "close", buttons, this);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_logList), new JScrollPane(m_textArea));
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		refreshList();
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		String name = (String) m_logList.getSelectedValue();
		if (source == m_closeButton)
			{
			dispose();
			}
		else if (name == null)
			{
			return;
			}
		else if (source == m_viewButton)
			{
			show(m_handler.getLogFile(name));
			}
		else if (source == m_clearButton)
			{
			if (m_handler.clear(name))
				{
				show(null);
				refreshList();
				}
			}
		else if (m_shownFile == null)
			{
			return;
			}
		else if (source == m_saveButton)
			{
			JFileChooser chooser = new JFileChooser();
			chooser.setSelectedFile(new File(m_shownFile.getName()));
			if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
				{
				m_handler.save(m_shownFile, chooser.getSelectedFile());
				}
			}
		else if (source == m_emailButton)
			{
			m_handler.email(m_shownFile);
			}
	}

	/**
	 * Asks the terminal for its logs; a failed request leaves the list empty.
	 */
	private void refreshList()
	{
		List names = m_handler.getLogFileNameList();
		m_logList.setListData(names == null ? new Object[0] : names.toArray());
	}

	/**
	 * Shows the text of a fetched log file, or nothing for null.
	 */
	private void show(File file)
	{
		m_shownFile = file;
		StringBuffer text = new StringBuffer();
		if (file != null)
			{
			try
				{
				BufferedReader reader = new BufferedReader(new FileReader(file));
				try
					{
					String line;
					while ((line = reader.readLine()) != null)
						{
						text.append(line).append('\n');
						}
					}
				finally
					{
					reader.close();
					}
				}
			catch (IOException ioe)
				{
				m_shownFile = null;
				}
			}
		m_textArea.setText(text.toString());
		m_textArea.setCaretPosition(0);
	}
}
