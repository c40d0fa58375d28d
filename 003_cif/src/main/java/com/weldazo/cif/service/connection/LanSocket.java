/*
 * Owns the TCP socket to the UT and a background thread that reads its replies. initialize pings
 * the address, then opens the socket with a PrintStream for commands and a BufferedReader for
 * replies. startMonitor then prepares RecievedDataStorage, restarts ResponseReader and starts the
 * shared LanSocket thread. That thread's run loop turns incoming characters and lines into stored
 * responses. sendData writes commands ending in a carriage return, and close stops ResponseReader
 * and clears the stream fields. When reading fails, run clears stored data and the command
 * registry and, except in the cases exceptionHandling or the IP renewal check lets pass, stops the
 * heartbeat and has DisconnectManager notify all actors.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.RecievedDataStorage;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.ResponseReader;
import com.weldazo.cif.service.TestPinging;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.HeartBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.SocketException;

/**
 * It creates a BufferedReader and a PrintStream on the socket. It runs as a
 * thread so that it can keep on monitoring the responses from the UT.
 */
public class LanSocket extends Thread {
    private Socket sock = null;
    private BufferedReader m_bufferedReader = null;
    /**
     * One shared instance is created eagerly; close sets it to null, after which
     * createNewLanSocket or startMonitor builds a replacement.
     */
    private static LanSocket lanSock = new LanSocket();
    private RecievedDataStorage storage = null;
    private PrintStream m_PrintStream = null;
    private static LogController logController = null;
    private UTDetails utDetails = null;
    private IPRenewal ipRenewal=null;

    /**
     * Gets singleton instance of socket
     * 
     * @return static lansocket
     */
    public static LanSocket createNewLanSocket() {
        // If the logger cannot be obtained, the whole JVM exits with status 0.
        try {
            logController = LogController.getLogController();
        } catch (IOException e) {

            System.out
                    .println("LanSocket.createNewLanSocket() Unable to get the instance of Logger. "
                            + "Exiting system");

            System.exit(0);
        }
        if (lanSock == null) {
            lanSock = new LanSocket();
        }
        return lanSock;
    }

    private LanSocket() {
    }

    /**
     * Writes data to socket
     * 
     * @param data the command to send, terminated with a carriage return
     */
    public void sendData(String data) {
        logController.addLogMsg("event", "info",
                "LanSocket.sendData() =" + data);
        // Blank or whitespace-only data is logged but not written; for example "AT" goes out as
        // "AT\r". m_PrintStream is null until initialize has succeeded.
        if (data.trim().length() > 0) {
            m_PrintStream.print(data + (char) 13);
            System.out
                    .println("\n****************************************************************************");
            System.out.println("Command Sent:[" + data + "]");
            System.out
                    .println("****************************************************************************\n");
        }
    }

    /**
     * Closes current open socket
     */
    public void close() {
        try {
            // ResponseReader is stopped first, then the socket and the print stream are closed;
            // the BufferedReader is only dropped, not closed.
            if (ResponseReader.createResponseReader() != null) {
                ResponseReader.createResponseReader().stopThread();
            }
            if (sock != null) {
                sock.close();
                if (m_PrintStream != null)
                    m_PrintStream.close();
            }
            // Closing the socket makes a read blocked in run fail with a SocketException, which
            // leads to exceptionHandling. Clearing lanSock means the next createNewLanSocket
            // returns a new object.
            sock = null;
            m_bufferedReader = null;
            m_PrintStream = null;
            lanSock = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a socket on given ip address and port number. Monitor on the
     * socket is started on a separate thread.
     * 
     * @param ipAddr
     * @param port
     * @return true if the socket was opened and monitoring started
     */
    public boolean initialize(String ipAddr, String port) {
        InputStream inputStream;

        TestPinging tp = new TestPinging();

        // The socket is opened only when pingTest returns 0; any other result returns false and
        // leaves the existing socket untouched.
        int pingStat = tp.pingTest(ipAddr);
        if (pingStat == 0) {
            // A previous socket is closed first; a failure while closing it is only printed.
            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // A non-numeric port makes Integer.parseInt throw NumberFormatException, which
                // this catch does not handle.
                sock = new Socket(ipAddr, Integer.parseInt(port));
                m_PrintStream = new PrintStream(sock.getOutputStream());
                inputStream = sock.getInputStream();
            } catch (IOException ioe) {
                System.err.println("LanSocket.initialize() ------ "
                        + ioe.getMessage());
                return false;
            }

            // The reader decodes with the platform default charset.
            m_bufferedReader = new BufferedReader(new InputStreamReader(
                    inputStream));
            // The monitor starts only after both streams exist, because run reads m_bufferedReader
            // straight away.
            startMonitor();
            return true;

        }
        return false;
    }

    /**
     * Monitors the socket for any responses from the UT
     */
    @SuppressWarnings("deprecation")
    public void run() {
        System.out.println("LanSocket.run()------------------started");
        String str = "";

        try {
            while (true) {

                // A '?' is skipped; a lone '>' is reported as OK unless the UT is made by JRC
                char ch = (char) m_bufferedReader.read();
                if (ch == '?') {
                    System.err.println("Character ?");
                    continue;
                } else if (ch == '>'
                        && !UTDetails
                                .getDetails()
                                .getUtIdentification()
                                .getManufactureName()
                                .equalsIgnoreCase(
                                        "JRC")) {


                    System.err
                            .println("\n############################################################################");
                    System.err.println("Response Recd:[" + ch + "]");
                    System.err
                            .println("############################################################################\n");
                    // A lone '>' is stored as "OK\r\n", the same form as a normal OK line.
                    str = "OK";
                    System.err
                            .println("Single character output from UT -" + ch
                                    + "-");
                    storage.dataReceieved(str + (char) 13 + (char) 10);
                    continue;
                }

                String line = m_bufferedReader.readLine();

                if (line == null) {
                    throw new SocketException();
                }

                str = new Character(ch).toString() + line;

                // While a terminal log file read command is outstanding, lines go to
                // ResponseProcessor._handleILOGResponse instead of storage.
                if (CommandRegistry.getCommandRegistry()
                        .isTerminalLogFileReadCommandSent()) {
                    ResponseProcessor._handleILOGResponse(str);

                    System.err
                            .println("LanSocket.run()_handleILOGResponse:"
                                    + str + ":end");
                } else {
                    // readLine strips the terminator, so CR LF is appended again before storing.
                    storage.dataReceieved(str + (char) 13 + (char) 10);
                }
                System.out
                        .println("\n############################################################################");
                System.out.println("Response Recd:[" + str + "]");
                System.out
                        .println("############################################################################\n");
            }
        } catch (SocketException se) {
            // SocketException is a subclass of IOException and must be caught first; whether
            // actors are notified is decided in exceptionHandling.
            System.err.println("\n***************######***************");
            System.err.println(se.toString());
            System.err.println("***************######***************\n");
            if (MessageHandlerUI.getMessageHandlerUI() != null) {
                MessageHandlerUI.getMessageHandlerUI().dispose();
            }

            if (storage != null) {
                storage.clearAllData();
            }
            CommandRegistry.getCommandRegistry().resetCommandRegistry();
            logController.addLogMsg("event", "error",
                    "LanSocket.run() - Socket excpetion occured");

            exceptionHandling(se);
        } catch (IOException ioe) {
            System.err.println("\n***************######***************");
            System.err.println(ioe.toString());
            System.err.println("***************######***************\n");
            if (MessageHandlerUI.getMessageHandlerUI() != null) {
                MessageHandlerUI.getMessageHandlerUI().dispose();
            }

            if (storage != null) {
                storage.clearAllData();
            }
            CommandRegistry.getCommandRegistry().resetCommandRegistry();
            logController.addLogMsg("event", "error",
                    "LanSocket.run() - IOException occured");

            // Any other IOException always stops the heartbeat and notifies every registered actor
            // of the disconnect.
            HeartBeat.createInstance().stopHeartBeat();
            DisconnectManager.getDisconnectManager().notifyAllActors();
        } catch (NullPointerException ne) {
            // A NullPointerException, for example from a null m_bufferedReader or storage, gets
            // the same cleanup. While IP renewal is in progress, the thread ends without notifying
            // actors.
            System.err.println("\n***************######***************");
            System.err.println("LanSocket----->" + ne.toString());
            System.err.println("***************######***************\n");
            if (MessageHandlerUI.getMessageHandlerUI() != null)
                MessageHandlerUI.getMessageHandlerUI().dispose();

            if (storage != null)
                storage.clearAllData();

            CommandRegistry.getCommandRegistry().resetCommandRegistry();
            if (IPRenewal.getInstance().getIPRenewalProgressStatus()) {
                System.out
                    .println("LanSocket.run()  if IPRenewalProgress && Null Pointer exception  ---    "
                            + ne.getMessage());
                return;
            }

            logController.addLogMsg("event", "error",
                    "LanSocket.run() - NullPointerException occured");

            HeartBeat.createInstance().stopHeartBeat();
            DisconnectManager.getDisconnectManager().notifyAllActors();
        }
    }


    private void exceptionHandling(SocketException se) {
        utDetails = UTDetails.getDetails();
        ipRenewal = IPRenewal.getInstance();

        // Disconnect is not reported in three cases: a "Sabre 1" brand with IP renewal not
        // activated, or IP renewal in progress with a "socket closed" or "Connection Reset"
        // message, compared without case. Every other case stops the heartbeat and notifies
        // actors.
        if (utDetails.getBrandName() != null
                && utDetails.getBrandName().equalsIgnoreCase(
                        "Sabre 1")
                && !ipRenewal.isIPRenewalActivated())
		{
            //We don't need to disconnect if it is AV-Bridge mode
            System.out.println("AV-BRIDGE MODE-LAN Disconnect");
		}
		else if (ipRenewal.getIPRenewalProgressStatus()
                && "socket closed".equalsIgnoreCase(se.getMessage())) {
            System.out
                .println("LanSocket.run()  if IPRenewalProgress && socket closed exception  ---    "
                        + se.getMessage());

        }  else if (ipRenewal.getIPRenewalProgressStatus()
				&& "Connection Reset".equalsIgnoreCase(se.getMessage())) {
			System.out
					.println("LanSocket.run()  if IPRenewalProgress && Connection Reset exception  ---    "
							+ se.getMessage());
		} else {
            System.err
                    .println("LanSocket.run() exception and IPRenewalProgress is false  ---    "
                            + se.getMessage());
            HeartBeat.createInstance().stopHeartBeat();
            DisconnectManager.getDisconnectManager().notifyAllActors();
        }

    }

    private void startMonitor() {
        System.out.println("LanSocket.startMonitor()");
        // The storage is initialized again each time the monitor starts.
        storage = RecievedDataStorage.createRecievedDataStorage();
        storage.initialize();

        // Any live ResponseReader is stopped before a new one is created and initialized.
        if ((ResponseReader.createResponseReader() != null)
                && (ResponseReader.createResponseReader().isAlive())) {
            System.err
                    .println("LanSocket.startMonitor() ResponseReader is not null and is Alive so stop thread");
            ResponseReader.createResponseReader().stopThread();
        }
        ResponseReader.createNewResponseReader().initialize();
        if (lanSock == null) {
            lanSock = new LanSocket();
        }
        // A Thread can be started only once, so a terminated shared instance is replaced by a
        // fresh one that carries this object's socket, streams and storage.
        if (lanSock.getState() == Thread.State.TERMINATED) {
            LanSocket next = new LanSocket();
            next.sock = sock;
            next.m_bufferedReader = m_bufferedReader;
            next.m_PrintStream = m_PrintStream;
            next.storage = storage;
            lanSock = next;
        }
        // A thread that is already alive is not restarted and keeps reading with its own fields.
        if (!lanSock.isAlive()) {
            lanSock.start();
        }
    }

}
