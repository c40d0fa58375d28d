package com.weldazo.command;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the AT commands. The text sent is "AT&lt;name&gt;?" for "read",
 * "AT&lt;name&gt;=?" for "test", "AT&lt;name&gt;=&lt;parameters&gt;" for "set" and "AT&lt;name&gt;" for any
 * other mode ("exec"); the name carries its prefix, "+" for 3GPP commands and "_" for the
 * Inmarsat and terminal commands. A reply holding an error line gives the error: the code after
 * "+CME ERROR:", "+CMS ERROR:" or "_I?ERROR:", or "MMI_9999" for a bare "ERROR". Any other reply
 * gives the value parse() makes of its information lines.
 */
public abstract class ATCommand implements Command
{
	/**
	 * Name with its prefix, e.g. "+CREG" or "_IGPS".
	 */
	private String m_name;

	/**
	 * Mode of the last execute, so that processResponse can parse the reply of that mode.
	 */
	protected String m_mode = "";

	/**
	 * Text last sent, to recognise its echo in the reply.
	 */
	private String m_sent = "";

	/**
	 * @param name command name with its prefix, e.g. "+CREG"
	 */
	protected ATCommand(String name)
	{
		m_name = name;
	}

	/**
	 * Builds the text of the mode and sends it through the state.
	 */
	public void execute(String mode, Object info, UTState state) throws ConnectionException
	{
		m_mode = mode == null ? "" : mode;
		if (m_mode.equals("read"))
		{
			m_sent = "AT" + m_name + "?";
		}
		else if (m_mode.equals("test"))
		{
			m_sent = "AT" + m_name + "=?";
		}
		else if (m_mode.equals("set"))
		{
			m_sent = "AT" + m_name + "=" + getParameters(info);
		}
		else
		{
			m_sent = "AT" + m_name;
		}
		state.sendData(m_sent);
	}

	/**
	 * Parameters of a set; by default the text of the info as given.
	 */
	protected String getParameters(Object info)
	{
		return info == null ? "" : String.valueOf(info);
	}

	/**
	 * Turns the trimmed reply into the error code or the parsed value.
	 */
	public Response processResponse(String response)
	{
		List lines = new ArrayList();
		String[] parts = response.split("[\r\n]+");
		for (int i = 0; i < parts.length; i++)
		{
			String line = parts[i].trim();
			if (line.matches("(\\+CM[ES] ERROR|_I[A-Z]?ERROR):.*"))
			{
				return new Response(null, line.substring(line.indexOf(':') + 1).trim());
			}
			if (line.equals("ERROR"))
			{
				return new Response(null, "MMI_9999");
			}
			if (line.length() > 0 && !line.equals("OK") && !line.equalsIgnoreCase(m_sent))
			{
				lines.add(line);
			}
		}
		return new Response(parse(lines), null);
	}

	/**
	 * Value of the reply from its information lines (echo and OK removed); by default the value of
	 * the first line, or "OK" when there is none.
	 */
	protected Object parse(List lines)
	{
		return lines.isEmpty() ? "OK" : getValue((String) lines.get(0));
	}

	/**
	 * @return the line without its "&lt;name&gt;:" prefix, trimmed
	 */
	protected String getValue(String line)
	{
		if (line.toUpperCase().startsWith(m_name.toUpperCase() + ":"))
		{
			return line.substring(m_name.length() + 1).trim();
		}
		return line;
	}

	/**
	 * @return the value of every line
	 */
	protected List getValues(List lines)
	{
		List values = new ArrayList();
		for (int i = 0; i < lines.size(); i++)
		{
			values.add(getValue((String) lines.get(i)));
		}
		return values;
	}

	/**
	 * @return the lines joined with CR LF, prefixes kept
	 */
	protected static String join(List lines)
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < lines.size(); i++)
		{
			text.append(i == 0 ? "" : "\r\n").append(lines.get(i));
		}
		return text.toString();
	}

	/**
	 * Splits a value at the commas outside double quotes and parentheses; each field is trimmed and
	 * its surrounding quotes removed. "1,\"a,b\",(0-1)" gives 1, a,b and (0-1).
	 */
	protected static List fields(String value)
	{
		List fields = new ArrayList();
		StringBuffer field = new StringBuffer();
		boolean quoted = false;
		int depth = 0;
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '"')
			{
				quoted = !quoted;
			}
			else if (!quoted && c == '(')
			{
				depth++;
			}
			else if (!quoted && c == ')')
			{
				depth--;
			}
			else if (!quoted && depth == 0 && c == ',')
			{
				fields.add(unquote(field.toString()));
				field.setLength(0);
				continue;
			}
			field.append(c);
		}
		fields.add(unquote(field.toString()));
		return fields;
	}

	/**
	 * @return the field of the index, "" when the value has fewer fields
	 */
	protected static String field(List fields, int index)
	{
		return index < fields.size() ? (String) fields.get(index) : "";
	}

	/**
	 * @return the text trimmed and without surrounding double quotes
	 */
	protected static String unquote(String text)
	{
		text = text.trim();
		if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\""))
		{
			return text.substring(1, text.length() - 1);
		}
		return text;
	}

	/**
	 * @return the text in double quotes
	 */
	protected static String quote(Object text)
	{
		return "\"" + text + "\"";
	}

	/**
	 * Joins the parameters with commas, leaving out the empty ones at the end.
	 */
	protected static String list(String[] parameters)
	{
		int end = parameters.length;
		while (end > 1 && (parameters[end - 1] == null || parameters[end - 1].length() == 0
			|| parameters[end - 1].equals("\"\"")))
		{
			end--;
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < end; i++)
		{
			text.append(i == 0 ? "" : ",").append(parameters[i] == null ? "" : parameters[i]);
		}
		return text.toString();
	}
}
