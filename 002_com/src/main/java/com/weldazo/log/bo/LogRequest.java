package com.weldazo.log.bo;

/**
 * A request about the terminal's log files: the action ("Get All Log Files", "Get Log File",
 * "Clear Log File" or "test"), the log file it is about, and how many of its lines to fetch.
 */
public class LogRequest
{
	private String m_strAction;
	private String m_strFileName;
	private boolean m_bAllLines = true;
	private int m_nLines = -1;

	public LogRequest(String action)
	{
		m_strAction = action;
	}

	public LogRequest(String action, String fileName)
	{
		m_strAction = action;
		m_strFileName = fileName;
	}

	/**
	 * @param allLines true to fetch the whole file
	 * @param lines number of lines to fetch when not the whole file
	 */
	public LogRequest(String action, String fileName, boolean allLines, int lines)
	{
		m_strAction = action;
		m_strFileName = fileName;
		m_bAllLines = allLines;
		m_nLines = lines;
	}

	public String getAction()
	{
		return m_strAction;
	}

	public String getFileName()
	{
		return m_strFileName;
	}

	public boolean isAllLines()
	{
		return m_bAllLines;
	}

	public int getLines()
	{
		return m_nLines;
	}
}
