/*
 * Shows a modal notice with four message lines and one button. Their texts come from the
 * "SIMRemovedScreen" entries of ScreenResourceManager. display saves the current look and feel,
 * switches to the system one, builds and shows the dialog in createGUI, and restores the saved
 * look once the modal dialog has closed. The dialog lives in a public static field, so it can be
 * reached without an instance, and each createGUI call replaces it.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.SIMRemovedOKListener;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This class creates the sim removed information screen
 */
public class SIMRemovedScreen {
    /**
     * Shared by every instance and overwritten by each createGUI call.
     */
    public static JDialog s_JDialog;

    public void display() {
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        this.setNativeLookAndFeel();

        try {
            this.createGUI();
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe.toString());
        }


        // Runs only after the modal dialog closes, because setVisible in createGUI blocks until
        // then.
        this.setLookAndFeel(oldLookAndFeel);
    }


    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {}
    }


    /*
     * Sets the native look and feel for GUI
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {}
    }


    public void createGUI() throws FileNotFoundException {

        // The instance is thrown away; the lookup below goes through the static method.
        new ScreenResourceManager();
        Map mapping = null;
        mapping = ScreenResourceManager.getScreenElements("SIMRemovedScreen");
        if (mapping.isEmpty()) {
            System.out.println("No map entries found");
        }


        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)mapping.get("title"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        // The size must be set before setLocation, which centres the dialog from its width and
        // height.
        s_JDialog.setSize(new Dimension(450, 200));
        this.setLocation(s_JDialog);

        JPanel mainPanel = new JPanel();
        // With a null layout, the two panels are placed by the setBounds calls further down.
        mainPanel.setLayout(null);

        //================================== GENERAL PANEL ============================================= //
        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(null);
        EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        // The empty border is the outer part, so the etched line sits 10 pixels inside the panel's
        // edge.
        CompoundBorder compoundBorder = new CompoundBorder(emptyBorder,etchedBorder);
        generalPanel.setBorder(compoundBorder);

        JLabel message1Label = new JLabel((String)mapping.get("label1"));
        // The message lines sit 25 pixels apart at y = 20, 45, 70 and 95, each 400 wide inside the
        // 440-wide panel.
        message1Label.setBounds(20, 20, 400, 20);
        generalPanel.add(message1Label);

        JLabel message2Label = new JLabel((String)mapping.get("label2"));
        message2Label.setBounds(20, 45, 400, 20);
        generalPanel.add(message2Label);

        JLabel message3Label = new JLabel((String)mapping.get("label3"));
        message3Label.setBounds(20, 70, 400, 20);
        generalPanel.add(message3Label);

        JLabel message4Label = new JLabel((String)mapping.get("label4"));
        message4Label.setBounds(20, 95, 400, 20);
        generalPanel.add(message4Label);

        //================================= OK BUTTON ===================================================//
        JPanel okPanel = new JPanel();
        okPanel.setLayout(null);
        JButton okButton = new JButton((String)mapping.get("label5"));
        // The button spans x 360 to 420 in okPanel, and okPanel is offset by 10, so it ends at 430
        // in the main panel, under the right edge of the messages.
        okButton.setBounds(360, 0, 60, 25);
        okButton.addActionListener(new SIMRemovedOKListener());
        okPanel.add(okButton);

        //================================= MAIN PANEL ADD ===============================================//
        generalPanel.setBounds(0, 0, 440, 135);
        okPanel.setBounds(10, 140, 450, 50);

        mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        s_JDialog.getContentPane().add(mainPanel);
        // Blocks until the modal dialog is closed.
        s_JDialog.setVisible(true);
    }

    /**
     * Centres the dialog on the screen. For example, 450 by 200 on a 1280 by 1024 screen gives
     * (1280-450)/2 = 415 and (1024-200)/2 = 412.
     */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();

        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();

        dialog.setLocation((nScreenWidth - nFrameWidth)/2,
                        (nScreenHeight - nFrameHeight)/2);
    }// end of setLocation

}
