package com.weldazo.command.at3gpp;

import com.weldazo.sms.bo.Message;

import java.util.List;

/**
 * Builds the Message of a +CMGL or +CMGR entry: from the SMS-DELIVER or SMS-STATUS-REPORT PDU in
 * PDU mode, from the header fields and the text line in text mode.
 */
class MessageParser
{
	/**
	 * GSM 7-bit default alphabet, indexed by septet.
	 */
	private static final String GSM = "@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\n\u00d8\u00f8\r\u00c5\u00e5"
		+ "\u0394_\u03a6\u0393\u039b\u03a9\u03a0\u03a8\u03a3\u0398\u039e\u00a0\u00c6\u00e6\u00df\u00c9"
		+ " !\"#\u00a4%&'()*+,-./0123456789:;<=>?\u00a1ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00d1\u00dc\u00a7"
		+ "\u00bfabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00f1\u00fc\u00e0";

	/**
	 * Statuses by number (PDU mode) as text mode names them.
	 */
	private static final String[] STATUS = {"REC UNREAD", "REC READ", "STO UNSENT", "STO SENT"};

	private MessageParser()
	{
	}

	/**
	 * Text mode: the status, the fields of the header after it, and the text line.
	 *
	 * @param header the header fields from the originating address on: address, alpha, time stamp
	 *            and, with +CSDH=1, the further fields, of which the eighth (+CMGR) is the service
	 *            centre address
	 */
	static Message text(String storage, int index, String status, List header, String text)
	{
		return new Message(storage, index, status, field(header, 0), field(header, 2), field(header, 7), text, 0);
	}

	/**
	 * PDU mode: the status number and the hexadecimal PDU, service centre address first.
	 */
	static Message pdu(String storage, int index, String status, String pdu)
	{
		int stat = "0123".indexOf(status);
		status = status.length() == 1 && stat != -1 ? STATUS[stat] : status;
		int pos = 2 + 2 * octet(pdu, 0);
		String sca = number(pdu.substring(2, pos));
		int first = octet(pdu, pos);
		pos += 2;
		if ((first & 3) == 2)
		{
			// SMS-STATUS-REPORT: the message reference of the message it reports on
			return new Message(storage, index, status, "", "", sca, "", octet(pdu, pos));
		}
		int end = pos + 4 + 2 * ((octet(pdu, pos) + 1) / 2);
		String address = number(pdu.substring(pos + 2, end));
		String time = swapped(pdu.substring(end + 4, end + 18));
		int zone = Character.digit(time.charAt(12), 16);
		// the time zone in quarters of an hour, bit 3 of its first semi-octet the sign
		time = time.substring(0, 2) + "/" + time.substring(2, 4) + "/" + time.substring(4, 6) + ","
			+ time.substring(6, 8) + ":" + time.substring(8, 10) + ":" + time.substring(10, 12)
			+ (zone > 7 ? "-" : "+") + (zone & 7) + time.charAt(13);
		int dcs = octet(pdu, end + 2);
		int length = octet(pdu, end + 18);
		String data = pdu.substring(end + 20);
		String text;
		if ((dcs & 0x0C) == 0x08)
		{
			StringBuffer ucs2 = new StringBuffer();
			for (int i = 0; i + 4 <= data.length(); i += 4)
			{
				ucs2.append((char) Integer.parseInt(data.substring(i, i + 4), 16));
			}
			text = ucs2.toString();
		}
		else if ((dcs & 0x0C) == 0x04)
		{
			StringBuffer bytes = new StringBuffer();
			for (int i = 0; i + 2 <= data.length(); i += 2)
			{
				bytes.append((char) octet(data, i));
			}
			text = bytes.toString();
		}
		else
		{
			text = septets(data, length);
		}
		return new Message(storage, index, status, address, time, sca, text, 0);
	}

	private static String field(List fields, int index)
	{
		return index < fields.size() ? (String) fields.get(index) : "";
	}

	private static int octet(String hex, int pos)
	{
		return Integer.parseInt(hex.substring(pos, pos + 2), 16);
	}

	/**
	 * @param semi type of number and the digits in swapped semi-octets
	 * @return the number, with "+" when international
	 */
	private static String number(String semi)
	{
		if (semi.length() < 2)
		{
			return "";
		}
		String number = (octet(semi, 0) == 0x91 ? "+" : "") + swapped(semi.substring(2));
		int filler = number.indexOf("F");
		return filler == -1 ? number : number.substring(0, filler);
	}

	/**
	 * @return the digits of the semi-octets, each pair swapped back
	 */
	private static String swapped(String semi)
	{
		StringBuffer digits = new StringBuffer();
		for (int i = 0; i + 1 < semi.length(); i += 2)
		{
			digits.append(semi.charAt(i + 1)).append(semi.charAt(i));
		}
		return digits.toString();
	}

	/**
	 * @return the text of the packed 7-bit septets
	 */
	private static String septets(String data, int count)
	{
		StringBuffer text = new StringBuffer();
		for (int n = 0; n < count; n++)
		{
			int bit = 7 * n;
			int value = octet(data, 2 * (bit / 8)) >> (bit % 8);
			if (bit % 8 > 1 && 2 * (bit / 8) + 4 <= data.length())
			{
				value |= octet(data, 2 * (bit / 8) + 2) << (8 - bit % 8);
			}
			text.append(GSM.charAt(value & 0x7F));
		}
		return text.toString();
	}
}
