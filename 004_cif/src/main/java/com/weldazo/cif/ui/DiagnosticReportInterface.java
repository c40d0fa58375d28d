package com.weldazo.cif.ui;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * The diagnostic report screen of one UT family (ui.&lt;ut&gt;.DiagnosticReportScreen), loaded by
 * name.
 */
public interface DiagnosticReportInterface
{
	void init();

	JDialog getDialog();

	JTextArea getTextArea();

	JButton getEmailButton();

	JButton getPrintButton();

	JButton getSaveButton();

	JButton getCloseButton();
}
