/*
 * Wraps a list of MSN strings kept by reference and returned as given.
 */
package com.weldazo.cif.bo;

import java.util.List;

public class MSNNumbers
{
	private List<String> m_currentLst;
	public MSNNumbers(List<String> currentMSN){
		this.m_currentLst = currentMSN;
	}
	public List<String> getCurrentMSNList(){
		return m_currentLst;

	}
}
