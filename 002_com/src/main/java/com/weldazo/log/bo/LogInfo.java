package com.weldazo.log.bo;

/**
 * Holds one log file's name and its line, action and start offset ranges as raw strings, unparsed
 * and never changed after construction.
 */
public class LogInfo {
    //The name of the log file
    private String m_strName;
    //The lines involved with this log file
    private String m_strRangeOfLines;
    //The actions involved with this log file
    private String m_strRangeOfActions;
    //The start offsets involved with this log file
    private String m_strRangeOfStartOffsets;

    public LogInfo(String strName, String strRangeOfLines, String strRangeOfActions, String strRangeOfStartOffsets) {
        m_strName = strName;
        m_strRangeOfLines = strRangeOfLines;
        m_strRangeOfActions = strRangeOfActions;
        m_strRangeOfStartOffsets = strRangeOfStartOffsets;
    }

    public String getName() {
        return m_strName;
    }

    public String getRangeOfLines() {
        return m_strRangeOfLines;
    }

    public String getRangeOfActions() {
        return m_strRangeOfActions;
    }

    public String getRangeOfStartOffsets() {
        return m_strRangeOfStartOffsets;
    }

    /**
     * Fields are separated by single spaces, and a null field prints as "null" instead of failing.
     */
    public String toString() {
        return new StringBuffer(String.valueOf(m_strName)).append(" ").append(m_strRangeOfLines).append(" ").append(m_strRangeOfActions).append(" ").append(m_strRangeOfStartOffsets).toString();
    }
}
