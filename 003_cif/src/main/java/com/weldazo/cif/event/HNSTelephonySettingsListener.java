package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.hns.ConfigureHNSTelephonyScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/** 
 * This class is ActionListener for HNS Telephony screen.
 * On OK, it applies telephony settings configured by user. 
 * @see    com.weldazo.cif.ui.hns.ConfigureHNSTelephonyScreen
 */
public class HNSTelephonySettingsListener implements ActionListener
{
	/** Object of ConfigureHNSTelephonyScreen */
	ConfigureHNSTelephonyScreen m_parent;

	/**
	 * Constructor
	 * @param parent - ConfigureHNSTelephonyScreen
	 */
	public HNSTelephonySettingsListener(ConfigureHNSTelephonyScreen parent)
	{
		this.m_parent = parent;
	}

	/** This method is overriden to take the action on OK button on Configure HNS Telephony screen
	 *  @param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae)
	{
		String strVoiceMode=""; // Holds selection
		String speechNumber=""; // holds speech number as entered on screen
		String audioNumber="";// // holds audio number as entered on screen
		String udiNumber=""; // holds UDI number as entered on screen
		String rdiNumber=""; // holds RDI number as entered on screen
		// Starts at 2 so that when the voice mode is unchanged no dialog is shown, the MSN numbers
		// are still saved and no reboot happens, because only YES_OPTION triggers one.
		int choice = 2;
		boolean validated = true;
		long msnNumber = 0L;
		String message1 = "";
		String message2 = "";
		Map<String,String> mapping = null;
		Icon alertIcon = new ImageIcon(Util.getResource(
				"com/weldazo/startup/" + "resource/images/Alert.gif"));
		try
		{
			mapping = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
			message1 = mapping.get("message1");
			message2 = mapping.get("message2");
		}
		catch(FileNotFoundException fnfe)
		{
			// Fallback text is used only when the ConfigureISDNScreen resources cannot be loaded;
			// mapping stays null in that case.
			message1 = "Please enter valid MSN numbers.The value of a " +
			"MSN number should not be "+"\nless then " +
			"-9223372036854775808 or exceed 9223372036854775807.";
			message2 = "Error";
		}
		// User Selection 
		ButtonGroup objVoiceButtonGroup = m_parent.getVoiceModeButtonGroup();
		speechNumber = m_parent.getSpeechTextField();
		audioNumber = m_parent.getAudioTextField();
		udiNumber = m_parent.getUDITextField();
		rdiNumber = m_parent.getRDITextField();
		// A voice mode button must be selected, and its action command is the value compared with
		// the current port status.
		strVoiceMode = objVoiceButtonGroup.getSelection().getActionCommand();
		// Each field must parse as a long, so an empty field or one outside the long range fails.
		// msnNumber is overwritten each time; only the exception matters.
		try
		{
			// validate msn numbers
			msnNumber = Long.parseLong(speechNumber);
			msnNumber = Long.parseLong(audioNumber);
			msnNumber = Long.parseLong(udiNumber);
			msnNumber = Long.parseLong(rdiNumber);
		}
		catch(NumberFormatException nfe)
		{
			validated = false;
			// inform user for invalid value of msn number entered
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					 message1,
					 message2,
					 JOptionPane.INFORMATION_MESSAGE,
					 new ImageIcon(ResourceManager.getResourceManager().
							 getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
		}
		// continue if all values are valid
		if(validated)
		{
			// The restart confirmation is asked only when the chosen voice mode differs from the
			// current port status.
			if(!strVoiceMode.equals(m_parent.getTelephonyPortStatus()))
			{
				// inform user that 'terminal will be restarted' on operation
				choice = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						 mapping != null ? mapping.get("restart_terminal")
								 : "This change will take effect after the terminal restarts.\nDo you want to restart now?",
						 mapping != null ? mapping.get("resettitle") : "Restart terminal",
						 JOptionPane.YES_NO_OPTION,
						 JOptionPane.INFORMATION_MESSAGE,
						 alertIcon);
			}
			// if user enter NO or closed the above GUI
			if(choice == JOptionPane.NO_OPTION || choice == JOptionPane.CLOSED_OPTION)
			{
				// No or closing the dialog leaves the dialog open and stores none of the numbers.
				return;
			}
			// set the data in Data Model for speech number
			CIFManager.getCIFManager().setInputData("MSN_SPEECH", speechNumber);
			// update IHSET Screen 
			CIFManager.getCIFManager().sendIHSETDetails();
			// set the data in Data Model for audio number
			CIFManager.getCIFManager().setInputData("MSN_AUDIO", audioNumber);
			// update IHSET Screen 
			CIFManager.getCIFManager().sendIHSETDetails();
			// set the data in Data Model for UDI number
			CIFManager.getCIFManager().setInputData("MSN_UDI", udiNumber);
			// update IHSET Screen 
			CIFManager.getCIFManager().sendIHSETDetails();
			// set the data in Data Model for RDI number
			CIFManager.getCIFManager().setInputData("MSN_RDI", rdiNumber);
			// update IHSET Screen 
			CIFManager.getCIFManager().sendIHSETDetails();
			// set the Voice Modes data model 
			if(choice == JOptionPane.YES_OPTION)
			{
				// Voice mode is stored only after the restart was confirmed. It is sent after the
				// four MSN numbers, each of which was sent on its own.
				CIFManager.getCIFManager().setInputData("VOICE_MODE", strVoiceMode);
				CIFManager.getCIFManager().sendIHSETDetails();
				validated = true;
				ResetBO objResetBO = null;
				// initialize ResetBO with default values
				objResetBO = new ResetBO("1","1");
				// set the UT condition for ResetBO
				CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(objResetBO);
				// setRebootUTParams must run before rebootUT so the reboot uses the
				// ResetBO("1","1") parameters.
				StartupManager.getStartupManager().rebootUT();
			}
			// dispose the dialog on OK button action for values entered
			m_parent.getDialog().dispose();
		}
	}
}
