package com.weldazo.cif.event;

import com.weldazo.cif.service.PUTIndicatorHandler;
import com.weldazo.cif.ui.PUTIndicator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

/**
 * Handles both OK and Apply for the indicator window, told apart by the action command.
 */
public class PUTIndicatorOKListener implements ActionListener 
{
	private PUTIndicator m_parent;
	
	/**
	* Boolean variable to ensure that the caommands to
	* configure PUT is sent only when any unsent values
	* exist and not every time when apply button is pressed
	* for unetchanged values.
	**/
	public static boolean areCommandsSent = false;
	private String oldSliderValue = "";
	private String oldODUValue = "";
	private String oldIDUValue = "";
	
	/**
	* Class constructor.
	* @param parent is the instance of PUTIndicator.
	**/
	public PUTIndicatorOKListener(PUTIndicator parent)
	{
		m_parent = parent;
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		String sliderValue = "";
		String oduValue = "";
		String iduValue = "";
		String action = "";
		// Order is volume, outdoor enable, indoor enable, all as strings; e.g. volume 2, outdoor
		// on, indoor off gives "2", "1", "0".
		List valuesList = new Vector();
		PUTIndicatorHandler putIndicatorHandler = null;
		
		
		// Gather the current values
		
		// Get the current volume
		sliderValue = ("" + m_parent.m_volumeSlider.getValue());
		valuesList.add(sliderValue);
		
		
		// Read the Outdoor Enable checkbox
		if(m_parent.m_outdoorEnable.isSelected())
		{
			oduValue = "1";
		}
		else
		{
			oduValue = "0";
		}
		valuesList.add(oduValue);
		
		
		
		// Read the Indoor Enable checkbox
		
		if(m_parent.m_indoorEnable.isSelected())
		{
			iduValue = "1";
		}
		else
		{
			iduValue = "0";
		}
		valuesList.add(iduValue);
		
		
		// Skipped when nothing changed since the last send; MySliderListener clears the flag on
		// any slider change.
		if(areCommandsSent == false)
		{
			putIndicatorHandler = new PUTIndicatorHandler();
			putIndicatorHandler.handleConfiguration("Indicator", valuesList);
			areCommandsSent = true;
		}
		
		
		// Shut down this window on OK
		action = ae.getActionCommand();
		
		// Compared ignoring case; any other command sends the values but neither closes the window
		// nor disables Apply.
		if(action.equalsIgnoreCase("OK"))
		{
			
			// Shut down
			m_parent.s_JDialog.dispose();
		}
		else if(action.equalsIgnoreCase("Apply"))
		{
			
			// Apply keeps the window open but greys its button until the next change.
			m_parent.m_applyButton.setEnabled(false);
		}
		
	
	}
	
	
}
