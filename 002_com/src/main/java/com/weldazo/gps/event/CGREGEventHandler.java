/*
 * Reacts to a +CGREG status line from the terminal by handing it to a new background thread, but
 * only while a connection is available. The thread strips leading and trailing newlines and the
 * prefix, splits the rest on commas and takes the first field as the status code. updateMMI then
 * loads the RegistrationInfo screen labels, tries to parse that code as an integer, and records
 * the raw code through RegistrationStatusRecorder.
 */
package com.weldazo.gps.event;

import com.weldazo.cnm.service.CloseConnectionHandler;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.gps.service.RegistrationStatusRecorder;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;

import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class CGREGEventHandler implements EventHandler {

	private String m_strParsedResponse;
	private String m_strReceivedData;
	
	private ScreenResourceManager m_srm ;
	private HashMap m_hmScreenLabels ;
  /**
   * Looked up from the launch pad's menu zone when each handler is constructed, so the menu zone
   * must already exist by then.
   */
  JMenuItem jMenuItem=LaunchPad.getMenuZone().getMenuItem("Exit Pointing");
	
  public void processEvent(Object object) {
		
    final String CGREG_PREFIX = "+CGREG:";

		// Events that arrive while no connection is available are dropped without being parsed.
		if (StartupManager.isConnectionAvailable()) {
			MyThread t = new MyThread(object, CGREG_PREFIX);
		}
	}
	
	class MyThread implements Runnable {

		Object objParam;
		String strPrefix;

		/**
		 * The thread starts from the constructor, so creating a MyThread is enough to process the
		 * event; the caller keeps no reference to it.
		 */
		MyThread(Object obj, String strPrefix) {
			this.objParam = obj;
			this.strPrefix = strPrefix;
			Thread t = new Thread(this, "");
			t.start();
		}

		public void run() {

			String strEventResponse = (String) objParam;

			if (strEventResponse != null) {
				strEventResponse = StringUtilities
						.removeBeginNewLine(strEventResponse);

				strEventResponse = StringUtilities
						.removeEndNewLine(strEventResponse);

				// Assumes the trimmed text starts with the prefix. For example, "+CGREG: 1,2"
				// becomes "1,2", which splits into "1" and "2", and "1" goes to updateMMI. Text
				// shorter than the prefix makes substring throw and ends this thread.
				strEventResponse = strEventResponse.substring(strPrefix.length()).trim();

				String[] strTokens = com.weldazo.sms.service.StringUtilities.split(strEventResponse, ",");
				updateMMI(strTokens[0].trim());
			}
		}

		private void updateMMI(String strRegStatus) {
      int regStatus = -1;
      String strRegStatusMessage = "";
			getScreenMap();
			ImageIcon icon = new ImageIcon("com/weldazo/startup/resource/images/Registering.gif");
      ImageIcon registeredIcon =new ImageIcon("com/weldazo/startup/resource/images/Ready.gif");
      ImageIcon m_MapImage =new ImageIcon("com/weldazo/gps/resource/image/ConvertedMap.gif");
			new CloseConnectionHandler();
			LaunchTab m_launchTab = LaunchTab.getLaunchTab();

			// A non-numeric code leaves regStatus at -1 and the exception is swallowed, so the raw
			// string is still recorded below.
			try {
				regStatus = Integer.parseInt(strRegStatus);
      }
			catch (Exception ex) {
      }

			switch (regStatus) {
        default: {
        }

			}
      RegistrationStatusRecorder.recordStatus(strRegStatus, strRegStatusMessage);
		}

		private String getMessage(String msgCode) {
			String str = "";
			try {
				str = MessageController.getMessage(msgCode);
      }
      catch (Exception ex) {
      }
			return str;
		}
		
    private void getScreenMap() {
			try {
				// A failure is only printed, which leaves m_hmScreenLabels at its previous value,
				// or null on first use.
				m_hmScreenLabels = (HashMap) ScreenResourceManager
						.getScreenElements("RegistrationInfo");
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}
}
