package com.weldazo.cif.service;

import java.util.List;
import java.util.Vector;

/**
 * This class is used to separate the parameter string into Parameter List
 * 
 * @see java.lang.Object                                                          
 */

public class ParameterExtractor
{
	/**
	 * Private Variable
	 */
	private String m_strParameters;
	
	
	/**
	 * Private Variable
	 */
	private List m_List;

	
	/**
	 * Private Variable
	 */
	private int m_nOldPosition;
	
	
	/**
	 * Private Variable
	 */
	private	int m_nStart;
	
	
	/**
	 * Private Variable
	 */
	private	int m_nPosition;



	/**
	* Function for getting List of parameters from a String
	* 
	* getParameterList(String strParameters)
	* @param strParameters			String
	* @return List 					List
	*/	
	public List getParameterList(String strParameters)
	{
		//Copy the parameter String for the instance variable
		m_strParameters				= strParameters;
		
		//Assign the initial value
		m_nOldPosition	= -1;
		m_nStart		= 0;
		m_nPosition		= 0;
		// Each call resets all state, so one instance can be reused for several strings.
		String strValue 			= "";

		//Initialize the List
		m_List	= new Vector();

		//If the parameter String is not null then proceed
		if (m_strParameters != null)
		{
	
			//Loop through all the parameters of the Parameter String
			while (true)
			{
				//Get the next "," position
				m_nPosition = m_strParameters.indexOf(',',m_nStart );
				
				//If the current "," is immediately next to the previous "," means the parameter is null
				if (m_nPosition - m_nOldPosition == 1 )
				{
					//Add it as null value
					((Vector) m_List).addElement(null);
				}
				//If not then extract the parameter value
				else if (m_nPosition == -1 )
				{
					// Last field: the text after the final comma. A trailing comma gives an empty
					// string here, not null, so "a," gives ["a", ""].
					strValue = m_strParameters.substring(m_nStart );
					
					//Add the parameter in the List and break here
					((Vector) m_List).addElement(strValue);
					break;
				}
				else
				{
					strValue = m_strParameters.substring(m_nStart, m_nPosition);
					
					//Add the parameter in the list
					((Vector) m_List).addElement(strValue);
				}

				//Assign the position of the current parameter start
				m_nStart		= m_nPosition + 1 ;
				// The next search starts just past this comma. Remembering the comma lets two
				// adjacent commas be detected as an empty field.
				m_nOldPosition	= m_nPosition;		 
			}
		}

		// Null input gives an empty list, "" gives one empty string, "a,,b" gives ["a", null, "b"]
		// and ",a" gives [null, "a"].
		return(m_List);
	}

}
