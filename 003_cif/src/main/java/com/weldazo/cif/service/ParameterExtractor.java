/*
 * Splits a comma-separated string into a list of parameters; the fields only hold working state
 * and are reset at the start of each getParameterList call.
 */
package com.weldazo.cif.service;

import java.util.ArrayList;

public class ParameterExtractor 
{
	private String m_strParameters; 
	private ArrayList<String> m_List; 
	private int m_nOldPosition;
	private int m_nStart;
	private int m_nPosition;
	
	public ArrayList<String> getParameterList(String parameters)
	{
		m_strParameters = parameters;
		
		m_nOldPosition	=	-1;
		m_nStart		=	0;
		m_nPosition		=	0;
		
		m_List = new ArrayList<String>();
		String value = "";
		if(m_strParameters != null)
		{
			while(true)
			{
				// Example: "a,,b" gives ["a", null, "b"] and a leading comma gives null first, but
				// "a," ends with "" rather than null, "" gives [""], and a null input gives an
				// empty list.
				m_nPosition = m_strParameters.indexOf(',', m_nStart);
				// Adjacent commas give an empty (null) parameter
				if(m_nPosition - m_nOldPosition == 1)
				{
					m_List.add(null);
				}
				else
				{
					if(m_nPosition == -1)
					{						
						value = m_strParameters.substring(m_nStart);
						m_List.add(value);
						break;
					}
					value = m_strParameters.substring(m_nStart,m_nPosition);
					m_List.add(value);
				}
				m_nStart		= 	m_nPosition+1;
				m_nOldPosition  =	m_nPosition;
			}			
		}
		return m_List;
	}
}
