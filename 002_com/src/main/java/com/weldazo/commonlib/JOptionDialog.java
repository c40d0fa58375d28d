package com.weldazo.commonlib;

import javax.swing.JOptionPane;

/**
 * The program's option dialogs: JOptionPane's message and confirm dialogs.
 */
public class JOptionDialog extends JOptionPane
{
	private static final long serialVersionUID = 1L;
}
