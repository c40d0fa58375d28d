package com.weldazo.telephony.ui;

import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.ITCSIInterfaceList;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The call settings of a TT terminal's telephony interfaces: one row per interface with its voice
 * and fax settings, and the buttons Current values, Apply, Save and Cancel, whose action
 * commands TTInterfaceStatusEventHandler acts on.
 */
public class TTInterfaceStatusTab extends JPanel
{
	private static final long serialVersionUID = 1L;

	private List m_interfaces;
	private List m_voiceBoxes = new ArrayList();
	private List m_faxBoxes = new ArrayList();
	private TelephonyWindow m_telephonyWindow;

	public TTInterfaceStatusTab(TelephonyWindow telephonyWindow)
	{
		this(telephonyWindow, ITCSIInterfaceList.getITCSIInterfaceList());
	}

	protected TTInterfaceStatusTab(TelephonyWindow telephonyWindow, List interfaces)
	{
		super(new BorderLayout());
		m_telephonyWindow = telephonyWindow;
		m_interfaces = interfaces;
		JPanel rows = new JPanel(new GridLayout(0, 3));
		for (int i = 0; i < interfaces.size(); i++)
		{
			m_voiceBoxes.add(new JCheckBox("Voice"));
			m_faxBoxes.add(new JCheckBox("Fax"));
			rows.add(new JLabel((String) interfaces.get(i)));
			rows.add((JCheckBox) m_voiceBoxes.get(i));
			rows.add((JCheckBox) m_faxBoxes.get(i));
		}
		add(rows, BorderLayout.CENTER);
		add(buttons(createEventHandler()), BorderLayout.SOUTH);
	}

	/**
	 * @return the buttons Current values, Apply, Save and Cancel of an interface status tab, each
	 *         with its action command for the handler
	 */
	static JPanel buttons(ActionListener handler)
	{
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		String[] commands = {"CurrentValues", "Apply", "Save", "Cancel"};
		String[] labels = {"Current values", "Apply", "Save", "Cancel"};
		for (int i = 0; i < commands.length; i++)
		{
			JButton button = new JButton(labels[i]);
			button.setActionCommand(commands[i]);
			button.addActionListener(handler);
			buttons.add(button);
		}
		return buttons;
	}

	protected ActionListener createEventHandler()
	{
		return new TTInterfaceStatusEventHandler(this);
	}

	/**
	 * @return the settings shown, one ITFAXInfo per interface
	 */
	public List getData()
	{
		List data = new ArrayList();
		for (int i = 0; i < m_interfaces.size(); i++)
		{
			data.add(new ITFAXInfo((String) m_interfaces.get(i), selected(m_voiceBoxes, i), selected(m_faxBoxes, i)));
		}
		return data;
	}

	/**
	 * Shows the settings of one interface.
	 */
	public void refresh(ITFAXInfo info)
	{
		int i = m_interfaces.indexOf(info.getInterfaceName());
		if (i != -1)
		{
			((JCheckBox) m_voiceBoxes.get(i)).setSelected("1".equals(info.getVoice()));
			((JCheckBox) m_faxBoxes.get(i)).setSelected("1".equals(info.getFax()));
		}
	}

	public TelephonyWindow getTelephonyWindow()
	{
		return m_telephonyWindow;
	}

	private String selected(List boxes, int i)
	{
		return ((JCheckBox) boxes.get(i)).isSelected() ? "1" : "0";
	}
}
