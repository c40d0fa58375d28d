package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Read message, AT+CMGR=&lt;index&gt;, of the memory chosen with +CPMS. The reply gives a List holding
 * the Message, which carries the memory named with setStorage and the index.
 */
public class CMGRCommand extends ATCommand
{
	/**
	 * True in text mode.
	 */
	private boolean m_bTextMode;

	/**
	 * Memory the message is read from.
	 */
	private String m_strStorage = "";

	/**
	 * Index of the message read.
	 */
	private int m_nIndex;

	/**
	 * @param textMode true in text mode (+CMGF=1), false in PDU mode
	 */
	public CMGRCommand(boolean textMode)
	{
		super("+CMGR");
		m_bTextMode = textMode;
	}

	/**
	 * @param storage the memory the message is read from, e.g. "SM"
	 */
	public void setStorage(String storage)
	{
		m_strStorage = storage;
	}

	/**
	 * @return the index, kept for the Message
	 */
	protected String getParameters(Object info)
	{
		m_nIndex = Integer.parseInt(String.valueOf(info).trim());
		return String.valueOf(m_nIndex);
	}

	/**
	 * @return a List holding the Message of "+CMGR: &lt;status&gt;,..." and the line after it, empty
	 *         when the reply has none
	 */
	protected Object parse(List lines)
	{
		List messages = new ArrayList();
		if (lines.size() > 1)
		{
			List fields = fields(getValue((String) lines.get(0)));
			String data = (String) lines.get(1);
			messages.add(m_bTextMode
				? MessageParser.text(m_strStorage, m_nIndex, field(fields, 0), fields.subList(1, fields.size()), data)
				: MessageParser.pdu(m_strStorage, m_nIndex, field(fields, 0), data));
		}
		return messages;
	}
}
