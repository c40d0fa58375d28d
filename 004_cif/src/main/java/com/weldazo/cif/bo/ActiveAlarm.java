package com.weldazo.cif.bo;

import com.weldazo.log.service.LogController;

/**
 * This class is the bean(bo) class for all the active  messages that the UT can send to browser.
 * The constructor sets the alarm details for the particular alarm .
 * <p><b>Responsibility:</b> To hold the details of the active alarm or warning of a UT.</p>
 */
public class ActiveAlarm {
    /**
     * Alarm Established.
     */
    public static final String ALARM_ON = "1";
    
    /**
     * Alarm Cleared.
     */
    public static final String ALARM_OFF = "2";
    
    /**
     * Warning.
     */
    public static final String WARNING = "3";
    
    /**
     * Error Code.
     */
    private String m_strErrorCode;
    
    /**
     * Unit Terminal Error .
     */
    private String m_strUTErrorText;
    
    /**
     * Error Text.
     */
    private String m_strErrorText;
    
    /**
     * Alarm Staus which can be ALARM_ON, ALARM_OFF or WARNING.
     */
    private String m_strAlarmStatus;

    /**
     * The Constructor.
     * @param a_strErrorCode Error Code
     * @param a_strUTErrorText Unit Terminal Error
     * @param a_strErrorText - Error Text
     * @param a_strAlarmStatus  Alarm Staus
     */
    public ActiveAlarm(String a_strErrorCode, String a_strUTErrorText, String a_strErrorText, String a_strAlarmStatus) {
        // Stores the four values exactly as given, with no checks. A null, or a status string
        // other than ALARM_ON, ALARM_OFF or WARNING, is kept and returned unchanged.
        m_strErrorCode = a_strErrorCode;
        m_strUTErrorText = a_strUTErrorText;
        m_strErrorText = a_strErrorText;
        m_strAlarmStatus = a_strAlarmStatus;
    }

    /**
     * Display the Alarm Attributes .
     * This Method is for debugging purpose
     */
    public void displayInfo() {
        // Writes one debug line per field, four in all. A null field shows as the text "null".
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName() + ":" + "Error Code :" + m_strErrorCode);
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName() + ":" + "UTErrortext :" + m_strUTErrorText);
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName() + ":" + "Error Text :" + m_strErrorText);
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName() + ":" + "Alarm Staus :" + m_strAlarmStatus);
    }

    /**
     *  Returns the Erorr Code for the Active Alarm.
     *  @return m_strErrorCode
     */
    public String getErrorCode() {
        return m_strErrorCode;
    }

    /**
     * Returns the Error Text.
     * @return m_strErrorText.
     */
    public String getErrorText() {
        return m_strErrorText;
    }

    /**
     * Returns the Unit Terminal Error Text.
     * @return m_strUTErrorText
     */
    public String getUTErrorText() {
        return m_strUTErrorText;
    }

    /**
     * Returns the Alarm Staus of the Message .Can be ALARM_ON, ALARM_OFF or WARNING.
     * @return m_strAlarmStatus
     */
    public String getAlarmType() {
        // The status is returned as a String, so compare it with the ALARM_ON, ALARM_OFF and
        // WARNING constants using equals, not ==.
        return m_strAlarmStatus;
    }

    /**
     * Returns The final Alarm Message - Error Text if UT holds error text .Otherwise UT Error text is used.
     * @return message.
     */
    public String getAlarmMessage() {
        // The error text wins over the UT error text only when it is non-null. An empty error text
        // still wins, so "" is returned rather than the UT text. If both are null, the result is
        // null.
        String message = null;
        if (m_strErrorText == null) {
            message = m_strUTErrorText;
        } else {
            message = m_strErrorText;
        }
        return message;
    }
}
