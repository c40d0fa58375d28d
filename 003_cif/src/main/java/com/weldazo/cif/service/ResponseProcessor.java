/*
 * Routes each line read from the terminal link either to the caller waiting on a registered
 * command or to the unsolicited-event handler, keeping all state in static fields. updateResponse
 * first waits for a handshake line containing "OK", which also caches the registry, holder, actor
 * and event handler. After that, lines for a registered command build up in solicResponse until an
 * OK or ERROR line completes them. The result is then stored in ResponseHolder and RegisteredActor
 * is notified, while reset returns the class to its pre-handshake state.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.commonlib.GeneralEventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.List;

public class ResponseProcessor {
	/**
	 * Until this is true, every line except one containing "OK" is dropped.
	 */
	private static boolean s_HandShakeComplete = false;
	/**
	 * Text of the pending solicited response, joined as received with no separator added; it is
	 * cleared whenever a response is delivered or discarded.
	 */
	private static String solicResponse = "";
	private static List<String> unsolicCmdList = null;
	private static CommandRegistry registry = null;
	private static ResponseHolder holder = null;
	private static RegisteredActor registeredActor = null;
	private static GeneralEventHandler eventHandler = null;
	private static LogController logController = null;

	static {
		try {
			logController = LogController.getLogController();
		} catch (IOException e) {
			// Unable to initialize Logging class
			System.out
					.println("LanSocket.createNewLanSocket() Unable to get the instance of Logger. Exiting system");
			// Without the logger the class cannot run, so the whole JVM ends here with exit status
			// 0.
			System.exit(0);
		}
	}

	private static StringBuffer buffer = new StringBuffer();
	private static String commandName = null;

	/**
	 * Only clears the handshake flag; the cached references stay, and the next line containing
	 * "OK" is handled as a new handshake reply.
	 */
	public static void resetHandshake() {
		s_HandShakeComplete = false;
	}

	/**
	 * This method will collect the Ilog response in the buffer till OK is found
	 * and set the response holder with the complete information
	 * 
	 * @param response
	 */
	public static void _handleILOGResponse(String response) {
		// Needs holder and registeredActor from a completed handshake. Example: the lines "a", "b"
		// and "OK" give the holder "a\r\nb\r\nOK".
		if (response.trim().equals("OK")) {
			holder.setResponse(buffer.toString() + response);
			solicResponse = "";
			buffer.delete(0, buffer.length());
			registeredActor.notifyResponseArrived();

		} else {
			buffer.append(response);
			// append "\r\n" to response
			buffer.append("\r\n");
		}
	}

	public static void updateResponse(String response) {
		System.out.println("ResponseProcessor.updateResponse()~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + response);
		System.out.println("ResponseProcessor.updateResponse()~~~~~~s_HandShakeComplete~~~~~~~~~"
				+ s_HandShakeComplete);
		if (!s_HandShakeComplete) {
			// Any line containing "OK" anywhere counts as the handshake reply, and the singletons
			// every later branch uses are fetched only here.
			if (response.indexOf("OK") >= 0) {
				s_HandShakeComplete = true;
				registry = CommandRegistry.getCommandRegistry();
				holder = ResponseHolder.getResponseHolder();
				registeredActor = RegisteredActor.getRegisteredActor();
				eventHandler = GeneralEventHandler.getHandler();
				holder.setResponse(solicResponse + response);
				solicResponse = "";
				registeredActor.notifyResponseArrived();
			}
			return;
		} else if (unsolicCmdList == null) {
			unsolicCmdList = UTDetails.getDetails().getUnsolicCommandList();
		}

		String registeredCommand = registry.getRegisteredCommand();
		if (registeredCommand.length() == 0) {
			if ((response.indexOf("OK") >= 0)
					|| (response.trim().length() == 0)) {
				solicResponse = "";
			} else if ((response.indexOf("ERROR") >= 0)
					&& (response.indexOf("ERROR") <= 5)) {
				solicResponse = "";
			} else if (response.trim().length() > 0) {
				// No command is registered, so pass the response on as an unsolicited one
				try {
					// The name is the text before the first colon. A line with no colon passes the
					// whole trimmed line as the name.
					int colonIndex = response.indexOf(":");
					eventHandler.handleUnsolic(response,
							colonIndex >= 0 ? response.substring(0, colonIndex) : response.trim());
				} catch (Exception e) {
					System.out
							.println("ResponseProcessor.updateResponse()~~~~~~~~~~Received ?null on UT(Hughes) Disconncetion~~~~~~~~~");
					System.out
							.println("ResponseProcessor.updateResponse()~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
									+ e.toString());
					ConnectionFactory.closeConnection();
				}
			}
			return;
		} else if ((response.trim().length() == 0) || (response.equals("\r"))) {
			solicResponse = solicResponse + response;
		} else if ((response.indexOf(registeredCommand) == 0)
				|| (response.indexOf(("+" + registeredCommand)) == 0)
				|| (response.indexOf(("_" + registeredCommand)) == 0)) {
			// if new response start
			solicResponse = solicResponse + response;
		} else if (response.indexOf("OK") == 0) {
			// Whatever the OK line held, the delivered text ends in "OK\r\n": with "CSQ"
			// registered, "+CSQ: 20,0" then "OK" delivers "+CSQ: 20,0OK\r\n". solicResponse is
			// cleared before the actor is woken, so the caller reads the holder.
			holder.setResponse(solicResponse + "OK\r\n");
			logController.addLogMsg("event", "info",
					"ResponseProcessor.updateResponse()-registeredCommand="
							+ registeredCommand);
			logController.addLogMsg("event", "info",
					"ResponseProcessor.updateResponse()-ResponseArrived="
							+ solicResponse + response);
			solicResponse = "";
			registeredActor.notifyResponseArrived();
			System.out
					.println("ResponseProcessor.updateResponse()---252---registeredCommand---"
							+ registeredCommand
							+ "---solicResponse---"
							+ solicResponse);
			return;
		} else if ((response.indexOf("ERROR") >= 0)
				&& (response.indexOf("ERROR") <= 5)) {
			// While an SMS is being sent or a CPMS command is registered, a line starting with
			// ERROR only drops the gathered text; nothing is delivered and no actor is notified
			// here.
			if ((registry.isSendingSMS() || (registeredCommand.indexOf("CPMS") >= 0))
					&& response.startsWith("ERROR")) {
				solicResponse = "";
			} else {
				holder.setResponse(response);
				logController.addLogMsg("event", "event",
						"ResponseProcessor.updateResponse()-registeredCommand="
								+ registeredCommand);
				logController.addLogMsg("event", "event",
						"ResponseProcessor.updateResponse() - ResponseArrived="
								+ response);
				solicResponse = "";
				registeredActor.notifyResponseArrived();
			}
			return;
		}
		// ignore _ILOG output that was not requested by the registered command
		else if (response.startsWith("_ILOG:")
				&& (registeredCommand.indexOf("ILOG") == -1)) {
			return;
		} else {
			// A line whose trimmed text before the first colon is in the list goes to the event
			// handler. A line with no colon throws in substring and is kept as response text.
			if (unsolicCmdList != null) {
				logController
						.addLogMsg("event", "info",
								"ResponseProcessor.updateResponse() - unsolic outer loop "
										+ response);
				try {
					commandName = response.substring(0, response.indexOf(":"))
							.trim();
					System.out
							.println("ResponseProcessor.updateResponse()-----------commandName-------------"
									+ commandName);
					if (unsolicCmdList.contains(commandName)) {
						eventHandler.handleUnsolic(response, commandName);
						return;
					} else {
						System.out
								.println("ResponseProcessor.updateResponse()~~~~~~~~~~~not an unsolic response~~~~~~~~~~~~~~~~");
					}
				} catch (Exception e) {
					System.out
							.println("ResponseProcessor.updateResponse()~~~~~~~~~~~not an unsolic response~~~~~~~Exception~~~~~~~~~");
				}
			} else if (response.startsWith("_ISIG")
					|| response.startsWith("_IPOINT")) {
				// Reached only while the list is not loaded: _ISIG and _IPOINT lines are dropped
				// instead of joining the response.
				return;
			}
			if (!response.startsWith("_ILOG:")) {
				if (registeredCommand.length() > 0) {
					solicResponse = solicResponse + response;
				}
			}
			System.out
					.println("ResponseProcessor.updateResponse()--332---registeredCommand---"
							+ registeredCommand
							+ "---solicResponse---"
							+ solicResponse);
		}
	}

	/**
	 * Resets the cached state so that the memory is freed when the reader
	 * thread is stopped
	 */
	public static void reset() {
		s_HandShakeComplete = false;
		solicResponse = "";
		unsolicCmdList = null;
		registry = null;
		holder = null;
		registeredActor = null;
		eventHandler = null;
	}
}
