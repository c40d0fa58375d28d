/*
 * Handles the OK, Cancel and Help buttons of the DHCP configuration dialog. On OK, actionPerformed
 * reads the DHCP and NAT radio buttons and the start, end and mask text fields from the
 * ConfigureDHCPScreen. It packs them into a list of lists and passes that to
 * setConfigurationValues, which sends each part to CIFManager according to its position in the
 * list. The constructor must be given the screen and load both text mappings before any event
 * arrives, since actionPerformed reads all of them. Cancel only disposes the dialog, and Help
 * opens the help topic for this listener.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * This class provide the implementation for the OK button present
 * in the DHCP Page.
 *
 */
public class DHCPOkListener implements ActionListener
{
	/**
	 * Screen whose fields and dialog are read on every event, so it must be set before any event
	 * is handled.
	 */
	public ConfigureDHCPScreen dhcpScreenObj  = null;
	private Icon icon              = null;
	private String iconPath        = null;
	/**
	 * Text lookup for this screen, used for the alert message; mapping1 holds shared captions such
	 * as the alert title. Both stay null if the resource file is missing.
	 */
	private Map mapping            = null;
	private Map mapping1           = null;


	public DHCPOkListener (){ }

	public DHCPOkListener (ConfigureDHCPScreen obj)  //Constructor
	{
		this.dhcpScreenObj  = obj;

		try
		{
			// A missing resource file is reported with message MMI_9001, and the listener is still
			// built, with null mappings.
			mapping  = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
			mapping1 = ScreenResourceManager.getScreenElements("CommonValues");
		}
		catch (FileNotFoundException e1)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
	}
		/**
         * Implementation of actionPerformed method of ActionListener interface.
         * @param e Instance of ActionEvent
         */
	public void actionPerformed (ActionEvent e)
	{
                String cmd           = e.getActionCommand();//getting the command
                String mode          = null;
                String natmode       = null;
                String gtwAddr       = "";
                UIManager.getLookAndFeel();

		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		icon     = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));
                // Positional result list: index 0 is the DHCP mode, 1 the NAT mode, 2 a null
                // placeholder and 3 the address list. setConfigurationValues relies on these
                // indexes.
                ArrayList< ArrayList<String>>  objList           = new ArrayList< ArrayList<String>>();
                String startAddr                                 = "";
                String endAddr                                   = "";
                String maskAddr                                  = "";

		// Matching with == relies on the action command being the same interned String instance as
		// the literal "ok".
		if(cmd =="ok")
		{
			// Both modes default to "0", and "0" is also what is sent when neither radio button of
			// a pair is selected.
			mode="0";
			natmode="0";

			// All twelve octet fields must be non-empty; otherwise only an alert is shown and
			// objList stays empty.
			if(	(!(this.dhcpScreenObj. m_jtFromIp1.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtFromIp2.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtFromIp3.getText().equals("")))
				&& (!(this.dhcpScreenObj. m_jtFromIp4.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtToIp1.getText().equals("")))&& (!(this.dhcpScreenObj. m_jtToIp2.getText().equals("")))
				&& (!(this.dhcpScreenObj. m_jtToIp3.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtToIp4.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtSubnetIp1.getText().equals("")))
				&& (!(this.dhcpScreenObj. m_jtSubnetIp2.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtSubnetIp3.getText().equals(""))) && (!(this.dhcpScreenObj. m_jtSubnetIp4.getText().equals("")))
			)
			{
				// DHCP on is sent as "2" and DHCP off as "0".
				if(this.dhcpScreenObj.m_jrOnradiobutton.isSelected())
				{
					mode="2";
				}
				else if(this.dhcpScreenObj.m_jrOffRadioButon.isSelected())
				{
					mode="0";
				}

				ArrayList <String> lstObj1  =  new ArrayList <String>();
				lstObj1.add(mode);
				objList.add(lstObj1);

				// NAT on is sent as "1" and NAT off as "0".
				if(this.dhcpScreenObj.m_jrNatOnButton.isSelected())
				{
					natmode="1";
				}
				else if(this.dhcpScreenObj.m_jrNAtOffRadioButton.isSelected())
				{
					natmode="0";
				}
				ArrayList <String> lstObj2  =  new ArrayList <String>();
				lstObj2.add(natmode);
				objList.add(1,lstObj2);

				// The null at index 2 keeps the address list at index 3, which is where
				// setConfigurationValues looks for it.
				objList.add(2,null);

				/*To Get the Starting and end address values and set them in the
				 * values of lstobj array*/
				startAddr =   this.dhcpScreenObj. m_jtFromIp1.getText()			    +"."+	//For Starting_Address
							  this.dhcpScreenObj. m_jtFromIp2.getText()                 +"."+
							  this.dhcpScreenObj. m_jtFromIp3.getText()                 +"."+
							  this.dhcpScreenObj. m_jtFromIp4.getText() ;

				endAddr   =   this.dhcpScreenObj. m_jtToIp4.getText();                            //For Ending_Address

				maskAddr  =   this.dhcpScreenObj. m_jtSubnetIp1.getText()				+"."+   //For Subnet_Mask
							  this.dhcpScreenObj. m_jtSubnetIp2.getText()               +"."+
							  this.dhcpScreenObj. m_jtSubnetIp3.getText()               +"."+
							  this.dhcpScreenObj. m_jtSubnetIp4.getText() ;

				ArrayList <String> lstObj  =  new ArrayList <String>();
				lstObj.add(startAddr);      //for	Starting_Address
				lstObj.add(endAddr);        //for   Ending_Address
				lstObj.add(maskAddr);       //for   Subnet_Mask
				// The gateway is always sent as an empty string from this screen.
				lstObj.add(gtwAddr);        //for   Gateway

				objList.add(lstObj);

			}//close of if condition to check that none of the field is empty
			else
			{
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
		 				 (String)mapping.get("wrongvalue"),
		 				 (String)mapping1.get("Alert"),
						 JOptionPane.INFORMATION_MESSAGE,
						 new ImageIcon(ResourceManager.getResourceManager().getResourceURL
							 ("com/weldazo/startup/resource/images/Alert.gif")));
			}

			//Setting the configuration messages
			this.setConfigurationValues(objList);

			// The configuration call above also runs after the alert, where the empty list makes
			// it send nothing. The dialog is closed in both cases.
			this.dhcpScreenObj.m_JDialog.dispose();
		}
		else if(cmd == "cancel")
		{
			this.dhcpScreenObj.m_JDialog.dispose();
		}
		else if(cmd == "help")
		{
			String m_smyAliasName = "DHCPOkListener";
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow (m_smyAliasName);
		}
	}

	/**
	 * Sends the DHCP mode, the NAT mode (if supported) and the DHCP address
	 * values collected from the screen.
	 * @param objList (ArrayList)List containing the data got from the screen
	 */
	public void setConfigurationValues(ArrayList<ArrayList<String>> objList)
	{
		String NATStatus = null;
		ArrayList<ArrayList<String>> ObjectList = objList;
                // Each step depends on the list size. With the full OK list of size 4, the DHCP
                // mode is sent first, then NAT if it is supported, then the addresses. An empty
                // list sends nothing.
                int s=0;
                s = ObjectList.size();
                if(s > 0)
                 {
                	CIFManager.getCIFManager().setINDHCPResponseMap((ArrayList<String>)ObjectList.get(0));
                	CIFManager.getCIFManager().sendINDHCPDetails();
                 System.out.println("DHCPOkListener.setConfigurationValues()");
                 }

               // NAT is sent only when the screen reports NAT support, even though actionPerformed
               // fills index 1 whenever all fields are filled.
               if (s > 1	&& this.dhcpScreenObj.natSupport)
                 {
                 	ArrayList<String> lstINNAT = new ArrayList<String>();
                 	lstINNAT = (ArrayList<String>)ObjectList.get(1);
                 	NATStatus = lstINNAT.get(0);
                 	CIFManager.getCIFManager().setINNATResponseMap((ArrayList<String>)ObjectList.get(1));
                 	boolean flag = CIFManager.getCIFManager().sendINNATDetails();


                 	// After a successful NAT send, NAT off ("0") turns IP renewal on and NAT on
                 	// ("1") turns it off. A failed send leaves the renewal status unchanged.
                 	if((flag) && NATStatus.equalsIgnoreCase("0"))
                 			IPRenewal.getInstance().setIPRenewalStatus(true);
                            else if((flag) && NATStatus.equalsIgnoreCase("1"))
                   				IPRenewal.getInstance().setIPRenewalStatus(false);

                 }
                // Index 3 exists only when the null placeholder filled index 2, so a size above 3
                // means the address list is present.
                if (s > 3)
                  {
                 	CIFManager.getCIFManager().setINDHCPAddrResponseMap((ArrayList<String>)ObjectList.get(3));
                 	CIFManager.getCIFManager().sendINDHCPADDRDetails();
                  }
	}
}
