/*
 * Handles the buttons and volume slider of the PUTIndicator dialog. OK and Apply gather the slider
 * value and the outdoor and indoor checkbox states as "1"/"0" strings and send them through
 * CIFManager as CIND data. The static areCommandsSent flag stops a resend until the slider or the
 * IndoorOutdoor control changes. Slider changes re-enable Apply and pass the settled value to
 * compareSliderValue, which records it in the static oldValue field shared by all instances.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.PUTIndicator;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PUTIndicatorListener implements ActionListener,ChangeListener
{
	/**
	 * Static, so all instances share it. It is set after a send and cleared by a slider change or
	 * IndoorOutdoor, so pressing OK or Apply again with no change sends nothing.
	 */
	public static boolean areCommandsSent = false;

	private PUTIndicator m_parent;
	
	int sliderValue = 0;
	
	static int oldValue = 0;
	
	static boolean valueIsSet = false;
	
	public JSlider m_volumeSlider;
	
	private String m_smyAliasName = "PUTIndicatorHelpListener";
	
	public PUTIndicatorListener(PUTIndicator parent)
	{
		this.m_parent=parent;
	}

	public void actionPerformed(ActionEvent ae)
	{
		// Help is tested with its own if, so after showing help the command is still checked
		// against Cancel, OK, Apply and IndoorOutdoor.
		if(ae.getActionCommand().equalsIgnoreCase("Help"))
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
		if(ae.getActionCommand().equalsIgnoreCase("Cancel"))
		{
			this.m_parent.s_JDialog.dispose();
		}
		else if(ae.getActionCommand().equalsIgnoreCase("OK") || ae.getActionCommand().equalsIgnoreCase("Apply"))
		{
			// The list order is slider, outdoor, indoor. For example, slider 2 with outdoor
			// checked and indoor unchecked gives ["2", "1", "0"].
			String sliderValue="",oduValue="",iduValue="";
			ArrayList values=new ArrayList();
			
			sliderValue = ""+m_parent.m_volumeSlider.getValue();
			
			values.add(sliderValue);
			
			if(m_parent.m_outdoorEnable.isSelected())
				oduValue="1";
			else
				oduValue="0";
			values.add(oduValue);

			if(m_parent.m_indoorEnable.isSelected())
				iduValue="1";
			else
				iduValue="0";
			values.add(iduValue);
			
			if(!areCommandsSent)
			{
				CIFManager.getCIFManager().setCINDInputData(values);
				CIFManager.getCIFManager().sendCINDDetails();
				areCommandsSent = true;
			}
			
			if(ae.getActionCommand().equalsIgnoreCase("OK"))
			{
				m_parent.s_JDialog.dispose();
			}
			else if(ae.getActionCommand().equalsIgnoreCase("Apply"))
				m_parent.m_applyButton.setEnabled(false);
		}
		if(ae.getActionCommand().equalsIgnoreCase("IndoorOutdoor"))
		{
			m_parent.m_applyButton.setEnabled(true);
			areCommandsSent = false;
		}
	}

	public void stateChanged(ChangeEvent e) 
	{
		m_parent.m_applyButton.setEnabled(true);
		areCommandsSent = false;
		// The event's slider is stored in the field so that compareSliderValue can set its value.
		m_volumeSlider = (JSlider) e.getSource();
        // Only a settled value is processed; values produced while the user is still dragging are
        // skipped.
        if (!m_volumeSlider.getValueIsAdjusting())
        {  
        	sliderValue = m_volumeSlider.getValue();
        	
        	compareSliderValue(sliderValue);
        }
	}
	
	/**
	 * Rising values 1 to 3 and falling values 0 to 2 are stored in oldValue and written back to
	 * the slider. Other values leave oldValue unchanged; for example, oldValue 1 and newValue 3
	 * gives oldValue 3.
	 */
	private void compareSliderValue(int newValue)
	{
		if(newValue > oldValue)
		{
			switch (newValue)
			{
			case 1:
				oldValue = 1;
				m_volumeSlider.setValue(1);
			break;
			case 2: 
				oldValue = 2;
				m_volumeSlider.setValue(2);
			break;
			case 3: 
				oldValue = 3;
				m_volumeSlider.setValue(3);
			break;
			default:	
			break;
			}
		}
		else if(newValue < oldValue)
		{
			switch (newValue)
			{
			case 0:
				oldValue = 0;
				m_volumeSlider.setValue(0);
			break;
			case 1:
				oldValue = 1;
				m_volumeSlider.setValue(1);
			break;
			case 2: 
				oldValue = 2;
				m_volumeSlider.setValue(2);
			break;
			
			default:	
			break;
			}
		}
		else
		if(newValue == oldValue)
		{
			// An unchanged value is written back as it is.
			m_volumeSlider.setValue(oldValue);
		}
	}
}
