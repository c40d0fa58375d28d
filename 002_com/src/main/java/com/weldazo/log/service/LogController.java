package com.weldazo.log.service;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the program's log file, log/LaunchPad.log under the working directory: one line a
 * message with its time, category ("debug", "event", "network") and level ("info", "warning",
 * "error").
 */
public class LogController
{
	private static final File LOG_FILE = new File("log", "LaunchPad.log");

	private static LogController s_logController;

	private LogController()
	{
	}

	/**
	 * Returns the single instance; the log file is opened on each write.
	 */
	public static synchronized LogController getLogController()
	{
		if (s_logController == null)
			{
			s_logController = new LogController();
			}
		return s_logController;
	}

	/**
	 * Appends one message to the log file.
	 */
	public static synchronized void addLogMsg(String category, String level, String text)
	{
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())
			+ " [" + category + "] [" + level + "] " + text;
		LOG_FILE.getParentFile().mkdirs();
		try (PrintWriter writer = new PrintWriter(new FileWriter(LOG_FILE, true)))
			{
			writer.println(line);
			}
		catch (IOException ioe)
			{
			System.err.println(line);
			}
	}

	/**
	 * Logs an exception with its text as a debug error.
	 */
	public static void addLogMsg(String text, Exception e)
	{
		addLogMsg("debug", "error", text + e);
	}
}
