/*
 * Stand-in for the satellite terminal (a device): a small TCP server that answers the program's AT
 * commands as a terminal of one family (HNS, TT, Nera, AddValue) does, over LAN or, through the
 * Serialio stand-in, over the serial/USB path. It prints each command it gets.
 */
package com.weldazo.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens on one port of this machine. Each client gets the answers of one shared terminal
 * (TerminalModel). Commands end with CR or CR LF; empty lines are ignored. Unsolicited reports
 * follow the OK of the command that causes them and are never sent on a connection before its
 * first command is answered. The terminal never closes a connection itself; stop() does.
 *
 * Start: <code>java -cp stubs/target/classes com.weldazo.stub.TerminalStandIn [port] [family] [nosim]</code>
 * (defaults 5454 and TT; nosim: the SIM is removed). Each line typed on its standard input is sent
 * as an unsolicited report, e.g. <code>_INALARM: 1101,1,"Antenna cable fault"</code>.
 */
public class TerminalStandIn
{
	/**
	 * The port the program's settings and terminal profiles point at.
	 */
	public static final int DEFAULT_PORT = 5454;

	private static final byte CTRL_Z = 26;

	private static final byte ESC = 27;

	private final TerminalModel m_model;

	private final List<String> m_commands = new ArrayList<String>();

	private final List<Client> m_clients = new CopyOnWriteArrayList<Client>();

	private final Map<String, String> m_replies = new LinkedHashMap<String, String>();

	private volatile boolean m_answering = true;

	private ServerSocket m_server;

	private Timer m_timer;

	/**
	 * @param family HNS, TT, Nera or AddValue (any case)
	 * @throws IllegalArgumentException for another name
	 */
	public TerminalStandIn(String family)
	{
		m_model = new TerminalModel(family);
	}

	/**
	 * Starts listening on the loopback address.
	 *
	 * @param port the port, 0 for any free one
	 * @return the port listened on
	 */
	public synchronized int start(int port) throws IOException
	{
		m_server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		m_timer = new Timer("terminal stand-in reports", true);
		final ServerSocket server = m_server;
		Thread acceptor = new Thread("terminal stand-in " + server.getLocalPort())
		{
			public void run()
			{
				try
				{
					while (true)
					{
						Client client = new Client(server.accept());
						m_clients.add(client);
						client.start();
					}
				}
				catch (IOException e)
				{
					// server closed by stop()
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
		return m_server.getLocalPort();
	}

	/**
	 * Closes the server and every connection.
	 */
	public synchronized void stop()
	{
		try
		{
			if (m_server != null)
			{
				m_server.close();
			}
		}
		catch (IOException e)
		{
			// already closed
		}
		if (m_timer != null)
		{
			m_timer.cancel();
		}
		for (Iterator<Client> it = m_clients.iterator(); it.hasNext();)
		{
			it.next().close();
		}
		m_clients.clear();
	}

	/**
	 * @return the port listened on, -1 before start
	 */
	public synchronized int getPort()
	{
		return m_server == null ? -1 : m_server.getLocalPort();
	}

	/**
	 * @return HNS, TT, Nera or AddValue
	 */
	public String getFamily()
	{
		return m_model.getFamily();
	}

	/**
	 * @return a copy of every command received so far, in order, without terminators (a message
	 *         text sent after the "&gt; " prompt is one entry)
	 */
	public List<String> getCommands()
	{
		synchronized (m_commands)
		{
			return new ArrayList<String>(m_commands);
		}
	}

	public void clearCommands()
	{
		synchronized (m_commands)
		{
			m_commands.clear();
		}
	}

	/**
	 * Waits until a command starting with the given text (any case) has been received.
	 *
	 * @return true if one came within the time
	 */
	public boolean awaitCommand(String prefix, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		synchronized (m_commands)
		{
			while (true)
			{
				for (Iterator<String> it = m_commands.iterator(); it.hasNext();)
				{
					if (it.next().toUpperCase(Locale.ENGLISH).startsWith(prefix.toUpperCase(Locale.ENGLISH)))
					{
						return true;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0)
				{
					return false;
				}
				m_commands.wait(left);
			}
		}
	}

	/**
	 * @param answering false: commands are still logged but get no answer (the program times out)
	 */
	public void setAnswering(boolean answering)
	{
		m_answering = answering;
	}

	/**
	 * Makes commands starting with the given text (any case) get this reply instead of the
	 * terminal's own: an error line ("ERROR", "+CME ERROR: 3", "+CMS ERROR: 500") is sent alone,
	 * any other line as an info line followed by OK. A null reply removes the rule.
	 */
	public void setReply(String commandPrefix, String reply)
	{
		synchronized (m_replies)
		{
			if (reply == null)
			{
				m_replies.remove(commandPrefix.toUpperCase(Locale.ENGLISH));
			}
			else
			{
				m_replies.put(commandPrefix.toUpperCase(Locale.ENGLISH), reply);
			}
		}
	}

	/**
	 * Sends an unsolicited report, e.g. "+CREG: 1" or "_IPOINT: 1", to every connection whose first
	 * command has been answered.
	 *
	 * @return true if it went to at least one connection
	 */
	public boolean sendUnsolicited(String line)
	{
		boolean sent = false;
		for (Iterator<Client> it = m_clients.iterator(); it.hasNext();)
		{
			Client client = it.next();
			if (client.m_answered)
			{
				sent |= client.write("\r\n" + line + "\r\n");
			}
		}
		return sent;
	}

	/**
	 * @param removed true: the terminal's SIM is taken out (the commands that need it answer
	 *            +CME ERROR: 10), false: it is put back
	 */
	public void setSimRemoved(boolean removed)
	{
		m_model.setSimRemoved(removed);
	}

	/**
	 * Nera: reports an alarm of the terminal, "_INALARM: &lt;code&gt;,&lt;status&gt;,"&lt;text&gt;"", to every
	 * connection.
	 *
	 * @param status 1 raised, 2 cleared, 3 warning
	 * @return as sendUnsolicited
	 */
	public boolean alarm(String code, int status, String text)
	{
		return sendUnsolicited("_INALARM: " + code + "," + status + ",\"" + text + "\"");
	}

	private TerminalModel.Answer answer(String command)
	{
		String upper = command.toUpperCase(Locale.ENGLISH);
		synchronized (m_replies)
		{
			for (Iterator<Map.Entry<String, String>> it = m_replies.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<String, String> rule = it.next();
				if (upper.startsWith(rule.getKey()))
				{
					String reply = rule.getValue();
					return reply.matches("(ERROR|\\+CM[ES] ERROR:|_I[A-Z]?ERROR:).*") ? TerminalModel.error(reply)
						: TerminalModel.info(reply);
				}
			}
		}
		return m_model.answer(command);
	}

	private void received(String command)
	{
		System.out.println("[" + getFamily() + "] <- " + command);
		synchronized (m_commands)
		{
			m_commands.add(command);
			m_commands.notifyAll();
		}
	}

	/**
	 * One connection: reads commands, writes answers and reports.
	 */
	private final class Client extends Thread
	{
		private final Socket m_socket;

		private OutputStream m_out;

		/**
		 * Set once the first command has been answered: reports may follow from then on.
		 */
		volatile boolean m_answered;

		Client(Socket socket)
		{
			super("terminal stand-in client " + socket.getPort());
			setDaemon(true);
			m_socket = socket;
		}

		public void run()
		{
			StringBuilder line = new StringBuilder();
			boolean prompt = false;
			try
			{
				m_out = m_socket.getOutputStream();
				InputStream in = m_socket.getInputStream();
				int b;
				while ((b = in.read()) != -1)
				{
					if (prompt && (b == CTRL_Z || b == ESC))
					{
						// The message text after the "> " prompt of +CMGS ends with Ctrl-Z (send) or ESC
						// (cancel).
						prompt = false;
						String text = line.toString().trim();
						line.setLength(0);
						received(text);
						if (m_answering)
						{
							send(b == CTRL_Z ? m_model.submit(text) : TerminalModel.ok());
						}
					}
					else if (!prompt && (b == '\r' || b == '\n'))
					{
						String command = line.toString().trim();
						line.setLength(0);
						if (command.length() > 0)
						{
							received(command);
							if (m_answering)
							{
								TerminalModel.Answer answer = answer(command);
								send(answer);
								prompt = answer.prompt;
							}
						}
					}
					else
					{
						line.append((char) b);
					}
				}
			}
			catch (IOException e)
			{
				// the program closed the connection, or stop() did
			}
			m_clients.remove(this);
			close();
		}

		/**
		 * Writes the reply and the reports due at once in one piece, then schedules the later ones.
		 */
		private void send(TerminalModel.Answer answer)
		{
			StringBuilder text = new StringBuilder(answer.reply);
			for (Iterator<TerminalModel.Report> it = answer.reports.iterator(); it.hasNext();)
			{
				final TerminalModel.Report report = it.next();
				if (report.delay == 0)
				{
					text.append("\r\n").append(report.line).append("\r\n");
				}
				else
				{
					TimerTask task = new TimerTask()
					{
						public void run()
						{
							if (report.stopped || !write("\r\n" + report.line + "\r\n"))
							{
								cancel();
							}
						}
					};
					try
					{
						if (report.period > 0)
						{
							m_timer.schedule(task, report.delay, report.period);
						}
						else
						{
							m_timer.schedule(task, report.delay);
						}
					}
					catch (IllegalStateException e)
					{
						// stopped
					}
				}
			}
			write(text.toString());
			m_answered = true;
		}

		synchronized boolean write(String text)
		{
			try
			{
				m_out.write(text.getBytes("ISO-8859-1"));
				m_out.flush();
				System.out.println("[" + getFamily() + "] -> " + text.trim().replace("\r\n", " | "));
				return true;
			}
			catch (IOException e)
			{
				return false;
			}
		}

		void close()
		{
			try
			{
				m_socket.close();
			}
			catch (IOException e)
			{
				// already closed
			}
		}
	}

	/**
	 * Runs the stand-in until the process is ended.
	 *
	 * @param args [port (default 5454)] [family: HNS, TT, Nera or AddValue (default TT)] [nosim: the
	 *            SIM is removed]
	 */
	public static void main(String[] args) throws IOException, InterruptedException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		TerminalStandIn standIn = new TerminalStandIn(args.length > 1 ? args[1] : "TT");
		standIn.setSimRemoved(args.length > 2 && args[2].equalsIgnoreCase("nosim"));
		port = standIn.start(port);
		System.out.println("Terminal stand-in (" + standIn.getFamily() + ") listening on 127.0.0.1:" + port);
		BufferedReader reports = new BufferedReader(new InputStreamReader(System.in, "ISO-8859-1"));
		for (String line = reports.readLine(); line != null; line = reports.readLine())
		{
			if (line.trim().length() > 0 && !standIn.sendUnsolicited(line.trim()))
			{
				System.out.println("No connection has been answered yet: the report is dropped");
			}
		}
		Thread.currentThread().join();
	}
}
