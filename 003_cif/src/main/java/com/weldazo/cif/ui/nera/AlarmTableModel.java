/*
 * Table model that shows a vector of ActiveAlarm rows under column names supplied by the caller,
 * with read-only cells. Each mutator changes the row vector and then fires tableDataChanged, so
 * the whole table refreshes.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.bo.ActiveAlarm;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
class AlarmTableModel extends AbstractTableModel
{
    private Vector m_vectTableData = new Vector(5);
    private Vector m_vectcolumnNames;

	private static final int MESSAGE_CLM =0;
	private static final int ERROR_CODE =1;

	public AlarmTableModel(Vector a_columnNames){
	    m_vectcolumnNames = a_columnNames;

	}

	public void setData(Vector a_vData){

		    // The given vector is stored, not copied, so the model and the caller share one row
		    // list.
		    m_vectTableData = a_vData;
		    fireTableDataChanged();

	}

	public Vector getData(){
	    return m_vectTableData;
	}

	public void addNewRow(ActiveAlarm a_row){

	    m_vectTableData.addElement(a_row);
	    fireTableDataChanged();


	}

	/**
	 * Replaces the row at the index: inserting X at 1 into [A, B, C] gives [A, X, B, C], and
	 * removing index 2 leaves [A, X, C].
	 */
	public void addRowAt(int a_nIndex,ActiveAlarm a_rowData){

	    m_vectTableData.add(a_nIndex,a_rowData);
	    m_vectTableData.remove(a_nIndex+1);
	    fireTableDataChanged();

	}

	public void deleteRow(int a_nIndex){

	    m_vectTableData.removeElementAt(a_nIndex);
	    fireTableDataChanged();

	}

	public int getRowCount(){
	    return m_vectTableData.size();
	}

	public int getColumnCount(){
	   return m_vectcolumnNames.size();
	}

	public String getColumnName(int a_nCol){

	  return m_vectcolumnNames.get(a_nCol).toString();

	}

	public boolean isCellEditable(int a_row, int a_col){

	    return false;
	}

	/**
	 * Only column 0 reads the alarm message; any other column, or a null message, shows "No
	 * Message".
	 */
	public Object getValueAt(int a_nRow, int a_nCol){

	    ActiveAlarm rowData = (ActiveAlarm)m_vectTableData.elementAt(a_nRow);
	    String cellData = null;

	    if(a_nCol == MESSAGE_CLM){
	        cellData = rowData.getAlarmMessage();
	    }

	    if (cellData == null) {
	        return "No Message";
	    }

	    return cellData;

	}


	public ActiveAlarm getRow(int a_row){

	    return (ActiveAlarm)m_vectTableData.get(a_row);

	}

	/**
	 * Unlike getValueAt, this returns the raw message, so the result may be null.
	 */
	public String getRowMessage(int a_row){
	    ActiveAlarm obj = (ActiveAlarm)m_vectTableData.get(a_row);

		return obj.getAlarmMessage();

	}



}
