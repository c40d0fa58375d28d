package com.weldazo.cif.bo;

import java.util.ArrayList;
import java.util.List;

public class EthernetFeatureHolder  
{
	/**
	 * The list is static, so each constructor call replaces the one list shared by all instances.
	 */
	private static ArrayList m_lfeatureList = null;
	
	public EthernetFeatureHolder()
	{
		
	}
	
	public EthernetFeatureHolder(List featurelist)
	{
		// featurelist.size() runs before the assignment, so a null list throws
		// NullPointerException and the old list stays.
		System.out.println("EthernetFeatureHolder.EthernetFeatureHolder()"
				+ ">>>>>>> seting feature list"+ featurelist.size());
	 
		m_lfeatureList = new ArrayList(featurelist);
	}

	/**
	 * static method
	 * @return  ArrayList 
	 */
	public static ArrayList getFeatureList()
	{
		// Returns null if no list has been set yet; the debug print then shows null instead of a
		// size.
		System.out.println("EthernetFeatureHolder.getFeatureList()"
				+ ">>>>> getting feature list :: "+ (m_lfeatureList == null ? "null" : String.valueOf(m_lfeatureList.size())));
		return m_lfeatureList;
	}
}
