/*
 * Shows a modal dialog that asks for a phone lock code before a reset. Its title, labels and
 * button texts come from the "ResetUTScreen" entries of ScreenResourceManager. Because the class
 * is an AbstractAction, firing it calls actionPerformed, which hands off to the single shared
 * instance from getScreen. That instance's init switches to the system look and feel, builds and
 * shows the dialog, then puts back the previous look and feel. getPhoneLockCode and disposeDialog
 * act on the fields set by the most recent createGUI call, so they only work once a dialog has
 * been built.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ResetUTCancelListener;
import com.weldazo.cif.event.ResetUTOKListener;
import com.weldazo.cif.event.ResetUTScreenHelpListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ResetUTScreen extends AbstractAction {

    /**
     * Both fields are replaced on every createGUI call and stay null until the first one.
     */
    private JDialog s_JDialog;
    private JPasswordField s_PhoneLockCodeField;

    /**
     * Created on the first getScreen call and then reused; an instance made with new elsewhere has
     * fields of its own.
     */
    private static ResetUTScreen screen = null;

    public static ResetUTScreen getScreen() {
        if (screen == null) {
            screen = new ResetUTScreen();
        }
        return screen;
    }

    /**
     * Always works on the shared instance rather than on this object, so getPhoneLockCode on
     * getScreen() sees the field this dialog fills.
     */
    public void actionPerformed(ActionEvent ae) {
        getScreen().init();
    }


    public void init() {

        // Kept so the global UIManager setting can be put back afterwards. The dialog is modal, so
        // the restore at the end of this method only runs after the window closes, and all its
        // components are built under the native look.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        setNativeLookAndFeel();

        try {
            createGUI();
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe.toString());
        }

        setLookAndFeel(oldLookAndFeel);

    }


    /**
     * Any failure is ignored, leaving whatever look and feel is active.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
        }
    }


    /*
     * Sets the native look and feel for GUI
     */
    private void setNativeLookAndFeel() {
        // If the system look and feel cannot be applied, the current one stays in effect.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
    }


    public void createGUI()  throws FileNotFoundException {

        Map mapping = null;
        mapping = ScreenResourceManager.getScreenElements("ResetUTScreen");
        // An empty map only logs a message; building continues and every lookup below returns
        // null.
        if (mapping.isEmpty()) {
            System.out.println("No map entries found");
        }


        // Owned by the launch pad's main frame, so it stays above that frame and the modal setting
        // blocks input to it.
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)mapping.get("title"));
        s_JDialog.setModal(true);
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        s_JDialog.setResizable(false);
        // The size must be set before setLocation, which centres the dialog using getWidth and
        // getHeight.
        s_JDialog.setSize(new Dimension(370, 210));
        setLocation(s_JDialog);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBorder(new EmptyBorder(2, 2, 1, 1));

        //================================== GENERAL PANEL ============================================= //

        JPanel generalPanel = new JPanel();
        // With a null layout, each child is placed only by its setBounds call.
        generalPanel.setLayout(null);
        generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        // label1 and label2 are joined inside HTML so the text wraps within the 296 by 50 bounds
        // instead of being cut off on one line.
        JLabel messageLabel1 = new JLabel("<html>" +
                (String)mapping.get("label1") + " " +
                (String)mapping.get("label2") +
                "</html>");

        messageLabel1.setBounds(10, 10, 296, 50);
        messageLabel1.setFont(ConstantClass.T3FONT);
        generalPanel.add(messageLabel1);

        JLabel messageLabel2 = new JLabel((String) mapping.get("label2"));
        messageLabel2.setFont(ConstantClass.T3FONT);
        messageLabel2.setBounds(10, 45, 300, 20);

        JLabel codeLabel = new JLabel((String) mapping.get("label3"));
        codeLabel.setBounds(10, 75, 130, 20);
        codeLabel.setFont(ConstantClass.T3FONT);
        generalPanel.add(codeLabel);

        // A new field is made each time, and getPhoneLockCode reads whichever field was created
        // last.
        s_PhoneLockCodeField = new JPasswordField();
        s_PhoneLockCodeField.setBounds(150, 75, 150, 20);
        generalPanel.add(s_PhoneLockCodeField);


        //================================== OBJECT PANEL ============================================= //

        JPanel objPanel = new JPanel();
        // A horizontal box holds a leading-aligned panel and a trailing-aligned panel, putting
        // Help at the left and OK and Cancel at the right.
        objPanel.setLayout(new BoxLayout(objPanel, BoxLayout.X_AXIS));

        FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEADING);
        objFlowLayout.setHgap(0);
        objFlowLayout.setVgap(6);
        JPanel objHelpPanel = new JPanel();
        objHelpPanel.setLayout(objFlowLayout);

        FlowLayout objFlowLayout1 = new FlowLayout(FlowLayout.TRAILING);
        objFlowLayout1.setHgap(0);
        objFlowLayout1.setVgap(6);
        JPanel okPanel = new JPanel();
        okPanel.setLayout(objFlowLayout1);

        JButton helpButton = new JButton((String) mapping.get("label4"));
        helpButton.setFont(ConstantClass.T3FONT);
        objHelpPanel.add(helpButton);
        helpButton.addActionListener(new ResetUTScreenHelpListener());

        JButton okButton = new JButton((String) mapping.get("label5"));
        okButton.setFont(ConstantClass.T3FONT);
        okButton.addActionListener(new ResetUTOKListener());
        okPanel.add(okButton);

        JButton cancelButton = new JButton((String) mapping.get("label6"));
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.addActionListener(new ResetUTCancelListener());
        okPanel.add(cancelButton);

        objPanel.add(objHelpPanel);
        objPanel.add(okPanel);
        objPanel.setBorder(new EtchedBorder());

        mainPanel.add(generalPanel, BorderLayout.CENTER);
        mainPanel.add(objPanel, BorderLayout.SOUTH);
        s_JDialog.getContentPane().add(mainPanel);


        // Blocks here until the modal dialog is closed or disposed.
        s_JDialog.setVisible(true);
    }


    /**
     * Centres the dialog on the screen. For example, a 370 by 210 dialog on a 1920 by 1080 screen
     * goes to (1920-370)/2 = 775 and (1080-210)/2 = 435.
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
    }

    /**
     * Releases the current dialog; the window's close button does the same through
     * DISPOSE_ON_CLOSE.
     */
    public void disposeDialog() {
        s_JDialog.dispose();
    }

    /**
     * Turns the password field's char array into a String; an empty field gives an empty string.
     */
    public String getPhoneLockCode() {
        String lock_code =null;
        char data[]=null;

        data = s_PhoneLockCodeField.getPassword();
        lock_code = String.valueOf(data);

        return lock_code;
    }

}
