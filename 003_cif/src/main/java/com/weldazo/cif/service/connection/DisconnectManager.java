/*
 * Keeps a singleton list of DisconnectNotification listeners that connection code registers once a
 * link is up. notifyAllActors calls notifyDisconnect on each listener in registration order and
 * then clears the list.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.DisconnectNotification;

import java.util.Vector;

public class DisconnectManager {
	private static DisconnectManager manager = new DisconnectManager();
	
	private Vector<DisconnectNotification> registeredActor;
	
	private DisconnectManager() {
		registeredActor = new Vector<DisconnectNotification>();
	}
	
	public static DisconnectManager getDisconnectManager() {
		return manager;
	}
	
	public void resetActors() {
		synchronized (registeredActor) {
			registeredActor.clear();
		}
		
	}
	
	public void notifyAllActors() {
		synchronized (registeredActor) {
			for (int i=0; i<registeredActor.size(); i++) {
				registeredActor.get(i).notifyDisconnect();
			}
			// resetActors takes the same lock again, which Java's reentrant monitors allow.
			resetActors();
		}
	}
	
	/**
	 * No explicit lock is needed here: Vector's own methods synchronize on the same Vector that
	 * the blocks above lock.
	 */
	public void registerActor(DisconnectNotification actor) {		
		registeredActor.add(actor);
	}
	
	public void unRegisterActor(DisconnectNotification actor) {
		registeredActor.remove(actor);
	}

}
