/*
 * Opens the active-alarms dialog whenever the action fires and reacts to row selection in that
 * dialog's table. Each actionPerformed builds a new one-column AlarmTableModel from the
 * ActiveScreenHandler singleton's data vector. It passes the model and itself to a new
 * ActiveScreenUI, which registers this object as the table's selection listener, and valueChanged
 * then shows the selected alarm's message in the dialog.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.service.ActiveScreenHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")
public class ActiveAlarmsScreen extends AbstractAction implements ListSelectionListener, ActionListener
{

	public AlarmTableModel m_objTblmodel;

	public ActiveScreenUI m_ActiveScreen;

	public ActiveScreenHandler m_ScrnHandler;

	public void init(ActionEvent evt)
	{

		m_ScrnHandler =  ActiveScreenHandler.getInstance();

		String label = null;
		Map mapping =  null;

		try {
			mapping = ScreenResourceManager.getScreenElements("ActiveAlarmScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Without the resource map nothing is shown.
			return;
		}

		if (mapping.isEmpty()) {}

		Vector vCols = new Vector(1);

		// The column header comes from "colAlarm", falling back to the "title" entry when that key
		// is absent.
		label = (String) mapping.get("colAlarm");

		if (label != null)
			vCols.add(label);

		else
			vCols.add((String) mapping.get("title"));

		m_objTblmodel = new AlarmTableModel(vCols);


		m_objTblmodel.setData(m_ScrnHandler.getDataVector());

		m_ActiveScreen = new ActiveScreenUI(m_objTblmodel, this);
		m_ActiveScreen.setVisible(true);

	}

	public void valueChanged(ListSelectionEvent evt)
	{
		ListSelectionModel lsm = (ListSelectionModel) evt.getSource();
		// The lowest selected index is used; it is -1 when the selection is empty.
		int nSelectedRow = lsm.getMinSelectionIndex();

		// nothing is selected
		if (nSelectedRow < 0)
			return;

		String strMessage = m_objTblmodel.getRowMessage(nSelectedRow);

		m_ActiveScreen.dispalyMessage(strMessage);

	}
	public void actionPerformed(ActionEvent evt)
	{
		init(evt);

	}
}
