package com.weldazo.cif.service;

/**
 * This Interface is used to provide automated
 * disconnect notification to the Objects. 
 */
public interface DisconnectNotification
	{
		/**
		 * Method to notify disconnect
		 */
		public void notifyDisconnect();
	}
