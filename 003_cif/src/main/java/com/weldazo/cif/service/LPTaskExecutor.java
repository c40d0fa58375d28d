package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The <code>LPTaskExecutor</code> sends a request and waits for the
 * response condition or the timeout.
 */
public class LPTaskExecutor implements Callable
{
    /**
     * Contains request String.
     */
    private String requestString = "";
    
    /**
     * Contains timeout value.
     */
    private int timeOut = 50000;
    
   
    /**
     * Calls to send data. 
     */
    public Boolean call() throws Exception
     {
        /**
         * If control reaches here that means data is ready to be send to UT. 
         */
        if (!ConnectionFactory.getCurrentConnection().sendData(requestString))
        {
            // When the send fails, the task returns false at once and does not wait for a
            // response.
            return false; 
        }
        
        try
        {
            // Condition.await requires this thread to hold the lock, so the lock is taken before
            // waiting.
            ConditionHandling.createConditionHandler().getLock().lock();
            // Waits up to timeOut milliseconds (default 50000, i.e. 50 s). The await result is
            // ignored, so a timeout also returns true.
            ConditionHandling.createConditionHandler().getCondition().await(timeOut, TimeUnit.MILLISECONDS);
        }
        catch(InterruptedException ie) 
        {
            System.out.println("MyTask.call() InterruptedException");
        }
        catch(Exception e)
        {
            System.out.println("MyTask.call() Exception");
            System.out.println("Check Exception - problem");
        }
        finally
        { 
            // Unlocking in finally releases the lock after an interrupt or any other exception.
            ConditionHandling.createConditionHandler().getLock().unlock();
        }
        return true;
    }
    
    /**
     * Sets the command.
     *
     * @param command String request to be send to UT.
     */
    public void setCommand(String command)
    {
        requestString = command;
    }
    
    /**
     * Sets timeout value for this particular request.
     *
     * @param timeout value of timeout from property file.
     */
    public void setTimeout(int timeout)
    {
        // The value is in milliseconds.
        timeOut = timeout;
    }
}
