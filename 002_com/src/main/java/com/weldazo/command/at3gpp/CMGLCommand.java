package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * List messages, AT+CMGL, of the memory chosen with +CPMS: all messages, "ALL" in text mode and 4
 * in PDU mode. A set takes the memory name, which the listed messages carry as their storage type;
 * the reply gives the List of Message.
 */
public class CMGLCommand extends ATCommand
{
	/**
	 * True in text mode.
	 */
	private boolean m_bTextMode;

	/**
	 * Memory name the messages carry.
	 */
	private String m_strStorage = "";

	/**
	 * @param textMode true in text mode (+CMGF=1), false in PDU mode
	 */
	public CMGLCommand(boolean textMode)
	{
		super("+CMGL");
		m_bTextMode = textMode;
	}

	/**
	 * Keeps the memory name and asks for all messages.
	 */
	protected String getParameters(Object info)
	{
		m_strStorage = String.valueOf(info);
		return m_bTextMode ? "\"ALL\"" : "4";
	}

	/**
	 * @return one Message per "+CMGL: &lt;index&gt;,&lt;status&gt;,..." line and the line after it
	 */
	protected Object parse(List lines)
	{
		List messages = new ArrayList();
		for (int i = 0; i + 1 < lines.size(); i++)
		{
			String line = (String) lines.get(i);
			if (!line.startsWith("+CMGL:"))
			{
				continue;
			}
			List fields = fields(getValue(line));
			int index = Integer.parseInt(field(fields, 0));
			String data = (String) lines.get(++i);
			messages.add(m_bTextMode
				? MessageParser.text(m_strStorage, index, field(fields, 1), fields.subList(2, fields.size()), data)
				: MessageParser.pdu(m_strStorage, index, field(fields, 1), data));
		}
		return messages;
	}
}
