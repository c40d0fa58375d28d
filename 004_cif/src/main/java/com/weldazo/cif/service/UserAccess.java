/*
 * Returns the stored setting of the profile that belongs to the session's user ID, read through
 * ProfileResourceManager.
 */
package com.weldazo.cif.service;

import com.weldazo.resourcemgt.ProfileResourceManager;
import com.weldazo.resourcemgt.User;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.security.bo.SessionInfo;

/**
 * <p>
 * The service to get the current user access
 * </P>    
 * 
 */


public class UserAccess {
	
	
	public static String getAccessLevel() {
		User user = null;
		ProfileResourceManager pmr = null;
		String value="";
		com.weldazo.security.service.SecurityManager securitymanager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		SessionInfo sessioninfo = securitymanager
				.getSessionInfo();

		String currentuser = sessioninfo.getUserID();
		pmr = new ProfileResourceManager(); 
		try {
			user = pmr.getUser(currentuser);
		} catch (NoSuchUserException nsue) {
			// A session user without a profile becomes an IllegalStateException that carries the
			// user ID and the original exception.
			throw new IllegalStateException("No profile found for session user " + currentuser, nsue);
		}
		value=user.getSetting();
		return value;
	}
}
