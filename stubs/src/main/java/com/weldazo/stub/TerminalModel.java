/*
 * Stand-in for the satellite terminal (a device): what the terminal holds and how it answers one AT
 * command. TerminalStandIn carries the commands to it over TCP and writes its answers back.
 */
package com.weldazo.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The state of one terminal of a family (HNS, TT, Nera, AddValue) and its answers. A set command
 * stores its value so a later read returns it; "keyed" commands hold one line per key (the first
 * field) and a set replaces the line of its key. Answers are framed as the program's readers expect:
 * <code>\r\n&lt;info&gt;\r\n\r\nOK\r\n</code>, errors <code>\r\nERROR\r\n</code> or
 * <code>\r\n+CME ERROR: n\r\n</code>. No info line contains "connect", ends with "OK" or holds a
 * "&gt;", since the readers would cut or drop such a reply.
 */
final class TerminalModel
{
	/**
	 * The four terminal families, as the program names them.
	 */
	static final String[] FAMILIES = {"HNS", "TT", "Nera", "AddValue"};

	/**
	 * Per family: manufacturer (+CGMI), model (+CGMM), software (+CGMR), IMEI (+CGSN), IMSI (+CIMI),
	 * MSISDN (+CNUM). The terminal profiles carry the same identification.
	 */
	private static final String[][] IDENTITY = {
		{"HNS", "HNS", "HNS BGAN UT", "5.8.2", "356000100000011", "901112100000011", "+870772100011"},
		{"TT", "TT", "TT BGAN UT", "1.12", "356000200000022", "901112200000022", "+870772200022"},
		{"Nera", "Nera", "Nera BGAN UT", "2.04", "356000300000033", "901112300000033", "+870772300033"},
		{"AddValue", "AddValue", "AddValue BGAN UT", "3.01", "356000400000044", "901112400000044", "+870772400044"}};

	/**
	 * Values every family starts with: command name, then the value a read returns after
	 * "&lt;name&gt;: ". Keyed commands (KEYED) hold one line per key, separated by '\n'.
	 */
	private static final String[][] VALUES = {
		{"+CMEE", "1"}, {"+CFUN", "1"}, {"+CSQ", "20,99"}, {"+CBC", "0,80"}, {"_ISIG", "55"},
		{"+CGCLASS", "\"B\""}, {"+CLAN", "\"en\""}, {"+CSCA", "\"+870772001799\",145"},
		{"+CGDCONT", "1,\"IP\",\"BGAN.INMARSAT.COM\""},
		{"+CGSMS", "1"}, {"+CMGF", "0"}, {"+CSDH", "0"}, {"+CNMI", "1,1,0,0,0"},
		{"+CIND", "5,4,1,0,0,0,0,0,0"},
		{"_ISLEEP", "1,30,1"}, {"_IBTIF", "1,1,0,\"UT-BT\""},
		{"_ITWLANMAC", "00:11:22:33:44:55"}, {"_ITWLAN", "\"g\",6,\"UT-WLAN\",1,\"none\",0,\"\""},
		{"_ITWLANCC", "\"DK\""}, {"_ITWLANF", "0,\"00:11:22:33:44:66\""}, {"_ITISDN", "0,1"},
		{"_IASETMODE", "1,0"}, {"_IALOCALIPADDR", "\"192.168.0.1\""}, {"_IADHCP", "1"},
		{"_IADHCPPOOL", "\"192.168.0.100\",\"192.168.0.200\",\"192.168.0.1\",\"0.0.0.0\",86400"},
		{"_IACLID", "1"}, {"_INIPAVAIL", "13"},
		{"_INIP", "\"192.168.0.1\",\"255.255.255.0\",\"192.168.0.1\""}, {"_INDHCP", "2"}, {"_INNAT", "1"},
		{"_INDNSSRV", "\"192.168.0.1\",\"0.0.0.0\""},
		{"_INDHCPADDR", "\"192.168.0.100\",\"200\",\"255.255.255.0\",\"192.168.0.1\""},
		{"_INANTP", "2"},
		{"_INIS", "\"eth\",1\n\"isdn\",0\n\"wlan\",1\n\"usb\",1"},
		{"_INSETUP", "\"Auto_Start_With_External_Power\",\"go_operational\"\n\"Power_Save\",\"off\""},
		{"_IHWLAN", "\"IF\",1\n\"SSID\",\"UT-WLAN\"\n\"RGN\",\"Europe (3)\"\n\"CH\",6\n\"SEC\",0\n\"KEY\",1\n"
			+ "\"WEP1\",\"0123456789\"\n\"WEP2\",\"\"\n\"WEP3\",\"\"\n\"WEP4\",\"\""},
		{"_IHINIT", "\"BAP\",1\n\"APO\",0\n\"ACA\",0\n\"CSA\",0\n\"PSA\",0\n\"APA\",1\n\"OBL\",1\n\"IPS\",1"},
		{"_IHSET", "\"MSN_SPEECH\",\"1001\"\n\"MSN_AUDIO\",\"1002\"\n\"MSN_UDI\",\"1003\"\n\"MSN_RDI\",\"1004\""},
		{"_IHIP", "\"DNS\",\"192.168.128.1\"\n\"DNS2\",\"0.0.0.0\"\n\"UNITIP\",\"192.168.128.100\"\n"
			+ "\"DHCP_LO\",\"192.168.128.101\"\n\"DHCP_HI\",\"192.168.128.199\"\n\"NETMODE\",1"},
		{"_IHSTATUS", "\"CIPH\",1\n\"CONN\",1\n\"TRAF\",0,0\n\"FLTS\",0\n\"MAC\",\"00:11:22:33:44:55\"\n"
			+ "\"GPS\",1\n\"WLAN\",1\n\"CSC\",0"},
		{"_ITNAT", "\"eth\",1"},
		{"_ITCSI", "\"Phone1\",1,1\n\"Phone2\",1,0\n\"Isdn\",1,1"},
		{"_ITMSN", "\"Isdn1\",\"1001\",\"1002\",\"1003\",\"1004\"\n\"Isdn2\",\"2001\",\"2002\",\"2003\",\"2004\""},
		{"_ITMSNLIST", "\"Isdn1\",\"1001\",\"1002\",\"1003\",\"1004\"\n\"Isdn2\",\"2001\",\"2002\",\"2003\",\"2004\""}};

	/**
	 * Family-specific start values: family, command name, value (replaces the VALUES entry).
	 */
	private static final String[][] FAMILY_VALUES = {
		{"HNS", "+CIND", "5,4,1,0,0,0,0,0,1"},
		{"HNS", "_IBTIF", "0,0,0,\"HNS-BT\""},
		{"HNS", "_IHWLAN", "\"IF\",1\n\"SSID\",\"HNS-WLAN\"\n\"RGN\",\"Europe (3)\"\n\"CH\",6\n\"SEC\",0\n\"KEY\",1\n"
			+ "\"WEP1\",\"0123456789\"\n\"WEP2\",\"\"\n\"WEP3\",\"\"\n\"WEP4\",\"\""},
		{"TT", "_INIS", "\"eth\",1\n\"isdn\",0\n\"wlan\",1"},
		{"TT", "_IBTIF", "1,1,0,\"TT-BT\""},
		{"TT", "_ITWLAN", "\"g\",6,\"TT-WLAN\",1,\"none\",0,\"\""},
		{"Nera", "_INIS", "\"eth\",1\n\"isdn\",0\n\"usb\",1\n\"bluetooth\",1"},
		{"Nera", "_IBTIF", "1,1,0,\"Nera-BT\""},
		{"Nera", "_INUSB", "2"},
		{"AddValue", "_INIS", "\"eth\",1\n\"usb\",1\n\"bluetooth\",1"},
		{"AddValue", "_IBTIF", "1,1,0,\"AddValue-BT\""}};

	/**
	 * Commands holding one line per key (the first field).
	 */
	private static final String[] KEYED = {"_INIS", "_INSETUP", "_IHWLAN", "_IHINIT", "_IHSET", "_IHIP",
		"_IHSTATUS", "_ITNAT", "_ITCSI", "_ITMSN", "_ITMSNLIST", "+CGDCONT"};

	/**
	 * Answers to the test form "AT&lt;name&gt;=?". A test of a command not listed answers OK.
	 */
	private static final String[][] TESTS = {
		{"+CREG", "+CREG: (0-2)"}, {"+CGREG", "+CGREG: (0-2)"}, {"+CFUN", "+CFUN: (0-1),(0-1)"},
		{"+CIND", "+CIND: (\"battchg\",(0-5)),(\"signal\",(0-5)),(\"service\",(0-1)),(\"sounder\",(0-1)),"
			+ "(\"message\",(0-1)),(\"call\",(0-1)),(\"vox\",(0-1)),(\"roam\",(0-1)),(\"smsfull\",(0-2))"},
		{"+CLAN", "+CLAN: (\"en\",\"de\",\"fr\",\"es\")"}, {"+CSMS", "+CSMS: (0-1)"},
		{"+CGSMS", "+CGSMS: (0-3)"}, {"+CMGF", "+CMGF: (0-1)"},
		{"+CNMI", "+CNMI: (0-2),(0-3),(0,2),(0-2),(0-1)"},
		{"+CPMS", "+CPMS: (\"SM\",\"ME\"),(\"SM\",\"ME\"),(\"SM\",\"ME\")"},
		{"+CPBS", "+CPBS: (\"SM\",\"MC\",\"DC\",\"RC\")"},
		{"_IGPS", "_IGPS: (0-1)"}, {"_IPOINT", "_IPOINT: (0-1)"}, {"_IGPSINFO", "_IGPSINFO: (0-1),(0),(0)"},
		{"_ISLEEP", "_ISLEEP: (0-1),(0-1440),(0-2)"}, {"_IBTIF", "_IBTIF: (0-1),(0-1),(0-2),(16),(16)"},
		{"_IBTINQ", "_IBTINQ: (10-60),(0-1)"}, {"_ITPIN", "_ITPIN: (0-2),(8),(8)"},
		{"_INIP", "_INIP: (15),(15),(15)"}, {"_INDNSSRV", "_INDNSSRV: (15),(15)"},
		{"_INDHCPADDR", "_INDHCPADDR: (15),(15),(15),(15)"},
		{"_IHWLAN", "_IHWLAN: (\"IF\",\"SSID\",\"RGN\",\"CH\",\"SEC\",\"KEY\",\"WEP1\",\"WEP2\",\"WEP3\",\"WEP4\")"},
		{"_ITWLAN", "_ITWLAN: (\"b\",\"g\"),(1-13),(32),(0-1),(\"none\",\"wep40\",\"wep104\",\"wpa-tkip\",\"wpa2-aes\"),(0-1),(64)"},
		{"_ITWLANCC", "_ITWLANCC: (\"DK\",\"DE\",\"FR\",\"GB\",\"US\",\"JP\")"}};

	/**
	 * Commands that need the SIM: with the SIM removed they answer +CME ERROR: 10 (SIM not
	 * inserted); identification, settings and reports of the terminal itself still answer.
	 */
	private static final String[] SIM_COMMANDS = {"+CIMI", "+CNUM", "+CPMS", "+CMGL", "+CMGR", "+CMGD", "+CMGS",
		"+CSCA", "+CPBS", "+CPBR", "+CRSM", "_ITPIN"};

	/**
	 * The phone lock code +CMAR expects and the access PIN _ITPIN starts with.
	 */
	private static final String LOCK_CODE = "0000";

	private static final String FIRST_PIN = "1234";

	/**
	 * Where the GPS receiver of every family reports the terminal: latitude, longitude (signed
	 * decimal degrees, east positive), fix type and status.
	 */
	private static final String GPS_FIX = "55.6761,12.5683,\"3D\",\"allowed\"";

	/**
	 * Satellites in view for _IGPSINFO: status, then pairs of satellite id and signal.
	 */
	private static final String GPS_SATELLITES = "1,5,40,7,35,12,38";

	/**
	 * How often the satellite report repeats while _IGPSINFO is on, in ms.
	 */
	private static final long GPS_INFO_PERIOD = 5000;

	/**
	 * Bluetooth devices reported during an inquiry: address, status, name, major, minor class.
	 */
	private static final String[] BT_DEVICES = {"\"0011223344AA\",0,\"Phone\",2,3",
		"\"00AABBCCDDEE\",0,\"Laptop\",1,3"};

	/**
	 * SIM files +CRSM reads: file id (decimal), text (answered as hex).
	 */
	private static final String[][] SIM_FILES = {{"28486", "Sat Service Provider"},
		{"28478", "Sat Distribution Partner"}};

	/**
	 * Messages the SIM (SM) and the terminal (ME) start with: memory, status (0 unread, 1 read),
	 * sender, time stamp, text.
	 */
	private static final String[][] MESSAGES = {
		{"SM", "1", "+870772001234", "24/01/15,09:30:00+04", "Welcome to the satellite service"},
		{"SM", "0", "+4512345678", "24/01/15,10:02:11+04", "Meeting moved to 10.30 tomorrow"},
		{"ME", "1", "+4487654321", "24/01/14,17:45:40+04", "Your data allowance is 80 percent used"}};

	private static final String[] STAT_TEXT = {"REC UNREAD", "REC READ", "STO UNSENT", "STO SENT"};

	private static final int SMS_TOTAL = 20;

	/**
	 * Phone book entries: memory, number, name. MC, DC, RC are the missed, dialled and received calls.
	 */
	private static final String[][] PHONEBOOK = {
		{"SM", "+4512345678", "Office"}, {"SM", "+4487654321", "Home"}, {"SM", "+870772001234", "Support"},
		{"MC", "+4512345678", "Office"}, {"MC", "+4922112345", ""},
		{"DC", "+4487654321", "Home"}, {"DC", "+870772001234", "Support"},
		{"RC", "+4512345678", "Office"}};

	private static final int PHONEBOOK_TOTAL = 20;

	/**
	 * Log files _ILOG keeps: name, then its lines.
	 */
	private static final String[][] LOG_FILES = {
		{"system", "24/01/15,09:00:01 Power on", "24/01/15,09:00:12 SIM ready",
			"24/01/15,09:02:40 Pointing started", "24/01/15,09:05:03 Pointing done",
			"24/01/15,09:05:20 Registered with the network"},
		{"call", "24/01/15,10:12:00 Outgoing voice call +4512345678 120 s",
			"24/01/15,11:40:10 Incoming voice call +4487654321 35 s"},
		{"data", "24/01/15,09:06:00 Background context opened", "24/01/15,09:46:00 Background context closed 12 MB"}};

	/**
	 * One unsolicited line and how long after the answer it is sent (0: right after the OK); a
	 * report with a period is sent again every period until it is stopped.
	 */
	static final class Report
	{
		final String line;

		final long delay;

		final long period;

		volatile boolean stopped;

		Report(String line, long delay)
		{
			this(line, delay, 0);
		}

		Report(String line, long delay, long period)
		{
			this.line = line;
			this.delay = delay;
			this.period = period;
		}
	}

	/**
	 * The answer to one command: the framed reply, the reports that follow it and whether the
	 * terminal now waits for a message text ended by Ctrl-Z.
	 */
	static final class Answer
	{
		final String reply;

		final List<Report> reports = new ArrayList<Report>();

		boolean prompt;

		Answer(String reply)
		{
			this.reply = reply;
		}

		Answer report(String line)
		{
			reports.add(new Report(line, 0));
			return this;
		}
	}

	/**
	 * One short message held in a memory.
	 */
	private static final class Sms
	{
		int index;

		int stat;

		String sender;

		String time;

		String text;
	}

	private final String m_family;

	private final String[] m_identity;

	private final Map<String, String> m_values = new HashMap<String, String>();

	private final Map<String, Map<String, String>> m_keyed = new HashMap<String, Map<String, String>>();

	private final Map<String, List<Sms>> m_sms = new LinkedHashMap<String, List<Sms>>();

	private final Map<String, List<String[]>> m_phonebook = new LinkedHashMap<String, List<String[]>>();

	private final Map<String, List<String>> m_logs = new LinkedHashMap<String, List<String>>();

	/**
	 * "0" while the antenna is being pointed, "1" once pointing is done (the _IPOINT report values
	 * the program reads).
	 */
	private String m_pointing;

	private int m_cregMode;

	private int m_cgregMode;

	private String m_gpsInfoMode;

	/**
	 * The repeating satellite report while _IGPSINFO is on, else null.
	 */
	private Report m_gpsInfoReport;

	private String m_pinStatus;

	private String m_pin;

	private String m_readMemory;

	private String m_writeMemory;

	private String m_storeMemory;

	private String m_phonebookMemory;

	private int m_messageReference;

	/**
	 * True while no SIM is in the terminal; a master reset leaves it as it is.
	 */
	private boolean m_simRemoved;

	/**
	 * @param family one of FAMILIES, in any case
	 */
	TerminalModel(String family)
	{
		m_family = canonicalFamily(family);
		String[] identity = null;
		for (int i = 0; i < IDENTITY.length; i++)
		{
			if (IDENTITY[i][0].equals(m_family))
			{
				identity = IDENTITY[i];
			}
		}
		m_identity = identity;
		reset();
	}

	/**
	 * @return the family name as the program writes it
	 * @throws IllegalArgumentException for a name that is no family
	 */
	static String canonicalFamily(String family)
	{
		for (int i = 0; i < FAMILIES.length; i++)
		{
			if (FAMILIES[i].equalsIgnoreCase(family))
			{
				return FAMILIES[i];
			}
		}
		throw new IllegalArgumentException("Unknown terminal family " + family + ": use HNS, TT, Nera or AddValue");
	}

	String getFamily()
	{
		return m_family;
	}

	/**
	 * Puts every value back to the family's start values (start-up and master reset).
	 */
	synchronized void reset()
	{
		m_values.clear();
		m_keyed.clear();
		for (int i = 0; i < VALUES.length; i++)
		{
			store(VALUES[i][0], VALUES[i][1]);
		}
		for (int i = 0; i < FAMILY_VALUES.length; i++)
		{
			if (FAMILY_VALUES[i][0].equals(m_family))
			{
				store(FAMILY_VALUES[i][1], FAMILY_VALUES[i][2]);
			}
		}
		m_sms.clear();
		m_sms.put("SM", new ArrayList<Sms>());
		m_sms.put("ME", new ArrayList<Sms>());
		for (int i = 0; i < MESSAGES.length; i++)
		{
			List<Sms> memory = m_sms.get(MESSAGES[i][0]);
			Sms sms = new Sms();
			sms.index = memory.size() + 1;
			sms.stat = Integer.parseInt(MESSAGES[i][1]);
			sms.sender = MESSAGES[i][2];
			sms.time = MESSAGES[i][3];
			sms.text = MESSAGES[i][4];
			memory.add(sms);
		}
		m_phonebook.clear();
		String[] memories = {"SM", "MC", "DC", "RC"};
		for (int i = 0; i < memories.length; i++)
		{
			m_phonebook.put(memories[i], new ArrayList<String[]>());
		}
		for (int i = 0; i < PHONEBOOK.length; i++)
		{
			m_phonebook.get(PHONEBOOK[i][0]).add(new String[] {PHONEBOOK[i][1], PHONEBOOK[i][2]});
		}
		m_logs.clear();
		for (int i = 0; i < LOG_FILES.length; i++)
		{
			List<String> lines = new ArrayList<String>();
			for (int j = 1; j < LOG_FILES[i].length; j++)
			{
				lines.add(LOG_FILES[i][j]);
			}
			m_logs.put(LOG_FILES[i][0], lines);
		}
		// Nera terminals have no pointing mode: they come up registered.
		m_pointing = "Nera".equals(m_family) ? "1" : "0";
		m_cregMode = 0;
		m_cgregMode = 0;
		gpsInfoOff();
		m_gpsInfoMode = "0,0,0";
		m_pinStatus = "1";
		m_pin = FIRST_PIN;
		m_readMemory = "SM";
		m_writeMemory = "SM";
		m_storeMemory = "SM";
		m_phonebookMemory = "SM";
		m_messageReference = 0;
	}

	private void store(String name, String value)
	{
		if (!isKeyed(name))
		{
			m_values.put(name, value);
			return;
		}
		Map<String, String> lines = new LinkedHashMap<String, String>();
		String[] parts = value.split("\n");
		for (int i = 0; i < parts.length; i++)
		{
			lines.put(key(parts[i]), parts[i]);
		}
		m_keyed.put(name, lines);
	}

	private static boolean isKeyed(String name)
	{
		for (int i = 0; i < KEYED.length; i++)
		{
			if (KEYED[i].equals(name))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Answers one command line (without its terminator).
	 */
	synchronized Answer answer(String line)
	{
		if (!line.toUpperCase(Locale.ENGLISH).startsWith("AT"))
		{
			return error("ERROR");
		}
		String body = line.substring(2).trim();
		if (body.length() == 0)
		{
			return ok();
		}
		char first = body.charAt(0);
		if (first != '+' && first != '_' && first != '%' && first != '*')
		{
			return basic(body);
		}
		int end = 1;
		while (end < body.length() && (Character.isLetterOrDigit(body.charAt(end)) || body.charAt(end) == '_'))
		{
			end++;
		}
		String name = body.substring(0, end).toUpperCase(Locale.ENGLISH);
		String rest = body.substring(end).trim();
		if (rest.equals("=?"))
		{
			return command(name, "test", null);
		}
		if (rest.equals("?"))
		{
			return command(name, "read", null);
		}
		if (rest.startsWith("="))
		{
			return command(name, "set", rest.substring(1).trim());
		}
		if (rest.length() == 0)
		{
			return command(name, "exec", null);
		}
		return error("ERROR");
	}

	/**
	 * Commands without a prefix: ATE0, ATZ, ATI, ATD..., ATH, ATA and the like.
	 */
	private Answer basic(String body)
	{
		char c = Character.toUpperCase(body.charAt(0));
		if (c == 'I')
		{
			return info(m_identity[1] + " " + m_identity[2]);
		}
		if (c == 'D' && body.length() > 1)
		{
			String number = body.substring(1).replace(";", "").trim();
			m_phonebook.get("DC").add(0, new String[] {number, ""});
		}
		return ok();
	}

	/**
	 * @param removed true: the SIM is taken out, false: it is put back
	 */
	synchronized void setSimRemoved(boolean removed)
	{
		m_simRemoved = removed;
	}

	private Answer command(String name, String mode, String arg)
	{
		for (int i = 0; m_simRemoved && i < SIM_COMMANDS.length; i++)
		{
			if (SIM_COMMANDS[i].equals(name))
			{
				return error("+CME ERROR: 10");
			}
		}
		if (name.equals("+CGMI") || name.equals("+GMI"))
		{
			return identity(mode, 1);
		}
		if (name.equals("+CGMM") || name.equals("+GMM"))
		{
			return identity(mode, 2);
		}
		if (name.equals("+CGMR") || name.equals("+GMR"))
		{
			return identity(mode, 3);
		}
		if (name.equals("+CGSN") || name.equals("+GSN"))
		{
			return identity(mode, 4);
		}
		if (name.equals("+CIMI"))
		{
			return identity(mode, 5);
		}
		if (name.equals("+CNUM") && !mode.equals("test"))
		{
			return info("+CNUM: \"Voice\",\"" + m_identity[6] + "\"," + numberType(m_identity[6]));
		}
		if (name.equals("+CREG") || name.equals("+CGREG"))
		{
			return registration(name, mode, arg);
		}
		if (name.equals("_IPOINT") && !mode.equals("test"))
		{
			return pointing(mode, arg);
		}
		if (name.equals("_IGPS") && !mode.equals("test"))
		{
			return gps(mode, arg);
		}
		if (name.equals("_IGPSINFO") && !mode.equals("test"))
		{
			return gpsInfo(mode, arg);
		}
		if (name.equals("_IBTINQ") && !mode.equals("test"))
		{
			return inquiry(arg);
		}
		if (name.equals("+CMAR") && mode.equals("set"))
		{
			if (!unquote(arg).equals(LOCK_CODE))
			{
				return error("+CME ERROR: 16");
			}
			reset();
			return ok();
		}
		if (name.equals("_ITPIN") && !mode.equals("test"))
		{
			return accessPin(mode, arg);
		}
		if (name.equals("+CFUN") && mode.equals("set"))
		{
			m_values.put(name, fields(arg).get(0));
			return ok();
		}
		if (name.equals("+CSMS") && !mode.equals("test"))
		{
			if (mode.equals("set"))
			{
				m_values.put(name, arg);
				return info("+CSMS: 1,1,1");
			}
			String service = m_values.containsKey(name) ? m_values.get(name) : "0";
			return info("+CSMS: " + service + ",1,1,1");
		}
		if (name.equals("+CPMS") && !mode.equals("test"))
		{
			return messageStorage(mode, arg);
		}
		if (name.equals("+CMGL"))
		{
			return listMessages(mode, arg);
		}
		if (name.equals("+CMGR") && mode.equals("set"))
		{
			return readMessage(arg);
		}
		if (name.equals("+CMGD") && mode.equals("set"))
		{
			return deleteMessage(arg);
		}
		if (name.equals("+CMGS") && mode.equals("set"))
		{
			Answer answer = new Answer("\r\n> ");
			answer.prompt = true;
			return answer;
		}
		if (name.equals("+CPBS") && !mode.equals("test"))
		{
			return phonebookStorage(mode, arg);
		}
		if (name.equals("+CPBR"))
		{
			return readPhonebook(mode, arg);
		}
		if (name.equals("_ILOG"))
		{
			return log(mode, arg);
		}
		if (name.equals("+CRSM") && mode.equals("set"))
		{
			return simAccess(arg);
		}
		return generic(name, mode, arg);
	}

	/**
	 * Read, set and test of any other command: the stored value, one line per key for keyed ones.
	 */
	private Answer generic(String name, String mode, String arg)
	{
		if (mode.equals("test"))
		{
			for (int i = 0; i < TESTS.length; i++)
			{
				if (TESTS[i][0].equals(name))
				{
					// HNS terminals report their indicator lights where the others report a full SMS store.
					return info("HNS".equals(m_family) ? TESTS[i][1].replace("\"smsfull\",(0-2)", "\"leds\",(0-1)")
						: TESTS[i][1]);
				}
			}
			return ok();
		}
		Map<String, String> lines = m_keyed.get(name);
		if (lines != null)
		{
			if (!mode.equals("set"))
			{
				return info(prefixed(name, lines.values()));
			}
			List<String> parts = fields(arg);
			String key = key(arg);
			String old = lines.get(key);
			if (parts.size() == 1)
			{
				// One field naming a key reads that key's line.
				return old == null ? error("+CME ERROR: 3") : info(name + ": " + old);
			}
			String value = old == null ? arg : old.substring(0, firstComma(old)) + arg.substring(firstComma(arg));
			lines.put(key, value);
			return ok();
		}
		if (mode.equals("set"))
		{
			// Parameters left out at the end keep their values, as optional AT parameters do.
			List<String> given = fields(arg);
			List<String> kept = fields(m_values.get(name));
			StringBuilder value = new StringBuilder(arg);
			for (int i = given.size(); m_values.containsKey(name) && i < kept.size(); i++)
			{
				value.append(',').append(kept.get(i));
			}
			m_values.put(name, value.toString());
			return ok();
		}
		String value = m_values.get(name);
		return value == null ? ok() : info(name + ": " + value);
	}

	private Answer identity(String mode, int field)
	{
		return mode.equals("test") ? ok() : info(m_identity[field]);
	}

	/**
	 * +CREG and +CGREG: the set form chooses whether registration changes are reported and
	 * reports the current status after its OK.
	 */
	private Answer registration(String name, String mode, String arg)
	{
		if (mode.equals("test"))
		{
			return info(name + ": (0-2)");
		}
		if (mode.equals("set"))
		{
			int n;
			try
			{
				n = Integer.parseInt(fields(arg).get(0).trim());
			}
			catch (NumberFormatException e)
			{
				return error("+CME ERROR: 4");
			}
			if (n < 0 || n > 2)
			{
				return error("+CME ERROR: 4");
			}
			if (name.equals("+CREG"))
			{
				m_cregMode = n;
			}
			else
			{
				m_cgregMode = n;
			}
			Answer answer = ok();
			if (n > 0)
			{
				answer.report(registrationReport(name, n));
			}
			return answer;
		}
		int n = name.equals("+CREG") ? m_cregMode : m_cgregMode;
		return info(name + ": " + n + "," + registrationStatus() + (n == 2 ? ",\"0001\",\"00A1\"" : ""));
	}

	/**
	 * @return 1 (registered) once pointing is done, else 2 (searching)
	 */
	private int registrationStatus()
	{
		return "1".equals(m_pointing) ? 1 : 2;
	}

	private String registrationReport(String name, int mode)
	{
		return name + ": " + registrationStatus() + (mode == 2 ? ",\"0001\",\"00A1\"" : "");
	}

	/**
	 * _IPOINT: "AT_IPOINT=0" ends pointing mode (report "_IPOINT: 1", then the terminal registers),
	 * "AT_IPOINT=1" starts it again (report "_IPOINT: 0").
	 */
	private Answer pointing(String mode, String arg)
	{
		if (!mode.equals("set"))
		{
			return info("_IPOINT: " + m_pointing);
		}
		String value = fields(arg).get(0).trim();
		if (!value.equals("0") && !value.equals("1"))
		{
			return error("+CME ERROR: 4");
		}
		m_pointing = value.equals("0") ? "1" : "0";
		Answer answer = ok().report("_IPOINT: " + m_pointing);
		if (m_cregMode > 0)
		{
			answer.report(registrationReport("+CREG", m_cregMode));
		}
		if (m_cgregMode > 0)
		{
			answer.report(registrationReport("+CGREG", m_cgregMode));
		}
		return answer;
	}

	/**
	 * _IGPS: a read gives the current fix; a set of 1 also sends the fix as a report after its OK.
	 */
	private Answer gps(String mode, String arg)
	{
		if (!mode.equals("set"))
		{
			return info(gpsFix());
		}
		m_values.put("_IGPS", arg);
		Answer answer = ok();
		if (!fields(arg).get(0).trim().equals("0"))
		{
			answer.report(gpsFix());
		}
		return answer;
	}

	/**
	 * @return "_IGPS: lat,lon,"type","status","yy/MM/dd,hh:mm:ss"" with the current UTC time
	 */
	private static String gpsFix()
	{
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd,HH:mm:ss", Locale.ENGLISH);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return "_IGPS: " + GPS_FIX + ",\"" + format.format(new Date()) + "\"";
	}

	/**
	 * _IGPSINFO: "AT_IGPSINFO=1,0,0" turns the satellite reports on (one follows the OK, then one
	 * every GPS_INFO_PERIOD), 0 off.
	 */
	private Answer gpsInfo(String mode, String arg)
	{
		if (!mode.equals("set"))
		{
			return info("_IGPSINFO: " + m_gpsInfoMode);
		}
		m_gpsInfoMode = arg;
		gpsInfoOff();
		Answer answer = ok();
		if (fields(arg).get(0).trim().equals("1"))
		{
			answer.report("_IGPSINFO: " + GPS_SATELLITES);
			m_gpsInfoReport = new Report("_IGPSINFO: " + GPS_SATELLITES, GPS_INFO_PERIOD, GPS_INFO_PERIOD);
			answer.reports.add(m_gpsInfoReport);
		}
		return answer;
	}

	/**
	 * Stops the repeating satellite report.
	 */
	private void gpsInfoOff()
	{
		if (m_gpsInfoReport != null)
		{
			m_gpsInfoReport.stopped = true;
			m_gpsInfoReport = null;
		}
	}

	/**
	 * _IBTINQ: starts a Bluetooth inquiry of the given seconds (10 by default); each device in range
	 * is reported with _IBLTH while it runs.
	 */
	private Answer inquiry(String arg)
	{
		int seconds = 10;
		if (arg != null)
		{
			try
			{
				seconds = Integer.parseInt(fields(arg).get(0).trim());
			}
			catch (NumberFormatException e)
			{
				return error("+CME ERROR: 4");
			}
		}
		Answer answer = ok();
		for (int i = 0; i < BT_DEVICES.length; i++)
		{
			long delay = Math.min(1000L * (i + 1), seconds * 1000L * (i + 1) / (BT_DEVICES.length + 1));
			answer.reports.add(new Report("_IBLTH: " + BT_DEVICES[i], delay));
		}
		return answer;
	}

	/**
	 * _ITPIN: read gives the PIN mode; "AT_ITPIN=mode,"current","new"" needs the current PIN and
	 * changes the PIN when a new one is given.
	 */
	private Answer accessPin(String mode, String arg)
	{
		if (!mode.equals("set"))
		{
			return info("_ITPIN: " + m_pinStatus);
		}
		List<String> parts = fields(arg);
		String status = parts.get(0).trim();
		if (!status.equals("0") && !status.equals("1") && !status.equals("2"))
		{
			return error("+CME ERROR: 4");
		}
		if (parts.size() < 2 || !unquote(parts.get(1)).equals(m_pin))
		{
			return error("+CME ERROR: 16");
		}
		m_pinStatus = status;
		if (parts.size() > 2 && unquote(parts.get(2)).length() > 0)
		{
			m_pin = unquote(parts.get(2));
		}
		return ok();
	}

	/**
	 * +CPMS: selects the memories to read, write and store messages in.
	 */
	private Answer messageStorage(String mode, String arg)
	{
		if (mode.equals("set"))
		{
			List<String> parts = fields(arg);
			String[] memories = {m_readMemory, m_writeMemory, m_storeMemory};
			for (int i = 0; i < parts.size() && i < 3; i++)
			{
				String memory = unquote(parts.get(i)).toUpperCase(Locale.ENGLISH);
				if (!m_sms.containsKey(memory))
				{
					return error("+CMS ERROR: 302");
				}
				memories[i] = memory;
			}
			m_readMemory = memories[0];
			m_writeMemory = memories[1];
			m_storeMemory = memories[2];
			return info("+CPMS: " + usage(m_readMemory) + "," + usage(m_writeMemory) + "," + usage(m_storeMemory));
		}
		return info("+CPMS: \"" + m_readMemory + "\"," + usage(m_readMemory) + ",\"" + m_writeMemory + "\","
			+ usage(m_writeMemory) + ",\"" + m_storeMemory + "\"," + usage(m_storeMemory));
	}

	private String usage(String memory)
	{
		return m_sms.get(memory).size() + "," + SMS_TOTAL;
	}

	private boolean textMode()
	{
		return "1".equals(m_values.get("+CMGF"));
	}

	/**
	 * +CMGL: the messages of the read memory with the asked status (4 or "ALL": every one).
	 * Unread messages listed become read.
	 */
	private Answer listMessages(String mode, String arg)
	{
		if (mode.equals("test"))
		{
			return info(textMode() ? "+CMGL: (\"REC UNREAD\",\"REC READ\",\"STO UNSENT\",\"STO SENT\",\"ALL\")"
				: "+CMGL: (0-4)");
		}
		int stat = 0;
		if (arg != null && arg.length() > 0)
		{
			String wanted = unquote(arg).toUpperCase(Locale.ENGLISH);
			stat = -1;
			for (int i = 0; i < STAT_TEXT.length; i++)
			{
				if (STAT_TEXT[i].equals(wanted) || String.valueOf(i).equals(wanted))
				{
					stat = i;
				}
			}
			if (wanted.equals("ALL") || wanted.equals("4"))
			{
				stat = 4;
			}
			if (stat < 0)
			{
				return error("+CMS ERROR: 302");
			}
		}
		List<String> lines = new ArrayList<String>();
		for (Iterator<Sms> it = m_sms.get(m_readMemory).iterator(); it.hasNext();)
		{
			Sms sms = it.next();
			if (stat == 4 || sms.stat == stat)
			{
				if (textMode())
				{
					lines.add("+CMGL: " + sms.index + ",\"" + STAT_TEXT[sms.stat] + "\",\"" + sms.sender + "\",,\""
						+ sms.time + "\"" + ("1".equals(m_values.get("+CSDH")) ? "," + numberType(sms.sender) + ","
						+ sms.text.length() : ""));
					lines.add(sms.text);
				}
				else
				{
					String pdu = deliverPdu(sms);
					lines.add("+CMGL: " + sms.index + "," + sms.stat + ",," + (pdu.length() / 2 - scaOctets()));
					lines.add(pdu);
				}
				if (sms.stat == 0)
				{
					sms.stat = 1;
				}
			}
		}
		return info(lines);
	}

	/**
	 * +CMGR: one message of the read memory; an unread one becomes read.
	 */
	private Answer readMessage(String arg)
	{
		Sms sms = findMessage(arg);
		if (sms == null)
		{
			return error("+CMS ERROR: 321");
		}
		List<String> lines = new ArrayList<String>();
		if (textMode())
		{
			lines.add("+CMGR: \"" + STAT_TEXT[sms.stat] + "\",\"" + sms.sender + "\",,\"" + sms.time + "\""
				+ ("1".equals(m_values.get("+CSDH")) ? "," + numberType(sms.sender) + ",4,0,0,"
				+ m_values.get("+CSCA") + "," + sms.text.length() : ""));
			lines.add(sms.text);
		}
		else
		{
			String pdu = deliverPdu(sms);
			lines.add("+CMGR: " + sms.stat + ",," + (pdu.length() / 2 - scaOctets()));
			lines.add(pdu);
		}
		if (sms.stat == 0)
		{
			sms.stat = 1;
		}
		return info(lines);
	}

	/**
	 * +CMGD: removes one message of the read memory (flag 4: every message).
	 */
	private Answer deleteMessage(String arg)
	{
		List<String> parts = fields(arg);
		if (parts.size() > 1 && parts.get(1).trim().equals("4"))
		{
			m_sms.get(m_readMemory).clear();
			return ok();
		}
		Sms sms = findMessage(arg);
		if (sms == null)
		{
			return error("+CMS ERROR: 321");
		}
		m_sms.get(m_readMemory).remove(sms);
		return ok();
	}

	private Sms findMessage(String arg)
	{
		try
		{
			int index = Integer.parseInt(fields(arg).get(0).trim());
			for (Iterator<Sms> it = m_sms.get(m_readMemory).iterator(); it.hasNext();)
			{
				Sms sms = it.next();
				if (sms.index == index)
				{
					return sms;
				}
			}
		}
		catch (NumberFormatException e)
		{
			// not a number: no such message
		}
		return null;
	}

	/**
	 * The text (or PDU) sent after the "&gt; " prompt of +CMGS, ended by Ctrl-Z.
	 */
	synchronized Answer submit(String message)
	{
		m_messageReference = (m_messageReference + 1) % 256;
		return info("+CMGS: " + m_messageReference);
	}

	/**
	 * @return the SMS-DELIVER PDU (with the service centre address) of a held message
	 */
	private String deliverPdu(Sms sms)
	{
		StringBuilder pdu = new StringBuilder(address(unquote(fields(m_values.get("+CSCA")).get(0)), true));
		pdu.append("04");
		pdu.append(address(sms.sender, false));
		pdu.append("0000");
		String t = sms.time.replaceAll("[^0-9]", "");
		for (int i = 0; i + 1 < t.length(); i += 2)
		{
			pdu.append(t.charAt(i + 1)).append(t.charAt(i));
		}
		pdu.append(hex(sms.text.length()));
		// GSM 7-bit default alphabet: for the letters, digits and punctuation used here the codes
		// equal ASCII; septets are packed low bits first.
		int bits = 0;
		int carry = 0;
		for (int i = 0; i < sms.text.length(); i++)
		{
			carry |= (sms.text.charAt(i) & 0x7F) << bits;
			bits += 7;
			while (bits >= 8)
			{
				pdu.append(hex(carry & 0xFF));
				carry >>= 8;
				bits -= 8;
			}
		}
		if (bits > 0)
		{
			pdu.append(hex(carry & 0xFF));
		}
		return pdu.toString();
	}

	private int scaOctets()
	{
		return address(unquote(fields(m_values.get("+CSCA")).get(0)), true).length() / 2;
	}

	/**
	 * @param sca true for the service centre form (length in octets), false for an originating
	 *            address (length in digits)
	 */
	private static String address(String number, boolean sca)
	{
		String digits = number.startsWith("+") ? number.substring(1) : number;
		StringBuilder semi = new StringBuilder();
		String padded = digits.length() % 2 == 1 ? digits + "F" : digits;
		for (int i = 0; i < padded.length(); i += 2)
		{
			semi.append(padded.charAt(i + 1)).append(padded.charAt(i));
		}
		String type = number.startsWith("+") ? "91" : "81";
		int length = sca ? padded.length() / 2 + 1 : digits.length();
		return hex(length) + type + semi;
	}

	private static String hex(int value)
	{
		String s = Integer.toHexString(value).toUpperCase(Locale.ENGLISH);
		return s.length() == 1 ? "0" + s : s;
	}

	private static int numberType(String number)
	{
		return number.startsWith("+") ? 145 : 129;
	}

	/**
	 * +CPBS: selects the phone book (SM, or the MC/DC/RC call lists).
	 */
	private Answer phonebookStorage(String mode, String arg)
	{
		if (mode.equals("set"))
		{
			String memory = unquote(arg).toUpperCase(Locale.ENGLISH);
			if (!m_phonebook.containsKey(memory))
			{
				return error("+CME ERROR: 3");
			}
			m_phonebookMemory = memory;
			return ok();
		}
		return info("+CPBS: \"" + m_phonebookMemory + "\"," + m_phonebook.get(m_phonebookMemory).size() + ","
			+ PHONEBOOK_TOTAL);
	}

	/**
	 * +CPBR: the entries of the selected phone book between two indexes.
	 */
	private Answer readPhonebook(String mode, String arg)
	{
		if (mode.equals("test"))
		{
			return info("+CPBR: (1-" + PHONEBOOK_TOTAL + "),20,16");
		}
		if (!mode.equals("set"))
		{
			return error("ERROR");
		}
		List<String> parts = fields(arg);
		int from;
		int to;
		try
		{
			from = Integer.parseInt(parts.get(0).trim());
			to = parts.size() > 1 ? Integer.parseInt(parts.get(1).trim()) : from;
		}
		catch (NumberFormatException e)
		{
			return error("+CME ERROR: 21");
		}
		if (from < 1 || to < from || to > PHONEBOOK_TOTAL)
		{
			return error("+CME ERROR: 21");
		}
		List<String[]> entries = m_phonebook.get(m_phonebookMemory);
		List<String> lines = new ArrayList<String>();
		for (int i = from; i <= to && i <= entries.size(); i++)
		{
			String[] entry = entries.get(i - 1);
			lines.add("+CPBR: " + i + ",\"" + entry[0] + "\"," + numberType(entry[0]) + ",\"" + entry[1] + "\"");
		}
		return info(lines);
	}

	/**
	 * _ILOG: test gives one line per log file (name, lines, actions, start offsets); read lists
	 * the files; "AT_ILOG="name",0[,lines[,offset]]" reads a file, "AT_ILOG="name",1" clears it.
	 */
	private Answer log(String mode, String arg)
	{
		List<String> lines = new ArrayList<String>();
		if (!mode.equals("set"))
		{
			for (Iterator<Map.Entry<String, List<String>>> it = m_logs.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<String, List<String>> file = it.next();
				int count = file.getValue().size();
				lines.add("_ILOG: \"" + file.getKey() + "\"," + (mode.equals("test")
					? "(1-" + Math.max(count, 1) + "),(0-1),(0-" + Math.max(count - 1, 0) + ")" : String.valueOf(count)));
			}
			return info(lines);
		}
		List<String> parts = fields(arg);
		List<String> file = m_logs.get(unquote(parts.get(0)).toLowerCase(Locale.ENGLISH));
		String action = parts.size() > 1 ? parts.get(1).trim() : "0";
		if (file == null || !(action.equals("0") || action.equals("1")))
		{
			return error("+CME ERROR: 3");
		}
		if (action.equals("1"))
		{
			file.clear();
			return ok();
		}
		int offset = 0;
		int count = file.size();
		try
		{
			if (parts.size() > 2 && parts.get(2).trim().length() > 0)
			{
				count = Integer.parseInt(parts.get(2).trim());
			}
			if (parts.size() > 3)
			{
				offset = Integer.parseInt(parts.get(3).trim());
			}
		}
		catch (NumberFormatException e)
		{
			return error("+CME ERROR: 4");
		}
		List<String> chosen = file.subList(Math.min(offset, file.size()), Math.min(offset + count, file.size()));
		lines.add("_ILOG: " + parts.get(0).trim() + "," + chosen.size());
		lines.addAll(chosen);
		return info(lines);
	}

	/**
	 * +CRSM: READ BINARY (176) or READ RECORD (178) of a SIM file, answered as hex.
	 */
	private Answer simAccess(String arg)
	{
		List<String> parts = fields(arg);
		String command = parts.get(0).trim();
		if (!command.equals("176") && !command.equals("178"))
		{
			return info("+CRSM: 109,0");
		}
		String fileId = parts.size() > 1 ? parts.get(1).trim() : "";
		for (int i = 0; i < SIM_FILES.length; i++)
		{
			if (SIM_FILES[i][0].equals(fileId))
			{
				StringBuilder data = new StringBuilder();
				for (int j = 0; j < SIM_FILES[i][1].length(); j++)
				{
					data.append(hex(SIM_FILES[i][1].charAt(j)));
				}
				return info("+CRSM: 144,0,\"" + data + "\"");
			}
		}
		return info("+CRSM: 106,130");
	}

	private static String prefixed(String name, Iterable<String> values)
	{
		StringBuilder text = new StringBuilder();
		for (Iterator<String> it = values.iterator(); it.hasNext();)
		{
			text.append(text.length() == 0 ? "" : "\n").append(name).append(": ").append(it.next());
		}
		return text.toString();
	}

	/**
	 * @return the first field without quotes, upper case: the key of a keyed line
	 */
	private static String key(String line)
	{
		return unquote(fields(line).get(0)).toUpperCase(Locale.ENGLISH);
	}

	private static int firstComma(String text)
	{
		int comma = text.indexOf(',', fields(text).get(0).length());
		return comma < 0 ? text.length() : comma;
	}

	/**
	 * Splits at the commas outside quotes and brackets.
	 */
	static List<String> fields(String text)
	{
		List<String> parts = new ArrayList<String>();
		if (text == null)
		{
			parts.add("");
			return parts;
		}
		int depth = 0;
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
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
				parts.add(text.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(text.substring(start));
		return parts;
	}

	private static String unquote(String text)
	{
		String t = text == null ? "" : text.trim();
		if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\""))
		{
			t = t.substring(1, t.length() - 1);
		}
		return t;
	}

	static Answer ok()
	{
		return new Answer("\r\nOK\r\n");
	}

	static Answer error(String line)
	{
		return new Answer("\r\n" + line + "\r\n");
	}

	/**
	 * Info lines ('\n' separated), then OK.
	 */
	static Answer info(String lines)
	{
		return new Answer("\r\n" + lines.replace("\n", "\r\n") + "\r\n\r\nOK\r\n");
	}

	private static Answer info(List<String> lines)
	{
		if (lines.isEmpty())
		{
			return ok();
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lines.size(); i++)
		{
			text.append(i == 0 ? "" : "\n").append(lines.get(i));
		}
		return info(text.toString());
	}
}
