/*
 * Handles the OK button of whichever ISDN screen the holder reports as current. It sends the
 * interface enable state first. It then checks that the four MSN fields parse as long numbers, and
 * only then sends them as an IHSET list and closes the dialog. Unlike the listener that takes a
 * screen in its constructor, it sends no power setting. If the holder has no current screen, a
 * click does nothing beyond loading the messages.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.service.IHSETConfigHandler;
import com.weldazo.cif.service.ISDNConfigHandler;
import com.weldazo.cif.service.ISDNScreenHolder;
import com.weldazo.cif.ui.ISDNScreenInterface;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ISDNOKListener implements ActionListener
{

	public void actionPerformed(ActionEvent ae)
	{
	    String status = "1";// For enabling/disabling ISDN
      String speechNumber = "";
      String audioNumber = "";
      String udiNumber = "";
      String rdiNumber = "";
      String parameter = "";
      boolean validated = true;
      long msnNumber = 0;
      String message1 = "";
      String message2 = "";
      Map mapping = null;
      ScreenResourceManager srm = null;

      try
      {
        srm = new ScreenResourceManager();
        // Messages come from the screen resource file, with fixed fallback texts if it is missing.
        mapping = srm.getScreenElements("ConfigureISDNScreen");
        message1 = (String)mapping.get("message1");
        message2 = (String)mapping.get("message2");
      }
      catch(FileNotFoundException fnfe)
      {   
        message1 = "Please enter valid MSN numbers." +
          "The value of a MSN number should not be \n" +
        "less then " + Long.MIN_VALUE + " or exceed " + Long.MAX_VALUE + ".";
        message2 = "Error";
      }
      // The target screen is looked up on each click, so one listener follows whichever screen is
      // current.
      ISDNScreenInterface isdnScrIntf = ISDNScreenHolder.getCurrentISDNScreen();
      IHSETConfigHandler ihsetConfigHandler = new IHSETConfigHandler();

      if(isdnScrIntf != null)
      {
        // Overwrites the default "1" from the checkbox state.
        if(isdnScrIntf.getEnDisCheckBox().isSelected())
		    {
			    status = "1"; //signifies ISDN is enabled
		    }
		    else
		    {
			    status = "0";// signifies ISDN is disabled
		    }

        String interfaceName = "isdn";
        InterfaceConfig interfaceConfig = new InterfaceConfig(interfaceName, status);

        ISDNConfigHandler configHandler = new ISDNConfigHandler();
	      // This is sent before the MSN fields are checked, so the enable state is applied even if
	      // the numbers are rejected.
	      configHandler.handleConfiguration("ISDN", interfaceConfig);

        JTextField speechTextField = isdnScrIntf.getSpeechTextField();
        JTextField audioTextField = isdnScrIntf.getAudioTextField();
        JTextField udiTextField = isdnScrIntf.getUDITextField();
        JTextField rdiTextField = isdnScrIntf.getRDITextField();

        // If any field is null, validated stays true, nothing else is sent and the dialog is
        // closed below.
        if(speechTextField != null && audioTextField != null &&
            udiTextField != null && rdiTextField != null)
        {
          speechNumber = speechTextField.getText();
          audioNumber = audioTextField.getText();
          udiNumber = udiTextField.getText();
          rdiNumber = rdiTextField.getText();
          
          try
          {
            // Each value is parsed only to reject non-numeric text, and the result is discarded.
            // "5551234" passes, while "" or "555-1234" fails at the first bad field.
            msnNumber = Long.parseLong(speechNumber);
            msnNumber = Long.parseLong(audioNumber);
            msnNumber = Long.parseLong(udiNumber);
            msnNumber = Long.parseLong(rdiNumber);
          }
          catch(NumberFormatException nfe)
          {
            // The dialog stays open because validated is false at the dispose check.
            validated = false;
            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
            message1,  message2, JOptionPane.ERROR_MESSAGE,
            new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif")));
            LogController.getLogController().addLogMsg("debug","info",getClass().getName() + ":" + Long.MAX_VALUE + 
            "   " + Long.MIN_VALUE);
          }

          if(validated)
          {
            // The list holds the raw text in the order speech, audio, UDI, RDI.
            List msnNumberList = new Vector();

            parameter = "MSN_SPEECH";
            InitConfig initConfig = new InitConfig(parameter, speechNumber);
            msnNumberList.add(initConfig);
            parameter = "MSN_AUDIO";
            initConfig = new InitConfig(parameter, audioNumber);
            msnNumberList.add(initConfig);
            parameter = "MSN_UDI";
            initConfig = new InitConfig(parameter, udiNumber);
            msnNumberList.add(initConfig);
            parameter = "MSN_RDI";
            initConfig = new InitConfig(parameter, rdiNumber);
            msnNumberList.add(initConfig);

            ihsetConfigHandler.handleConfiguration("IHSET", msnNumberList);
          }
        }
        // This sits inside the null-screen check, so the dialog is closed only when a current
        // screen exists and no parse failed.
        if(validated)
        {
		      isdnScrIntf.getDialog().dispose();
        }
	    }
    }
}
