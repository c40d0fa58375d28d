package com.weldazo.help.service;

import com.weldazo.commonlib.MessageHandler;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Maps the session brand to a help folder, then a help alias to a numeric help id, and shows that
 * help page.
 */
public class IMDHelpBroker
{

    private static IMDHelpBroker s_imdHelpBroker;
    private static boolean s_bSingletonFlag;
    private String RoboHelpIP;
    public String utpassval="";
    private String m_sMappingFilePath = null;
    private String RobohelpAliasName=null;
    private boolean helpSetFound=false;
    private boolean helpFileFound=false;
    private String helpFolderName=null;

    /**
     * Constructor.
     */
    public IMDHelpBroker()
    {
    	String fileSeparator=System.getProperty("file.separator");
    	String userDir=System.getProperty("user.dir");
    	
    	//build the path of the help resource folder
    	userDir=userDir+fileSeparator+"com"+fileSeparator+"mmi"+fileSeparator+"help"+fileSeparator+"resource";
    	
    	//get Brand Name 
    	String BrandName=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
    	//If none thne fetch default one
		if(BrandName==null || "".equals(BrandName) || "Neutral".equalsIgnoreCase(BrandName))
		{
			// Fallback brand used when the session has no brand or reports "Neutral".
			BrandName="Hughes_9250";
		}
		System.out.println("UT brand name is: "+BrandName);
    	
    	// If this brand-to-folder mapping file is absent, helpSetFound stays false.
    	String file=userDir+fileSeparator+"BrandName_HelpFolder_mapping.properties";
    	File f=new File(file);
    	if(f.exists())
    	{
    		Properties props=new Properties();
    		// Load errors are ignored. The empty properties then give a null folder and an early
    		// return.
    		try {
    			FileInputStream in = new FileInputStream(f);
    			props.load(in);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
    		// Brand keys use underscores for spaces, so "A B" is looked up as "A_B".
    		helpFolderName= (String)props.get(BrandName.replace(' ', '_'));
    		
    		if(helpFolderName==null || helpFolderName.trim().equals(""))
    		{
    			// Returning early leaves helpSetFound false, which makes displayHelpInMainWindow
    			// show MMI_9023.
    			return;
    		}
    		
    		m_sMappingFilePath = userDir+fileSeparator+helpFolderName+"_helpId_mapping.properties";
			//set help set path
			utpassval = userDir + fileSeparator + helpFolderName;
    		f = new File(utpassval);
    		//help set dir must exist
			if (f != null && f.exists()) 
			{
				// utpassval becomes the .htm entry file only on this branch. Otherwise it remains
				// the folder path.
				if ((System.getProperty("os.name")).startsWith("win")) 
				{
					utpassval = utpassval + fileSeparator + "ZZZ_" + helpFolderName + ".htm";
				}
			}
			else
    		{
    			return;
    		}
    		
    		// Reached only when both the folder mapping and the help folder exist.
    		helpSetFound=true;
    		
    	}
    }

    /**
     * Static method to return the singleton object.
     * 
     * @return IMDHelpBroker object reference.
     */
    public static IMDHelpBroker getIMDHelpBroker()
    {
        if (!s_bSingletonFlag)
            s_imdHelpBroker = new IMDHelpBroker();
        return s_imdHelpBroker;
    }

    /**
     * Method to display help in MainWindow.
     * 
     * @param parentFrame Reference of the parent frame.
     * @param helpAliasName Help alias name.
     */

    public void displayHelpInMainWindow(Window parentFrame, String helpAliasName)
    {


        if (!helpSetFound)
		{
			MessageHandler.displayMessage("MMI_9023");
			return;
		}

    	
    	System.out.println("Help Alias name:"+helpAliasName);
    	
    	String helpId=getHelpId(helpAliasName);
    	if(helpId==null) //No help id is found, so display error message
		{
			MessageHandler.displayMessage("MMI_9024");
			return;
		}

    	// The help id must parse as an integer. A non-numeric id is reported as MMI_9024, the same
    	// as a missing one.
    	try
    	{
    		(new Integer(helpId)).intValue();
    	}catch(Exception e)
    	{
    		MessageHandler.displayMessage("MMI_9024");
			return;
    	}
    	WebHelp_CSH helpFileObj = new WebHelp_CSH();
    	System.out.println("Help Id is :"+helpId);
    	
        if((System.getProperty("os.name")).startsWith("win"))
        {
        	File f=new File(utpassval);

        	if(f.exists())
        	{
        		helpFileObj.RH_ShowHelp(0, utpassval, 15, new Integer(helpId));//HH_HELP_CONTEXT = 15
        	}
        	else
        	{
        		MessageHandler.displayMessage("MMI_9024");
        	}
        }
        else
        {
        	// Two classpath lookups follow: numeric id to alias, then alias to a relative file.
        	// Backslashes become slashes and the result is prefixed with the absolute help folder
        	// path.
        	// An id with no alias, or an alias with no file, is reported as MMI_9024 too.
        	String helpAliasNameOnLinux = getRoboHelpAliasName(helpId);
        	String helpURI = helpAliasNameOnLinux == null ? null : getHelpURI(helpAliasNameOnLinux);
        	if(helpURI==null)
        	{
        		MessageHandler.displayMessage("MMI_9024");
        		return;
        	}
        	helpURI=helpURI.replace('\\', '/');
        	File file1=new File("");
        	// For example, "topics\a.htm" becomes
        	// "<cwd>/com/weldazo/help/resource/<folder>/topics/a.htm".
        	helpURI=file1.getAbsolutePath()+"/com/weldazo/help/resource/"+helpFolderName+"/"+helpURI;
        	System.out.println("Help url is ="+helpURI);
        	helpFileObj.ShowHelpURL(helpURI);
        }
        
    }
    /**
     * Displays help in the main window, with no parent frame.
     * 
     * @param helpAliasName Help alias name.
     */
    public void displayHelpInMainWindow(String helpAliasName)
    {
        displayHelpInMainWindow(null, helpAliasName);
    }

    /**
     * Displays help in the main window, with no parent frame; the flag changes nothing.
     * 
     * @param helpAliasName Help alias name.
     * @param flag unused.
     */
    public void displayHelpInMainWindow(String helpAliasName, boolean flag)
    {
        displayHelpInMainWindow(null, helpAliasName);
    }

    private String getHelpId(String helpAliasName)
    {
    	// A null or empty alias yields null, which the caller reports as MMI_9024.
    	if(helpAliasName==null || helpAliasName.equals(""))
    		return null;
    	String helpId=null;
    	// Null when the constructor returned early.
    	if( m_sMappingFilePath!=null)
    	 {
    		 File f = new File(m_sMappingFilePath);
             Properties prop = new Properties();
             InputStream ins;
			try {
				ins = new FileInputStream(f);
				prop.load(ins);
                // A missing key or an IO error leaves helpId null.
                helpId=(String)prop.get(helpAliasName);
			} catch (IOException e) {
			}
    	 }
    	return helpId;
    }

    /**
     * Method to display help in Second Components.
     * 
     * @param parentFrame Reference of the parent frame.
     * @param helpId The help id to be shown.
     */
    public void displayHelpInSecondaryWindow(Window parentFrame, String helpId)
    {
    	displayHelpInMainWindow(parentFrame, helpId);
    }
    
    /**************************************************************
	 * getRoboHelpAliasName Gets the Robohelp alias name for the helpId.
	 * 
	 * @param RoboHelpIP Company-coded help id.
	 * 
	 * @return String help alias name.
	 **************************************************************/
	
	 private String getRoboHelpAliasName(String RoboHelpIP)
	 {
		 Properties m_props = new Properties();
		 String path="com/weldazo/help/resource/"+helpFolderName+"/LPBSSCDefault.properties";
		 
		 System.out.println("IMDHelpBroker.getRoboHelpAliasName() "+path);
		 // Loaded from the classpath, unlike the mapping files, which are read from disk.
		 InputStream m_inputStream = IMDHelpBroker.class.getClassLoader().getResourceAsStream(path);
 
		 System.out.println("IMDHelpBroker.getRoboHelpAliasName() INput sream="+m_inputStream);
		 if(m_inputStream!= null)
		 {
	         try
			 {
					m_props.load(m_inputStream);
			 }
			 catch(IOException al)
			 {    
					al.printStackTrace();
			 }
	         System.out.println("IMDHelpBroker.getRoboHelpAliasName() RoboHelpIP="+RoboHelpIP);
	         RobohelpAliasName = (String)m_props.get(RoboHelpIP);
	         System.out.println("IMDHelpBroker.getRoboHelpAliasName() RobohelpAliasName="+RobohelpAliasName);
		}
	
		return RobohelpAliasName;
	}
	 
	 /**************************************************************
	 * getHelpURI Gets the help file URI for the Robohelp alias name.
	 * 
	 * @param RobohelpAliasName Robohelp alias name.
	 * 
	 * @return String help file URI.
	 **************************************************************/
	
	 private String getHelpURI(String RobohelpAliasName)
	 {
		 String m_Value1 = null;
		 Properties m_props1 = new Properties();
		 
		 final String path1="com/weldazo/help/resource/"+helpFolderName+"/LaunchPad Help.properties";
		 InputStream m_Stream = IMDHelpBroker.class.getClassLoader().getResourceAsStream(path1);		 
         
		 if(m_Stream != null)
		 {
	         try
			 {
	        	 m_props1.load(m_Stream);
			 }
			 catch(IOException t)
			 {    
				 t.printStackTrace();
			 }
	         
	         // Null when the alias has no entry.
	         m_Value1 = (String)m_props1.get(RobohelpAliasName);
	         System.out.println("HelpFile.HelpFile() "+m_Value1);
	     }
		 
		 return m_Value1;
	}
     

}
