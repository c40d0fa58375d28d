/*
 * Swing action that opens a fresh audio on/off dialog each time it fires.
 */
package com.weldazo.cif.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class AundioControlScreen extends AbstractAction {

	public void actionPerformed(ActionEvent e) {
		new AudioScreen();
	}

}
