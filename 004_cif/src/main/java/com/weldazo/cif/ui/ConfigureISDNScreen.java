package com.weldazo.cif.ui;

import com.weldazo.cif.service.ISDNScreenHolder;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;

public class ConfigureISDNScreen implements MenuItemListener {

	/**
	 * Loads a UT-specific class by name; for example, UT name "ABC" gives
	 * com.weldazo.cif.ui.abc.ConfigureISDNScreen. The brand check overrides the package.
	 */
	public void init(ActionEvent actionevent) {
		String utName=getCurrentUTName();
		SessionInfo t_SessionInfo = null;
		com.weldazo.security.service.SecurityManager t_SecurityMgr = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		t_SessionInfo = t_SecurityMgr.getSessionInfo();
		String iBrandName=t_SessionInfo.getBrandName();
		if(iBrandName.equalsIgnoreCase("Viasat")){
			utName="nera";
		}
		String sScreenClassName = "com.weldazo.cif.ui." + utName + "." + "ConfigureISDNScreen";
		try {
			Class<?> cls = Class.forName(sScreenClassName);
			// Any failure, such as a missing class or one not implementing ISDNScreenInterface, is
			// printed, the user is told the function is not supported, and no screen opens.
			ISDNScreenInterface isdnScreen = (ISDNScreenInterface) cls.newInstance();
			ISDNScreenHolder.setCurrentISDNScreen(null);
			ISDNScreenHolder.setCurrentISDNScreen(isdnScreen);
			isdnScreen.init();

		} catch (Exception e) {
			e.printStackTrace();
			MessageHandler.displayMessage("MMI_9002");
		}
	}

	private String getCurrentUTName() {
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String sUTName = sessionInfo.getUTName();
		sUTName = sUTName.toLowerCase();
		return sUTName;
	}
}
