package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.telephony.service.TelephonyServiceProcessor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The telephony setting of an AddValue terminal: whether the calling line identity is shown
 * (_IACLID), read and set through the AddValue InterfaceFunctionHandler, with the buttons Current
 * values, Apply, Save and Cancel.
 */
public class AddValueInterfaceStatusTab extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private JCheckBox m_clidBox = new JCheckBox("Calling line identity");
	private TelephonyWindow m_telephonyWindow;

	public AddValueInterfaceStatusTab(TelephonyWindow telephonyWindow)
	{
		super(new BorderLayout());
		m_telephonyWindow = telephonyWindow;
		add(m_clidBox, BorderLayout.CENTER);
		add(TTInterfaceStatusTab.buttons(this), BorderLayout.SOUTH);
	}

	/**
	 * Current values reads the setting (a null request); Apply and Save send it ("1" or "0"), Save
	 * and Cancel then close the window.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		String command = evt.getActionCommand();
		try
		{
			if (!command.equals("Cancel"))
			{
				String setting = command.equals("CurrentValues") ? null : m_clidBox.isSelected() ? "1" : "0";
				UTResponse response = new TelephonyServiceProcessor().processService(setting, "InterfaceFunctionHandler");
				if (response.hasErrors())
				{
					MessageHandler.displayMessage((String) response.getError());
				}
				else if (setting == null)
				{
					m_clidBox.setSelected("1".equals(response.getResponse()));
				}
			}
		}
		catch (BusinessException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		if (command.equals("Save") || command.equals("Cancel"))
		{
			m_telephonyWindow.close();
		}
	}
}
