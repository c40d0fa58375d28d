package com.weldazo.cif.event;

import com.weldazo.cif.ui.PUTIndicator;
import com.weldazo.log.service.LogController;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
* Class MySliderListener implements interface ChangeListener
* to monitor the changes in the slider value in Command Indicator
* window.
**/

public class MySliderListener implements ChangeListener
{
	
	PUTIndicator m_parent;
    int sliderValue = 0;
    /**
     * Static, so the last accepted position is shared by every instance of this listener.
     */
    static int oldValue = 0;
	static boolean valueIsSet = false;
	public JSlider m_volumeSlider;
	
	/**
	* Class Constructor
	* @param parent PUTIndicator instance.
	**/
	public MySliderListener(PUTIndicator parent)
	{
		m_parent = parent;
	}
	
	/**
	* Inherited from ChangeListener
	**/
	public void stateChanged(ChangeEvent e)
    {
       
		// Any change, even in mid-drag, enables Apply and marks the indicator commands as unsent,
		// so the next OK or Apply sends them.
		m_parent.m_applyButton.setEnabled(true);
		PUTIndicatorOKListener.areCommandsSent = false;
		// Some sort of slider has changed state.
        m_volumeSlider = (JSlider)e.getSource();
		
       // Only the final value after the user lets go is logged and compared; positions passed
       // during a drag are ignored.
       if ( !m_volumeSlider.getValueIsAdjusting() )
       {
			sliderValue = m_volumeSlider.getValue();
			LogController.getLogController().addLogMsg("debug","info", getClass().getName() + ":" + "slider current value is  " +sliderValue );
	   		compareSliderValue(sliderValue);
       }
		
	}
	
	/**
	* compares the new slider value to the old slider
	* value and sets the latest slider value accordingly.
	* @param newValue New slider value after changing slider
	**/


	public void compareSliderValue(int newValue)
	{
		//If slider is moved to the right side
		if(newValue > oldValue)
		{
			// When moving right only positions 1 to 3 are stored, and when moving left only 0 to
			// 2; any other value leaves oldValue unchanged.
			switch(newValue)
			{
				case 1: 
					oldValue = 1;
					// Setting the value the slider already holds fires no further change event, so
					// this does not recurse.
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
			}
		}
		//If slider is moved to the left side
		else if(newValue < oldValue)
		{
			switch(newValue)
			{
				case 0:
					oldValue = 0;
					m_volumeSlider.setValue(0);
					
					break;
					
				case 1: oldValue = 1;
					m_volumeSlider.setValue(1);
					
					break;
					
				case 2: 
					oldValue = 2;
					m_volumeSlider.setValue(2);
					break;
			}
	    }
	    else if(newValue == oldValue)
		{
		    m_volumeSlider.setValue(oldValue);
		}
			
	}   
}
