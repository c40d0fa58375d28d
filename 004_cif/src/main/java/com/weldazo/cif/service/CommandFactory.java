/*
 * Turns a command name into a runnable Command object. The name picks a package: "INIS" goes to
 * the inmarsat package, "CFUN" to the at3gpp package, four IA names to the ut.addvalue package,
 * and every other name to the ut.nera package. The class is then loaded by reflection and built
 * through its no-argument constructor. Each path is logged at debug level before loading. A class
 * that cannot be found, built or accessed is reported as a ClassNotFoundException carrying the
 * code "MMI_9002".
 */
package com.weldazo.cif.service;

import com.weldazo.command.Command;
import com.weldazo.log.service.LogController;

/**
 * 
 * CommandFactory is used to get the Command object
 * according to the command name given to it.
 * 
 *
 */
public class CommandFactory 
{


	private Command m_UtCommand;
	
	 public Command getCommand(String cmdName) throws ClassNotFoundException
	 {
		
		 // This local hides the field of the same name, so the returned object is never stored on
		 // the factory and each call builds a new instance.
		 Command m_UtCommand = null;
		 String m_strcmdPath="";
		 
		 	String m_strcmdName = cmdName;
		 	 try
		 	 {
		 		
		 		// Names are matched exactly and are case-sensitive, and a null name throws
		 		// NullPointerException here. Only the package prefix differs between branches; the
		 		// class simple name is always the command name itself, so "CFUN" loads
		 		// com.weldazo.command.at3gpp.CFUN.
		 		if(m_strcmdName.equals("INIS"))
		 		{
		 			   //intilizes InmarsatCommands classes
		 			  
		 			   m_strcmdPath = "com.weldazo.command.inmarsat."+m_strcmdName;
		 		
		 			   
		 			   LogController.getLogController().addLogMsg("debug","info",
		 	 				  	  this.getClass().getName()+":"+
		 	 				   	  "path frm comdfactory"+m_strcmdPath
		 	 		 	 		);
		 			   
		 			   // The loaded class needs an accessible no-argument constructor. If it does
		 			   // not implement Command, the cast throws ClassCastException, which none of
		 			   // the catch clauses below handle.
		 			   m_UtCommand = ((Command)Class.forName(m_strcmdPath).newInstance());
		 			  
		 		}
		 		else if(m_strcmdName.equals("CFUN"))
		 		{
		 			
		 			   //intilizes 3GPP AT command classes
		 			   
		 			   m_strcmdPath = "com.weldazo.command.at3gpp."+ m_strcmdName;
		 			   
		 			   LogController.getLogController().addLogMsg("debug","info",
		 	 			  	  this.getClass().getName()+":"+
		 	 			   	  "path frm comdfactory"+m_strcmdPath
		 	 	 	 		);
		 			   
		 			   
		 			   m_UtCommand =((Command)Class.forName(m_strcmdPath).newInstance()) ;
		 			  
		 		}
		 		else if(m_strcmdName.equals("IASETMODE")
		 		   ||m_strcmdName.equals("IALOCALIPADDR"))
		 		{
		 			   // add value commands
		 			  
		 			   m_strcmdPath ="com.weldazo.command.ut.addvalue."+m_strcmdName;
		 			   
		 		 
		 			   LogController.getLogController().addLogMsg("debug","info",
		 	 			  	  this.getClass().getName()+":"+
		 	 			   	  "path frm comdfactory"+m_strcmdPath
		 	 	 	 		);
		 			   
		 			   m_UtCommand =((Command)Class.forName(m_strcmdPath).newInstance()) ; 
		 		}
		 		else if(m_strcmdName.equals("IADHCP")
		 				||m_strcmdName.equals("IADHCPPOOL"))
		 		{
		 			   
		 			   // dhcp command for add value
		 			   
		 			   
		 			   m_strcmdPath = "com.weldazo.command.ut.addvalue."+m_strcmdName;
		 					   
		 			   
		 			   LogController.getLogController().addLogMsg("debug","info",
		 	 			  	  this.getClass().getName()+":"+
		 	 			   	  "path frm comdfactory"+m_strcmdPath
		 	 	 	 		);
		 			   
		 			   
		 			   m_UtCommand = ((Command)Class.forName(m_strcmdPath).newInstance());
		 		}
		 		else
		 		{
		 			
		 			
		 			// Because this branch takes every name not matched above, a misspelt name
		 			// still builds a class path and only fails when the class lookup finds
		 			// nothing.
		 			m_strcmdPath = "com.weldazo.command.ut.nera."+m_strcmdName;
		 			
		 			LogController.getLogController().addLogMsg("debug","info",
	 	 	 	 			  	  this.getClass().getName()+":"+
	 	 	 	 					  "path frm comdfactory"+m_strcmdPath
	 	 	 	 	 	 		);
		 			
		 
		 			
		 			m_UtCommand = ((Command)Class.forName(m_strcmdPath).newInstance()) ;
		 			
		 		} 
		 		
		 		
		 	 }
		 	 catch(ClassNotFoundException cnfe)
		 	 {
		 			 // All three reflection failures collapse into one message code, so a caller
		 			 // cannot tell a missing class from one that could not be instantiated.
		 			 throw new ClassNotFoundException("MMI_9002");
		 	 }
		 	catch(InstantiationException ie)
		 	{
		 		throw new ClassNotFoundException("MMI_9002");
		 	}
		 	catch(IllegalAccessException iae)
		 	{
		 		throw new ClassNotFoundException("MMI_9002");
		 	}

		return m_UtCommand;
	}
	
	public static void main(String[] args) 
	{
		
		
	 
	}
	
	
	
	

}
