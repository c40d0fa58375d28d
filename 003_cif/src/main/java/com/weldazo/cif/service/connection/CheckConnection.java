/*
 * Probes the unit by sending "AT" through the shared request processor, passing "AT" as the
 * expected reply and 5000 as the limit, and reports true only when processRequest returns 0.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.ServiceRequestProcessor;

public class CheckConnection {
	public static boolean connectionStatus() {
		ServiceRequestProcessor objRequestProcessor = ServiceRequestProcessor
				.createRequestProcessor();

		int successState = 0;

		successState = objRequestProcessor.processRequest("AT",
				"AT", 5000);
		System.out
				.println("CheckConnection.connectionStatus() Checking the status of UT-----successState------>"
						+ successState);
		// Any nonzero code counts as no connection.
		if (successState == 0) {
			
			return true;
		} else {
			
			return false;
		}
	}
}
