package com.weldazo.log.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps copies of the terminal's log files on this computer.
 */
public class LogManager
{
	/**
	 * Copies a fetched log file to the file the user chose, replacing it.
	 * @throws FileNotFoundException when either file cannot be opened
	 * @throws IOException when the copy fails
	 */
	public void save(File source, File destination) throws FileNotFoundException, IOException
	{
		InputStream in = new FileInputStream(source);
		try
			{
			OutputStream out = new FileOutputStream(destination);
			try
				{
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1)
					{
					out.write(buffer, 0, read);
					}
				}
			finally
				{
				out.close();
				}
			}
		finally
			{
			in.close();
			}
	}
}
