package com.weldazo.cif.ui;

import com.weldazo.cif.bo.DiagReportBO;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only two-column table model over a list whose elements must all be DiagReportBO. Both
 * column headers are a single space, so the header row shows no text.
 */
class AllTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	// array of strings holding column names
	final static String[] colheads = { " ", " "};

	// List to hold all the data
	List data = null;

	public AllTableModel(List alldata) {
		data = alldata;
	}

	public int getColumnCount() {
		return colheads.length;
	}

	public int getRowCount() {
		return data.size();
	}

	public String getValueAt(int row, int col) {
		String value = null;
		// A non-DiagReportBO element throws ClassCastException here. Columns other than 0 and 1
		// return null.
		DiagReportBO report = (DiagReportBO) data.get(row);
		if (col == 0) {
			value = report.getRowname();
		} else if (col == 1) {
			value = report.getInfo();
		}
		return value;
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public String getColumnName(int c) {
		return colheads[c];
	}

	// Notify the JTable when the data has changed
	public void dataModified() {
		// This fires a structure change, so the JTable rebuilds its columns as well as its rows.
		fireTableStructureChanged();
	}
}
