package com.weldazo.cif.service;

import java.util.Vector;

/** 
 * This class holds the names of the registered commands.
 *        
 */
public class CommandRegistry
{
    /**
     * The instance is created when the class loads. The command list is static too, so all callers
     * share one queue.
     */
    private static CommandRegistry registry = new CommandRegistry();
    
    /**
     * registeredCommandList is a vector of string type.
     */
    private static Vector<String> registeredCommandList = new Vector<String>();

    private String lastCommand;
    private boolean flag = false;
    
    /**
     * Method to get an instance of CommandRegistry Class
     * @return
     */
    public static CommandRegistry getCommandRegistry()
    {
        return registry;
    }
    
    private boolean readingLog = false;
    private boolean sendingSMS=false;
    
    /**
     * Method to reset registered list of Command.
     *
     */
    public void resetRegisteredCommand()
    {
        // Drops the oldest command, the same one getRegisteredCommand returns. An empty list is
        // left unchanged.
        synchronized (registeredCommandList)
        {
            if(registeredCommandList.size()>0)
            {
               
             // lastCommand keeps the last command read or removed, so the empty branch can still
             // log it.
             lastCommand= registeredCommandList.remove(0);
             System.out.println("CommandRegistry.resetRegisteredCommand()~~~~~~~if~~~~~~~"+lastCommand+"~~~~~~~~~~~~~~"+registeredCommandList.size()) ;
            }
            else
            {
               System.out.println("CommandRegistry.resetRegisteredCommand()~~~~~~~else~~~~~~~"+lastCommand+"~~~~~~~~~~~~~~"+registeredCommandList.size()) ;
            }
        }
    }
    
    
    public void resetCommandRegistry()
    {
        synchronized (registeredCommandList)
        {
            // Empties the whole queue, unlike resetRegisteredCommand, which drops only the head.
            registeredCommandList.clear();
            System.out.println("CommandRegistry.resetCommandRegistry()~~~~~~~~~~~~~~"+registeredCommandList.size()) ;
        }
    }
    
    /**
     * Method to get registered command.
     * @return a string.
     */
    public String getRegisteredCommand()
    {
        System.out.println("CommandRegistry.getRegisteredCommand()-----------------enter method---------------------") ;
        synchronized (registeredCommandList)
        {
        	if(registeredCommandList.size()>0)
        	{
        	    
        	    System.out.println("CommandRegistry.getRegisteredCommand()~~~if~~~~size~~~~~~~~~"+registeredCommandList.size()) ;
        	    // Looks at the head without removing it. It leaves the queue only through
        	    // resetRegisteredCommand, unRegister or resetCommandRegistry.
        	    lastCommand= registeredCommandList.get(0);
        	    System.out.println("CommandRegistry.getRegisteredCommand()~~~~~~~~~~~~~~~~"+lastCommand) ;
        	    return lastCommand;
        	}
        	else
        	{
        	    System.out.println("CommandRegistry.getRegisteredCommand()~~~~else~~~size~~~~~~~~~"+registeredCommandList.size()) ;
        	    // An empty queue is reported as the empty string, never null.
        	    return "";
        	}    
        }
    }

    /**
     * This method will register command to synchronized vector. 
     * @param commandName
     */
    public void register(final String commandName)
    {
        synchronized (registeredCommandList)
        {
            // Appends to the tail, so commands come out in the order they were registered.
            // Duplicates are kept.
            registeredCommandList.add(commandName);
            System.out.println("CommandRegistry.register()------------------------------"+commandName) ;
        }
    }
    
    /**
     * This method will unregister the command from synchronized vector.
     * @param commandName
     */
    public void unRegister(final String commandName)
    {
        synchronized (registeredCommandList)
        {
           // Removes only the first entry equal to commandName. flag records whether anything was
           // removed.
           flag= registeredCommandList.remove(commandName);
            System.out.println("CommandRegistry.unRegister()----------------------------"+commandName+"--------------------------"+ flag) ;
        }
    }
    
    /**
     * Method to flag terminal log file read command.
     *
     */
    public void registerTerminalReadLogCommand()
    {
        // Stays true until unregisterTerminalReadLogCommand runs, whether the read succeeded or
        // failed.
        readingLog = true;
    }
    
    /**
     * Method to unflag terminal log file read command on success
     * and in case of failure.
     *
     */
    public void unregisterTerminalReadLogCommand()
    {
        readingLog = false;
    }
    
    /**
     * Method to check if terminal log file read command was sent before.
     * @return true or false
     */
    public boolean isTerminalLogFileReadCommandSent()
    {
    	return readingLog;
    }

    /**
     * Method to register sms content send
    */
   public void registerSMSSendCommand()
   {
	   sendingSMS = true;
   }
    
   /**
    * Method to unregister sms content send
    */
   public void unregisterSMSSendCommand()
   {
	   sendingSMS = false;
   }
    
   /**
    * Method to check if sms command was sent before.
    * @return true or false
    */
   public boolean isSendingSMS()
   {
	   return sendingSMS;
   }
   
}
