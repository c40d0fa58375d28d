/*
 * Handles the button on an ISDN configuration screen passed in at construction. It first sends the
 * interface enable state from the screen's checkbox. It then checks that the four MSN fields parse
 * as long numbers. If they do, it sends the power setting and the four MSN values as text, and
 * then closes the dialog. When a number fails to parse, an error dialog is shown, the failure is
 * logged and the screen stays open.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.service.IHSETConfigHandler;
import com.weldazo.cif.service.ISDNConfigHandler;
import com.weldazo.cif.ui.hns.ConfigureISDNScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ISDNListener implements ActionListener
{

  /**
   * The screen whose fields and checkboxes are read on every click.
   */
  ConfigureISDNScreen m_parent;
  public ISDNListener(ConfigureISDNScreen scrn)
	{
		m_parent = scrn;
	}
	public void actionPerformed(ActionEvent ae)
	{

		
    String status = "";
    IHSETConfigHandler ihsetConfigHandler = new IHSETConfigHandler();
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

    try
    {
      // Calls the resource manager statically. If the resource file is missing, fallback texts are
      // built that quote Long's minimum and maximum.
      mapping = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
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

    // The enable checkbox maps to "1" when ticked and "0" when not.
    if(m_parent.getEnDisCheckBox().isSelected())
		{
			status = "1";
		}
		else
		{
			status = "0";
		}

		String interfaceName = "isdn";

		InterfaceConfig interfaceConfig = new InterfaceConfig(interfaceName, status);
    // Invoking Configuration Management

		ISDNConfigHandler configHandler = new ISDNConfigHandler();
	  // This is sent before any MSN field is checked, so the interface state is updated even when
	  // the numbers are rejected.
	  configHandler.handleConfiguration("ISDN", interfaceConfig);

    JTextField speechTextField = m_parent.getSpeechTextField();
    JTextField audioTextField = m_parent.getAudioTextField();
    JTextField udiTextField = m_parent.getUDITextField();
    JTextField rdiTextField = m_parent.getRDITextField();

    // If any of the four fields is null, nothing further is sent, validated stays true and the
    // dialog is closed below.
    if(speechTextField != null && audioTextField != null &&
        udiTextField != null && rdiTextField != null)
    {
      speechNumber = speechTextField.getText();
      audioNumber = audioTextField.getText();
      udiNumber = udiTextField.getText();
      rdiNumber = rdiTextField.getText();

      try
      {
        // Parsing is only a check, and the parsed value is discarded. "12345" passes, while "", "
        // 12" or "12a" throw and skip the rest.
        msnNumber = Long.parseLong(speechNumber);
        msnNumber = Long.parseLong(audioNumber);
        msnNumber = Long.parseLong(udiNumber);
        msnNumber = Long.parseLong(rdiNumber);
      }
      catch(NumberFormatException nfe)
      {
        // Since validated is false, no configuration is sent and the dialog stays open for
        // correction.
        validated = false;
        JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
				message1,  message2, JOptionPane.ERROR_MESSAGE,
        new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif")));
			LogController.getLogController().addLogMsg("debug","info",getClass().getName() + ":" + Long.MAX_VALUE+"   "+Long.MIN_VALUE);
      }

      if(validated)
      {
        List msnNumberList = new ArrayList();
        parameter = "MSN_SPEECH";
        // The raw field text is stored, not the parsed long, in the fixed order speech, audio,
        // UDI, RDI.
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

        // The power checkbox is read from the screen's field directly and reuses status for the
        // IPS value.
        if(  m_parent.m_PowCheckBox.isSelected())
        {
          status = "1";
        }
        else
        {
          status = "0";
        }

        parameter = "IPS";
        initConfig = new InitConfig(parameter, status);
        // The power setting is sent before the MSN list.
        ihsetConfigHandler.handlePowerConfiguration("POWER",initConfig);
        ihsetConfigHandler.handleConfiguration("IHSET", msnNumberList);
      }
    }
    // The dialog closes only when no parse failed.
    if(validated)
    {
		  m_parent.getDialog().dispose();
    }
  }
}
