package com.weldazo.cif.ui;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * The ISDN screen of one UT family (ui.&lt;ut&gt;.ConfigureISDNScreen), loaded by name.
 */
public interface ISDNScreenInterface
{
	void init();

	JDialog getDialog();

	JCheckBox getEnDisCheckBox();

	JTextField getSpeechTextField();

	JTextField getAudioTextField();

	JTextField getUDITextField();

	JTextField getRDITextField();
}
