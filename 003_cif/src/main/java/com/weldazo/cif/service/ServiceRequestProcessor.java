package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

/**
 * Singleton that sends one command at a time and blocks the caller until a response, a task
 * failure or a disconnect. It returns 0 for success, 1 for timeout, 2 for connection lost and 3
 * for busy.
 */
public class ServiceRequestProcessor implements Actor, DisconnectNotification {

	private static ServiceRequestProcessor _this = null;	
	private int responseArrived = 0;
	private boolean busyInProcessing = false;
	
	// Return codes to be sent to UI for further data processing
	private static final int BUSY_IN_PROCESSING = 3;
	private static final int REQUEST_TIMEOUT = 1;
	private static final int CONNECTION_LOST = 2;
	private static final int SUCCESFULL_PROCESSING = 0;
	private static final int timeout = 50000;
	
	private String strCommandName = null;
	private ExecutorService es = Executors.newSingleThreadExecutor();
	private LPTaskExecutor task = new LPTaskExecutor();	
	
	@Override
	public boolean isBusyProcessingRequest() {
		return busyInProcessing;
	}
	
	private ServiceRequestProcessor(){
		
	}
	
	public static synchronized ServiceRequestProcessor createRequestProcessor(){
		if(_this == null){
			_this = new ServiceRequestProcessor();			
		}
		return _this;
	}

	/**
	 * Both overloads hold this object's monitor for the whole wait, so a concurrent caller blocks
	 * here rather than reading busyInProcessing.
	 */
	public synchronized int processRequest(String commandName, String request){
		
		// Calling processRequest with timeout of 50 seconds as default timeout
		return processRequest(commandName, request, timeout);
	}
	
	public synchronized int processRequest(String commandName, String request, int time) {
            System.out.println("ServiceRequestProcessor.processRequest() Command Timeout is "+time);
    		if (ConnectionFactory.getCurrentConnection() == null || ConnectionFactory.getCurrentConnection().isClosed()) {
			return CONNECTION_LOST;
		}
		
		// Check if system is already busy processing another request
		if (busyInProcessing) {
			return BUSY_IN_PROCESSING;
		} else {
			strCommandName = commandName;
			// Register the commandName with CommandRegistry
			CommandRegistry.getCommandRegistry().register(commandName);
			busyInProcessing = true;
			// Starts as 1 (timeout). notifyResponseArrived sets 0 and notifyDisconnect sets 2 if
			// either runs before the task returns.
			responseArrived =  1;
			
			// Register itself with RegisteredActor
			RegisteredActor.getRegisteredActor().registerActor(_this);

			task.setCommand(request);		
			task.setTimeout(time);

			try {
				FutureTask<Boolean> fTask = new FutureTask<Boolean>(task);
				es.submit(fTask);
				// Blocks until the task on the single executor thread returns.
				Boolean result = fTask.get();

				// A false result always reports 2, even if a notification already set 0.
				if (!result) {
						System.out.println("ServiceRequestProcessor.processRequest()~~~~if~~~~~responseArrived~~~~~~~~~~~~~~~~"+responseArrived+"~~~~~"+request);
						// if the task failed then report the connection as lost
						responseArrived = 2;				

						//Reset the state information by removing actor
						RegisteredActor.getRegisteredActor().unregisterActor(_this);
                } else {
                	System.out.println("ServiceRequestProcessor.processRequest()~~~~~else~~~~responseArrived~~~~~~~~~~~~~~~~"+responseArrived+"~~~~~"+request);
        			//Reset the state information by removing actor
        			RegisteredActor.getRegisteredActor().unregisterActor(_this);
                }
			} catch (RejectedExecutionException re) {
				// submit is rejected once notifyDisconnect has shut the executor down. This case
				// returns 3, the same value as BUSY_IN_PROCESSING.
				busyInProcessing = false;
				responseArrived = 3; 
				// Reset the state information by removing actor
				RegisteredActor.getRegisteredActor().unregisterActor(_this);
				System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!---------------!!!!!!!!!!!!!!!!!!!!!!!!");
				System.out.println("ServiceRequestProcessor.processRequest()-----------------------"+re.toString());
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!---------------!!!!!!!!!!!!!!!!!!!!!!!!\n");				
			}
			catch (Exception e) {
				System.out.println("ServiceRequestProcessor.processRequest() Exception ---- "+e.toString());
				
				// Any other exception, such as one from get, reports 1.
				responseArrived = 1;
				//Reset the state information by removing actor
				RegisteredActor.getRegisteredActor().unregisterActor(_this);
			}
			busyInProcessing = false;	
			return responseArrived;
		}
	}
	
	/**
	 * Sets 0 before signalling so the woken waiter reads success, and unregisters the command
	 * first.
	 */
	@Override
	public void notifyResponseArrived() {
		responseArrived = 0;
		System.out.println("ServiceRequestProcessor.notifyResponseArrived()~~~~~~~~~responseArrived~~~~~~~~~~~~~~~~"+responseArrived);
		CommandRegistry.getCommandRegistry().unRegister(strCommandName);	
		sendSignal();
	}			
	
	/**
	 * This method sends signal to the waiting Condition
	 */
	private void sendSignal(){
		System.out.println("ServiceRequestProcessor.sendSignal()~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
	    // Release Lock and send signal to all waiting Processes
		try{
	        // signalAll requires holding the condition's lock, and unlock runs in finally even if
	        // signalling throws.
	        ConditionHandling.createConditionHandler().getLock().lock();
	        ConditionHandling.createConditionHandler().getCondition().signalAll();
		}finally{
			ConditionHandling.createConditionHandler().getLock().unlock();
		}
	}

	/**
	 * Marks connection lost, clears both registries, shuts the executor and wakes waiters.
	 * Dropping the singleton makes the next createRequestProcessor build a new instance with a
	 * fresh executor.
	 */
	@Override
	public void notifyDisconnect() {
		System.err.println("ServiceRequestProcessor.notifyDisconnect()");
		responseArrived = 2;
		RegisteredActor.getRegisteredActor().clearRegisteredActors();
		// Clear all the commands registry
		CommandRegistry.getCommandRegistry().resetCommandRegistry();
		
		// Set busyInProcessing to false 
		busyInProcessing = false;		
		
		//Shutdown the executor service
		es.shutdown();
		
		//Unlock the locked thread to stop processing
		sendSignal();
		
		// Reset itself to load actor afresh after next successful connection
		synchronized (ServiceRequestProcessor.class) {
			if (_this == this) {
				_this = null;
			}
		}
	}

}
