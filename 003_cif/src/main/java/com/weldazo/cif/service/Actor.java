package com.weldazo.cif.service;

/**
* This is interface to notify the sender and receiver of cif screens on the receipt of 
* a response from the resource adapter.
* It defines a service routine that implements the behaviour applicable to both the 
* response arrived and timeout scenarios.
*/

public interface Actor
{
	/**
	* Notifies the receiver of a response from the resource adapter or the
	* lapse of the timeout interval. In case of the latter, the response needs
	* to be set appropriately in the caller.
	*/
	public void notifyResponseArrived();
}
