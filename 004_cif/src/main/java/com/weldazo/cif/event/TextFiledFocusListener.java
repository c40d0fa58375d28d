package com.weldazo.cif.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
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

/**
 * This class handles the Focus event of TextFields.
 * 
 */

public class TextFiledFocusListener extends KeyAdapter implements FocusListener
{

    /**
     * Range bounds are inclusive. The constructor always replaces both defaults. If either bound
     * fails to parse, both fall back to 0..255.
     */
    private String m_strRange1 = "0";

    private String m_strRange2 = "255";

    private Icon icon;

    private String iconPath;
    private Map  mapping = null;
    //Field that mirrors the value typed into the watched field.
    private JTextField nextTextField = null;

    //The constructor takes in two strings which hold the range values.
    public TextFiledFocusListener(String rng1, String rng2, JTextField nextField){
    	
        UIManager.getLookAndFeel();
    	try {
    		// If the file is missing, mapping stays empty and only message MMI_9001 is shown. The
    		// range dialogs read their texts from mapping.
    		mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
    		} catch (FileNotFoundException e1) {
    		
    		MessageHandler.displayMessage("MMI_9001");
    		mapping = new HashMap();
    		}

        m_strRange1 = rng1;
        m_strRange2 = rng2;
        nextTextField =  nextField;
    }
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception exception) {
		}
	}

	/**
	 * This method set the standard Native Look And Feel.
	 * 
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exception) {
	    }
	}
    /**
     * Nothing happens on focus gain; checks run on focus loss and key release.
     */
    public void focusGained(FocusEvent f)
    {
    }

    /*
     * After focus of the Text Field is changed the value in the Text Field is matched against the specified
     * range Values. If it is out of the range the field is cleared and an error message is displayed.
     */
    public void focusLost(FocusEvent e)
    {

        // Text that is not a number is cleared silently. A number outside the range is cleared and
        // a dialog names the range. For example, with 0..255, "300" is cleared and the message
        // ends in "0 ... 255".
        String value;
        int val, range1, range2;
        JTextField textFieldName = (JTextField) e.getSource();

                // Here the icon is loaded through the system class loader, while keyReleased
                // builds it from a path relative to the working directory.
                iconPath = "com/weldazo/startup/resource/images/Error.gif";
                icon = new ImageIcon(ClassLoader
                        .getSystemClassLoader().getResource(iconPath));
   

        // The current look and feel is captured before the native one is set so it can be restored
        // after the dialog.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        val = 0;
        range1 = 0;
        range2 = 0;
        value = textFieldName.getText();
        value = value.trim();
        m_strRange1 = m_strRange1.trim();
        m_strRange2 = m_strRange2.trim();
        LogController.getLogController();
        LogController.addLogMsg("debug", "info", this.getClass().getName()
                + ":" + "value is " + value);

        try
        {
            val = Integer.parseInt(value);
        }
        catch (NumberFormatException ne)
        {
            // An empty field also lands here, because parseInt("") throws, so no dialog is shown
            // for it.
            textFieldName.setText("");
            return;
        }

        try
        {
            range1 = Integer.parseInt(m_strRange1);
            range2 = Integer.parseInt(m_strRange2);
        }
        catch (NumberFormatException nfe)
        {
            range1 = 0;
            range2 = 255;
        }

        if (val < range1 || val > range2)
        {
            value = "";
            textFieldName.setText("");
   
            setNativeLookAndFeel();

            JOptionPane.showMessageDialog(e.getComponent().getParent(),
       		
	                            (String)mapping.get("rangemessage")+" "+range1+" "+(String)mapping.get("tofield")+" "+range2,
								(String)mapping.get("message"), JOptionPane.INFORMATION_MESSAGE,icon);
 
            setLookAndFeel(oldLookAndFeel);

        }

    }

	/* Validates the value on each key release and mirrors it into the next field. */	
	@Override
	public void keyReleased(KeyEvent e) 
	{
		// Every key release re-checks the whole text. In range, the trimmed value is copied to
		// nextTextField. Out of range, both fields are cleared and a dialog names the range.
		String value;
		int val, range1, range2;
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		icon = new ImageIcon(iconPath);

		JTextField textFieldName = (JTextField) e.getSource();
		textFieldName.getName();
		//For Error Display
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

		val = 0;
		range1 = 0;
		range2 = 0;
		value = textFieldName.getText();
		value = value.trim();
		m_strRange1 = m_strRange1.trim();
		m_strRange2 = m_strRange2.trim();

		try 
		{
			val = Integer.parseInt(value);
		} 
		catch (NumberFormatException ne) 
		{
			// The field is cleared, and nextTextField is cleared with it.
			textFieldName.setText("");
			if(nextTextField != null)
				nextTextField.setText("");
			// Marks the event consumed for any later listeners that check it.
			e.consume();
			return;
		}
		try 
		{
			range1 = Integer.parseInt(m_strRange1);
			range2 = Integer.parseInt(m_strRange2);
		} 
		catch (NumberFormatException nfe) 
		{
			range1 = 0;
			range2 = 255;
			
		}
		if ((val >= range1) && (val <= range2)) 
		{
			if(nextTextField != null)
				nextTextField.setText(value);
			return;
		}
		else 
		{
			value = "";
			textFieldName.setText("");
			if(nextTextField != null)
				nextTextField.setText(value);
			
		setNativeLookAndFeel();
		JOptionPane.showMessageDialog(e.getComponent().getParent(),
				(String) mapping.get("rangemessage") + " " + range1 + " "	+ (String) mapping.get("tofield") + " "	+ range2,
				(String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);
		setLookAndFeel(oldLookAndFeel);
		
		}
		
	}	

    
    public static void main(String args[])
    {
    }

}
