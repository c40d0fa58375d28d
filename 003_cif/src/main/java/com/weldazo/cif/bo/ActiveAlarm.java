package com.weldazo.cif.bo;

/**
 * Holds one alarm. The status field is whatever the caller passes; the constructor does not check
 * it against the constants below.
 */
public class ActiveAlarm
{
    //Declare Constants
	public static final String ALARM_ON   ="1";
	public static final String ALARM_OFF  ="2";
	public static final String WARNING   ="3";
	
	/**
	 * Unique ActiveAlarm Object representations
	 */
	
	//Error Code - Unique ID of the alarm
	private String m_strErrorCode = null;
	
	//Alarm display message text in UT format, used when no actual alarm message text is available
	private String m_strUTErrorText= null;
	
	//Actual Active Alarm Message Text
    private String m_strErrorText = null;
    
    //ActiveAlarm Status Information
    private String m_strAlarmStatus = null;
	
	
	/**
	 * Unique ActiveAlarm Constructor 
	 */
	public ActiveAlarm( String a_strErrorCode,String a_strUTErrorText,
	                    String a_strErrorText,String a_strAlarmStatus )
	{
		this.m_strErrorCode   = a_strErrorCode;
		this.m_strUTErrorText = a_strUTErrorText;
		this.m_strErrorText   = a_strErrorText;
		this.m_strAlarmStatus = a_strAlarmStatus;
	}
	
    public void displayInfo()
    {		
    }
    
    public String getErrorCode()
    {
    	return( this.m_strErrorCode );
    }
    
    public String getErrorText()
    {
    	return( this.m_strErrorText );
    }
    
    public String getUTErrorText()
    {
    	return( this.m_strUTErrorText );
    }
    
    public String getAlarmType()
    {
    	return( this.m_strAlarmStatus );
    }
    
    /**
     * Falls back to the UT text only when the actual text is null. An empty actual text is
     * returned as it is.
     */
    public String getAlarmMessage()
    {
    	if( null == m_strErrorText )
    		return( m_strUTErrorText );
    	else
    		return( m_strErrorText );
    }
}
