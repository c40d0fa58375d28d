/*
 * Runs a polling thread that takes lines from RecievedDataStorage and passes each non-empty one to
 * ResponseProcessor.updateResponse. createNewResponseReader replaces the static instance and
 * initialize starts it. stopThread sets a flag the loop checks on every cycle, after which the
 * loop resets ResponseProcessor and ends. Processing and reset both go through the instance's
 * lock.
 */
package com.weldazo.cif.service;

import java.util.NoSuchElementException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ResponseReader extends Thread {
		
	private final Lock lock = new ReentrantLock();
	private static ResponseReader responseParser = null;
	private RecievedDataStorage storage;
	private String currentResponse;
	private volatile boolean stopThread = false;

	/**
	 * Returns the instance from the last createNewResponseReader call, or null if none has been
	 * made.
	 */
	public static ResponseReader createResponseReader() {

		return responseParser;
	}

	public static ResponseReader createNewResponseReader() {
		responseParser = new ResponseReader();
		return responseParser;
	}

	/**
	 * Starts the static instance rather than this one; a Thread can be started only once, so each
	 * restart needs a new instance from createNewResponseReader.
	 */
	public void initialize() {
		storage = RecievedDataStorage.createRecievedDataStorage();
		stopThread = false;
		responseParser.start();
	}

	public void stopThread() {
		System.out.println("ResponseReader.stopThread() = "+stopThread);
		stopThread = true;
		System.err.println("ResponseReader.stopThread() = "+stopThread);
	}


	@Override
	public void run() {
		System.out.println("ResponseReader.run()-----------started");
		while (true) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				System.out.println("ResponseReader.run()---------------------"+e1.toString());
			}
			// The flag is seen about 20 ms after stopThread at most, unless a line is still being
			// processed.
			if (stopThread) {
				stopThread = false;
				System.err.println("ResponseReader.run() ResponseReader thread stopped ");				
				
				// Reset all local variables
				resetResponseProcessor(); 		
				
				return;
			}			
			try {
				currentResponse = storage.readData();
			} catch (NoSuchElementException ne) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					System.out.println("ResponseReader.run()---------------------"+e1.toString());
				}
				continue;
			}
			handleResponse(currentResponse);
		}
	}
	
	private void handleResponse(String response){
		
		try{
			lock.lock();
			if(response != null && response.length()>0){
				ResponseProcessor.updateResponse(response);
			}
		}
		finally{
			lock.unlock();
		}		
		
	}
	
	/**
	 * Resets all local variables of ResponseProcessor class under the lock, to free the memory
	 */
	private void resetResponseProcessor(){
		try{
			lock.lock();
			ResponseProcessor.reset(); 
		}
		finally{
			lock.unlock();
		}
	}
}
