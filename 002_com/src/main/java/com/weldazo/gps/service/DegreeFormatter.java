/*
 * Builds a degree string by appending the HTML entity "&deg;" to a trimmed location, and when
 * isBracket is set drops each ')' and adds one after the entity, e.g. "(12.5)" becomes
 * "(12.5&deg;)"; a non-null label also receives the text in plain 8-point Tahoma.
 */
package com.weldazo.gps.service;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * This class is used to create latitude and longitude in degree format
 */

public class DegreeFormatter {

public static String convert(JLabel label, String strLocation,
		boolean isBracket) {
	String strDeg = "";
	final StringBuffer sb = new StringBuffer();
	final Font fontLocationPlain = new Font("Tahoma", Font.PLAIN, 8);
	strLocation = strLocation.trim();
	strDeg = strLocation;
	if(isBracket) {
		strDeg = removeLastBracket(strDeg);
	}
	sb.append(strDeg);
	sb.append("&deg;");
	if(isBracket) {
		sb.append(")");
	}
	if(label != null) {
		label.setText(sb.toString());
		label.setFont(fontLocationPlain);
	}

	return sb.toString();
}

	public static String removeLastBracket(String strDegree) {
		String strTemp = "";
		final char charToBeRemoved = ')';
		// Removes every ')', not only the last one.
		for (int i = 0; i < strDegree.length(); i++) {
			if (strDegree.charAt(i) != charToBeRemoved) {
				strTemp = new StringBuffer(String.valueOf(strTemp))
						.append(strDegree.charAt(i)).toString();
			}
		}
		return strTemp;
	}
}
