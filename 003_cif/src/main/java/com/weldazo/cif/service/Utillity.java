/*
 * Updates a properties file in place: writeToPropFile loads the existing file, overwrites or adds
 * each map entry, and stores the whole set back to the same path. main runs it with sample network
 * settings on a path relative to the working directory.
 */
package com.weldazo.cif.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class Utillity {

	public void writeToPropFile(String filePath, Map<String, String> objMap) {
		
		Properties prop = new Properties();
		String value = "";
		String key = "";
		File file = null;
		FileInputStream in = null;

		try {
			file = new File(filePath);
			in = new FileInputStream(file);
			
			// The file must already exist; if it does not, FileNotFoundException is printed and
			// nothing is written.
			prop.load(in);

			Set<String> keys = objMap.keySet();
			Iterator<String> i = keys.iterator();
			
			while(i.hasNext()) {
				key = i.next();
				value = objMap.get(key);
				System.out.println(key + " = " + value);
				// Values must be non-null, since Properties rejects null with a
				// NullPointerException that is not caught here.
				prop.setProperty(key, value);
			}
			FileOutputStream fout=new FileOutputStream(filePath);
			try {
				// store rewrites the file from the Properties table under a "stored" header and a
				// timestamp, so earlier comments and key order are lost.
				prop.store(fout,"stored");
			} finally {
				fout.close();
			}
		} catch(FileNotFoundException fe) {
			fe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
	}

	public static void main(String args[]) {
		String path = "com/weldazo/cif/resource/netmode.properties";
		Map<String, String> objMap = new HashMap<String, String>();

		objMap.put("NetMode", "Relay");
		objMap.put("TerminalIPAddr", "192.168.128.101");
		objMap.put("DHCPServerStatus", "on");
		objMap.put("DHCPAddrFrom", "192.168.128.1");
		objMap.put("DHCPAddrTo", "192.168.128.50");
		new Utillity().writeToPropFile(path, objMap);
	}
}
