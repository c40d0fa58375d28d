package com.weldazo.startup.ui;

import com.weldazo.startup.service.CorporateLoginHandler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The Corporate edition's login: the user, the password and whether to remember it. A
 * remembered password is filled in in its stored form and checked as such until the user types.
 * Without a login the launch pad does not start, so Cancel ends the program. Texts come from the
 * screen resources "LoginDialog" (title, label1 user, label2 password, label3 remember, ok,
 * cancel, error).
 */
public class LoginDialog extends JDialog implements ActionListener, DocumentListener
{
	private static final long serialVersionUID = 1L;

	private CorporateLoginHandler m_handler;
	private Map m_screenMap;
	private JComboBox m_userCombo;
	private JPasswordField m_passwordField = new JPasswordField(15);
	private JCheckBox m_rememberBox;
	private JLabel m_errorLabel = new JLabel(" ");
	private JButton m_okButton;
	private JButton m_cancelButton;
	/** True while the field holds the remembered password, not one the user typed. */
	private boolean m_bStoredPassword = false;

	public LoginDialog(CorporateLoginHandler handler)
	{
		super((Frame) null, true);
		m_handler = handler;
		m_screenMap = handler.getScreenMap("LoginDialog");
		setTitle(ScreenTexts.text(m_screenMap, "title"));
		List users = handler.getAllUserNames();
		m_userCombo = new JComboBox(users.toArray());
		if (users.contains(handler.getUserID()))
			{
			m_userCombo.setSelectedItem(handler.getUserID());
			}
		m_userCombo.addActionListener(this);
		m_rememberBox = new JCheckBox(ScreenTexts.text(m_screenMap, "label3"));
		m_passwordField.getDocument().addDocumentListener(this);
		JPanel fieldPanel = new JPanel(new GridLayout(3, 2, 10, 10));
		fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fieldPanel.add(ScreenTexts.label(m_screenMap, "label1"));
		fieldPanel.add(m_userCombo);
		fieldPanel.add(ScreenTexts.label(m_screenMap, "label2"));
		fieldPanel.add(m_passwordField);
		fieldPanel.add(m_rememberBox);
		fieldPanel.add(m_errorLabel);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		m_okButton = new JButton(ScreenTexts.text(m_screenMap, "ok"));
		m_cancelButton = new JButton(ScreenTexts.text(m_screenMap, "cancel"));
		m_okButton.addActionListener(this);
		m_cancelButton.addActionListener(this);
		buttonPanel.add(m_okButton);
		buttonPanel.add(m_cancelButton);
		getContentPane().add(fieldPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(m_okButton);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				System.exit(0);
			}
		});
		fillPassword();
		pack();
		setLocationRelativeTo(null);
	}

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		if (source == m_userCombo)
			{
			fillPassword();
			}
		else if (source == m_cancelButton)
			{
			System.exit(0);
			}
		else if (source == m_okButton)
			{
			String user = (String) m_userCombo.getSelectedItem();
			String password = new String(m_passwordField.getPassword());
			if (m_handler.authenticate(user, password, !m_bStoredPassword))
				{
				if (!m_rememberBox.isSelected())
					{
					m_handler.removePassword(user);
					}
				else if (!m_bStoredPassword)
					{
					m_handler.savePassword(user, password);
					}
				dispose();
				}
			else
				{
				m_errorLabel.setText(ScreenTexts.text(m_screenMap, "error"));
				m_passwordField.setText("");
				}
			}
	}

	/**
	 * Fills in the chosen user's remembered password, or empties the field.
	 */
	private void fillPassword()
	{
		String stored = m_handler.getPassword((String) m_userCombo.getSelectedItem());
		m_passwordField.setText(stored == null ? "" : stored);
		m_rememberBox.setSelected(stored != null);
		m_bStoredPassword = stored != null;
	}

	public void insertUpdate(DocumentEvent e)
	{
		m_bStoredPassword = false;
	}

	public void removeUpdate(DocumentEvent e)
	{
		m_bStoredPassword = false;
	}

	public void changedUpdate(DocumentEvent e)
	{
		m_bStoredPassword = false;
	}
}
