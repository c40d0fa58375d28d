/*
 * Decides whether DHCP is in use by running the Windows reg command, or readreg on Windows 2000,
 * and parsing its text output. isDHCPEnabled lists the TCP/IP interface subkeys and, for each one,
 * calls ipAddressFound and dhcpEnabled, each of which starts its own query process. The result is
 * true when any key both names the expected DHCP server and has DHCP enabled. The single shared
 * instance keeps the query string and process handles in fields that each call overwrites.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class DHCP {
	private static DHCP dhcp = new DHCP();
	private String queryStr;

	private Process p1;

	private Process p2;

	private LogController m_LogController;
	
	public static DHCP getInstance() {
		return dhcp;
	}

	private DHCP() {
	
	}
	
	public boolean isDHCPEnabled() {

		if (System.getProperty("os.name").contains(
				"Windows 2000")) {
			queryStr = "readreg query HKLM\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\";
		} else {
			queryStr = "reg query HKLM\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\";
		}

		String checkStr = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\";

		boolean dhcpEnabled = false;

		try {
			m_LogController = LogController.getLogController();

			Process p = Runtime.getRuntime().exec(queryStr);
			InputStream is = p.getInputStream();
			BufferedReader bfr = new BufferedReader(new InputStreamReader(is));

			String newKey;
			Vector firstLevel = new Vector();
			try {
			while ((newKey = bfr.readLine()) != null) {
				// Keeps only lines that begin with the full Interfaces key path, which are the
				// subkey names in reg's output; value lines and blanks are dropped.
				if (newKey.indexOf(checkStr) != 0)
					continue;

				firstLevel.addElement(newKey);
			}
			} finally {
				bfr.close();
				p.destroy();
			}

			for (int i = 0; i < firstLevel.size(); i++) {
				String newKeytemp = (String) firstLevel.get(i);
				// The && skips dhcpEnabled when the server does not match. A match on any key
				// makes the result true, and later keys are still queried.
				if (ipAddressFound(newKeytemp) && dhcpEnabled(newKeytemp))
					dhcpEnabled = true;
			}
			return dhcpEnabled;
		} catch (Exception e) {
			m_LogController.addLogMsg("debug", "info", getClass()
					.getName()
					+ ":" + "Error reading the registry:");
			m_LogController.addLogMsg("debug", "info", getClass()
					.getName()
					+ ":" + e.getLocalizedMessage());
			dhcpEnabled = false;
		}
		return dhcpEnabled;
	}

	/**
	 * True when a non-blank line mentions EnableDHCP and contains 0x1; for example "EnableDHCP
	 * REG_DWORD    0x1" matches.
	 */
	private boolean dhcpEnabled(String key) throws Exception {
		boolean found = false;
		if (System.getProperty("os.name").contains(
				"Windows 2000")) {
			p1 = Runtime.getRuntime().exec(
					"readreg query " + key
							+ " /v EnableDHCP");
		} else {
			p1 = Runtime.getRuntime().exec(
					"reg query " +  key + " /v EnableDHCP");
		}

		InputStream is1 = p1.getInputStream();
		BufferedReader bfr1 = new BufferedReader(new InputStreamReader(is1));
		String newKey1;
		try {

		while ((newKey1 = bfr1.readLine()) != null) {
			newKey1 = newKey1.trim();

			if (newKey1.length() == 0)
				continue;

			if (newKey1.indexOf("EnableDHCP") < 0)
				continue;

			if (newKey1.indexOf("0x1") < 0)
				continue;

			found = true;
			break;
		}
		} finally {
			// The reader is closed and the process destroyed even when reading throws.
			bfr1.close();
			p1.destroy();
		}
		return found;
	}

	/**
	 * Checks the key's DhcpServer value: true when a DhcpServer line contains the fixed address
	 * literal.
	 */
	private boolean ipAddressFound(String key) throws Exception {
		boolean found = false;
		if (System.getProperty("os.name").contains(
				"Windows 2000")) {
			p2 = Runtime.getRuntime().exec(
					"readreg query " + key
							+ " /v DhcpServer");
		} else {
			p2 = Runtime
					.getRuntime()
					.exec("reg query " +  key + " /v DhcpServer");
		}

		InputStream is1 = p2.getInputStream();
		BufferedReader bfr1 = new BufferedReader(new InputStreamReader(is1));
		String newKey1;
		try {

		while ((newKey1 = bfr1.readLine()) != null) {
			newKey1 = newKey1.trim();

			if (newKey1.length() == 0)
				continue;

			if (newKey1.indexOf("DhcpServer") < 0)
				continue;

			if (newKey1.indexOf("192.168.1.35") < 0)
				continue;

			found = true;
			break;
		}
		} finally {
			bfr1.close();
			p2.destroy();
		}
		return found;
	}


}
