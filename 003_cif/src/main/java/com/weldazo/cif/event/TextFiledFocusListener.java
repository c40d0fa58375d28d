/*
 * Checks a numeric text field against an inclusive integer range, 0 to 255 unless other bounds are
 * given, when focus is lost and on each key release. Text that is not a number clears the field
 * without any message. An out-of-range value clears the field and shows a message built from the
 * ConfigureDHCPScreen resources, under the system look and feel, which is restored afterwards. On
 * key release a valid value is also copied into an optional next field, which is cleared together
 * with this one.
 */
package com.weldazo.cif.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class TextFiledFocusListener extends KeyAdapter implements FocusListener {
	/**
	 * The bounds are stored as strings and parsed on each event; if either one fails to parse, 0
	 * and 255 are used.
	 */
	private String m_strRange1 = "0";

	private String m_strRange2 = "255";

	private Icon icon;

	private String iconPath;

	private Map mapping = null;

	private JTextField nextTextField = null;

	public TextFiledFocusListener(String rng1, String rng2, JTextField nextField) {
		UIManager.getLookAndFeel();
		try {
			mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
		} catch (FileNotFoundException e1) {
			// displays message if something goes wrong
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
			// An empty map means later lookups return null rather than the map itself being null.
			mapping = new HashMap();
		}

		m_strRange1 = rng1;
		m_strRange2 = rng2;
		nextTextField = nextField;
	}

	/**
	 * Sets to look and feel.
	 * 
	 * @param lookAndFeel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception error) {
			// Exceptions can be left here
		}
	}

	/**
	 * Sets to the system look and feel.
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception error) {
			// Exceptions can be left here
		}
	}

	public void focusGained(FocusEvent f) {

	}

	public void focusLost(FocusEvent e) {
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		// The icon is looked up through the system class loader as a class-path resource.
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				iconPath));
		JTextField textFieldName = (JTextField) e.getSource();
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		int val = 0, range1 = 0, range2 = 0;

		String value = textFieldName.getText();
		value = value.trim();

		m_strRange1 = m_strRange1.trim();
		m_strRange2 = m_strRange2.trim();
		try {
			// Empty or non-numeric text, such as "12a", clears the field and returns without a
			// dialog.
			val = Integer.parseInt(value);
		} catch (NumberFormatException ne) {
			textFieldName.setText("");
			return;
		}

		try {
			range1 = Integer.parseInt(m_strRange1);
			range2 = Integer.parseInt(m_strRange2);
		} catch (NumberFormatException nfe) {
			range1 = 0;
			range2 = 255;
		}

		// Both bounds are inclusive: with 0 to 255, 255 is kept and 256 is cleared. The message
		// reads rangemessage, then 0, then tofield, then 255.
		if (val < range1 || val > range2) {
			{
				value = "";
				textFieldName.setText("");
				// The system look and feel is used only for the dialog; the saved one is restored
				// when the dialog returns.
				setNativeLookAndFeel();
				JOptionPane.showMessageDialog(e.getComponent().getParent(),
						(String) mapping.get("rangemessage") + " " + range1
								+ " " + (String) mapping.get("tofield") + " "
								+ range2, (String) mapping.get("message"),
						JOptionPane.INFORMATION_MESSAGE, icon);
				setLookAndFeel(oldLookAndFeel);
				
			}
		}

	}

	/**
	 * Validates the typed value against the range and copies it into the
	 * next field, if there is one.
	 **/
	public void keyReleased(KeyEvent e) {
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		// ImageIcon(String) reads this path as a file name, unlike focusLost, which resolves it
		// through the class loader.
		icon = new ImageIcon(iconPath);

		JTextField textFieldName = (JTextField) e.getSource();
		String name = textFieldName.getName();

		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		int val = 0, range1 = 0, range2 = 0;

		String value = textFieldName.getText();
		value = value.trim();

		m_strRange1 = m_strRange1.trim();
		m_strRange2 = m_strRange2.trim();

		try {
			val = Integer.parseInt(value);
		} catch (NumberFormatException ne) {
			// This field is cleared, and the next field is cleared with it.
			textFieldName.setText("");
			if (nextTextField != null)
				nextTextField.setText("");
			// The key event is consumed after both fields are cleared.
			e.consume();
			return;
		}
		try {
			range1 = Integer.parseInt(m_strRange1);
			range2 = Integer.parseInt(m_strRange2);
		} catch (NumberFormatException nfe) {
			range1 = 0;
			range2 = 255;
		}

		// A valid value is mirrored into the next field; for example, typing 19 also sets the next
		// field to 19.
		if (val >= range1 && val <= range2) {
			if (nextTextField != null)
				nextTextField.setText(value);
		} else {
			// An out-of-range value clears both this field and the next before the message is
			// shown.
			value = "";
			textFieldName.setText("");
			if (nextTextField != null)
				nextTextField.setText(value);
			setNativeLookAndFeel();
			JOptionPane.showMessageDialog(e.getComponent().getParent(),
					(String) mapping.get("rangemessage") + " " + range1 + " "
							+ (String) mapping.get("tofield") + " " + range2,
					(String) mapping.get("message"),
					JOptionPane.INFORMATION_MESSAGE, icon);
			setLookAndFeel(oldLookAndFeel);
			
		}
	}

	// Main method
	public static void main(String args[]) {
	}


}
