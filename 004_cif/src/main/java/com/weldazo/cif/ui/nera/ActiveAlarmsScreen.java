package com.weldazo.cif.ui.nera;

import com.weldazo.cif.service.ActiveScreenHandler;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class will provide the list of alarms received from Nera router.
 */
public class ActiveAlarmsScreen 
	implements MenuItemListener, ListSelectionListener, ActionListener
{
	/** This TableModel is the model of AlarmsScreen*/
	public AlarmTableModel m_objTblmodel = null;
	/** This ActiveScreenUI class has the UI elements for the Active screen */ 
	public ActiveScreenUI m_ActiveScreen = null;
	/** This ActiveScreenHandler is for providing the Alarms from Nera router */
	public ActiveScreenHandler m_ScrnHandler = null;
	
	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.MenuItemListener#init(java.awt.event.ActionEvent)
	 */
	public void init(ActionEvent evt)
	{
		// get the alarms.. 
		m_ScrnHandler = ActiveScreenHandler.getInstance();
		LogController.getLogController().addLogMsg("debug",   "info",  this.getClass().getName() +":" +"Active Alarms Clicked");
	    String colAlarm = null;
		Map mapping = null;
		
		try{
			mapping = ScreenResourceManager.getScreenElements("ActiveAlarmScreen");
		}catch(FileNotFoundException fnfe){
			// A missing resource file is only printed; mapping stays null and is replaced by an
			// empty map below.
			fnfe.printStackTrace();
		}
		// fall back to the default labels when the screen resources are missing
		if(mapping == null){
			mapping = Collections.emptyMap();
		}
		if(mapping.isEmpty()){
			LogController.getLogController().addLogMsg("debug",   "info", this.getClass().getName()+":"+"No map entries found");
		}
		
		// Set the column names
		Vector vCols = new Vector(1);
	    // When the key is absent, the column falls back to the English default.
	    colAlarm = (String)mapping.get("colAlarm");
	    if (colAlarm != null){
	    	vCols.add(colAlarm);
	    }else{
	    	vCols.add("Active Alarms");
	    }
		
		// Create a new table model
		m_objTblmodel = new AlarmTableModel(vCols);
		// Update the data in the tablemodel...
		m_objTblmodel.setData(m_ScrnHandler.getDataVector());
				
		//now create UI.. passing the model and the listener
		m_ActiveScreen = new ActiveScreenUI(m_objTblmodel, this);
		// ActiveScreenUI is modal, so this call blocks until the dialog is disposed by the Cancel
		// button or closed.
		m_ActiveScreen.setVisible(true);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent evt)
	{
		ListSelectionModel lsmSelectedRow = (ListSelectionModel)evt.getSource();
		// This returns -1 when the selection is empty; with several rows selected, only the first
		// row's message is shown.
		int minIndex = lsmSelectedRow.getMinSelectionIndex();
		
		// Call the model and get the message
		String strMessage = m_objTblmodel.getRowMessage(minIndex);		
		// now update the UI
		m_ActiveScreen.dispalyMessage(strMessage);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// Dispose the ActiveScreenUI
		m_ActiveScreen.dispose();
	}

}
