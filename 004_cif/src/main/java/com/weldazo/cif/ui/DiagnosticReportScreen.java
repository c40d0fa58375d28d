package com.weldazo.cif.ui;

import com.weldazo.cif.service.DiagnosticReportHolder;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;

/**
 * This class shows the Diagnostic Report screen.
 */
public class DiagnosticReportScreen implements MenuItemListener
{
	
	/**
	 * This method shows the Diagnostic Report screen.
	 * @param actionEvent ActionEvent instance
	 */
	public void init(ActionEvent actionEvent) 
	{
		String utName = getCurrentUTName();
		
		// The lower-cased UT name becomes a package segment. For example, "ABC" gives
		// com.weldazo.cif.ui.abc.DiagnosticReportScreen.
		String fullClassName = "com.weldazo.cif.ui." + utName + "." + "DiagnosticReportScreen";
		try
		{
			Class ScreenClass = Class.forName(fullClassName); 
			// The loaded class needs a no-argument constructor and must implement
			// DiagnosticReportInterface. Otherwise the exception is caught below.
			DiagnosticReportInterface reportScreen = (DiagnosticReportInterface)ScreenClass.newInstance();
			// Register the new screen as the current report screen
			DiagnosticReportHolder.setCurrentReportScreen(null);
			DiagnosticReportHolder.setCurrentReportScreen(reportScreen);
			reportScreen.init();
		}
		catch (Exception e)
		{
			// If loading, creating or casting the class fails, the holder keeps its previous
			// screen.
			e.printStackTrace();
			MessageHandler.displayMessage("MMI_9002");
		}

	}
	
	/**
	 * This method is used to get the model name for which Diagnostic Report is loading.
	 * @return String object containing model name
	 */
	private String getCurrentUTName()
	{
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String name = sessionInfo.getUTName();
		name = name.toLowerCase();
		
		return name;
	}
}
