/*
 * Builds a modal dialog over the launch pad's frame and routes its three buttons through one
 * listener. The constructor loads the screen texts, lays out the profile list and the folder field
 * with its browse button, then shows the dialog. Browse fills the folder field from a folder
 * chooser. Export passes the chosen profile and the trimmed folder to ExportProfileHandler and
 * closes the dialog only when that returns true. Close just disposes it.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.ExportProfileHandler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Lets the user pick a user profile and the folder to export it to. Texts come from the screen
 * resources "ExportProfileDialog" (title, label1 profile, label2 folder, browse, export, close).
 */
public class ExportProfileDialog extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private Map m_screenMap;
	private JComboBox m_profileCombo;
	private JTextField m_folderField = new JTextField(25);
	private JButton m_browseButton;
	private JButton m_exportButton;
	private JButton m_closeButton;

	/**
	 * Builds the modal dialog and shows it.
	 * @param userNames names of the user profiles
	 */
	public ExportProfileDialog(List userNames)
	{
		super(LaunchPad.getLaunchPadFrame(), true);
		try
			{
			m_screenMap = ScreenResourceManager.getScreenElements("ExportProfileDialog");
			}
		catch (FileNotFoundException fnfe)
			{
			// When the resources are missing, the message is shown and building goes on with
			// m_screenMap still null.
			MessageHandler.displayMessage(fnfe.getMessage(), "ExportProfileDialog");
			}
		setTitle(ScreenTexts.text(m_screenMap, "title"));
		m_profileCombo = new JComboBox(userNames.toArray());
		JPanel fieldPanel = new JPanel(new GridLayout(2, 2, 10, 10));
		fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fieldPanel.add(ScreenTexts.label(m_screenMap, "label1"));
		fieldPanel.add(m_profileCombo);
		fieldPanel.add(ScreenTexts.label(m_screenMap, "label2"));
		JPanel folderPanel = new JPanel(new BorderLayout(5, 0));
		folderPanel.add(m_folderField, BorderLayout.CENTER);
		// The throwaway panel only satisfies ScreenTexts.button; adding the button to folderPanel
		// takes it out of that panel, since a Swing component has one parent.
		m_browseButton = ScreenTexts.button(m_screenMap, "browse", new JPanel(), this);
		folderPanel.add(m_browseButton, BorderLayout.EAST);
		fieldPanel.add(folderPanel);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		m_exportButton = ScreenTexts.button(m_screenMap, "export", buttonPanel, this);
		m_closeButton = ScreenTexts.button(m_screenMap, "close", buttonPanel, this);
		getContentPane().add(fieldPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(getOwner());
		// The dialog is modal, so this call blocks and the constructor returns only after dispose.
		setVisible(true);
	}

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		if (source == m_browseButton)
			{
			JFileChooser chooser = new JFileChooser();
			// Restricting the chooser to directories means getSelectedFile below is always a
			// folder.
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				{
				m_folderField.setText(chooser.getSelectedFile().getAbsolutePath());
				}
			}
		else if (source == m_exportButton)
			{
			// The export is skipped when no profile is chosen or the folder is blank; a failed
			// export leaves the dialog open to try again.
			if (m_profileCombo.getSelectedItem() != null && m_folderField.getText().trim().length() > 0
				&& new ExportProfileHandler().exportProfile((String) m_profileCombo.getSelectedItem(), m_folderField.getText().trim()))
				{
				dispose();
				}
			}
		else if (source == m_closeButton)
			{
			dispose();
			}
	}
}
