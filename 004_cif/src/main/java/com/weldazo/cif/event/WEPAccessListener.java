/*
 * Enables or disables the network and WEP key controls of the Wi-Fi screen according to which
 * Disable/Enable radio button is selected. All widgets are reached through static fields of
 * ConfigureWiFiScreen. It first re-enables Apply and clears WiFiConfigOKListener.areCommandsSent,
 * the same step WEPKeyLengthListener takes. Key fields come in two layouts, an array of ASCII text
 * fields or four hex panels, and the selected format radio button decides which layout is changed.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.ChannelChanger;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WEPAccessListener implements ActionListener
{
    public void actionPerformed(ActionEvent ae)
    {
        JTextField[] asciiTextFields = null;
        JPanel s_currentPanel = null;
        Color bgColor1;
        // White is the background given to fields being enabled; fields being disabled take a
        // panel background instead.
        Color bgColor = new Color(255,255,255);
        // There is one slot for each WEP key panel; the hex loops use the same index for
        // defaultButton, so defaultButton must have at least four entries.
        JPanel[] s_panels = new JPanel[4];
        JRadioButton[] defaultButton = ConfigureWiFiScreen.defaultButtons;

        asciiTextFields = ConfigureWiFiScreen.s_ASCIIKeyTextFields;

            s_panels[0] = ConfigureWiFiScreen.s_WEPKeyPanel;
            s_panels[1] = ConfigureWiFiScreen.s_WEPKeyPanel1;
            s_panels[2] = ConfigureWiFiScreen.s_WEPKeyPanel2;
            s_panels[3] = ConfigureWiFiScreen.s_WEPKeyPanel3;
            // Any change here marks the settings as changed again, so Apply is re-enabled and the
            // shared flag is reset to false.
            if( WiFiConfigOKListener.areCommandsSent )
            {
            	ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
            	WiFiConfigOKListener.areCommandsSent = false;
            }
            // The disable and enable branches are separate checks; if neither radio button is
            // selected, no control changes.
            if(ConfigureWiFiScreen.s_DisableRadioButton.isSelected())
        {
            // In ASCII mode, disabled fields take the background of the panel that holds the
            // network name field.
            s_currentPanel = (JPanel)ConfigureWiFiScreen.s_NameTextField.getParent();
            bgColor1 = s_currentPanel.getBackground();

            if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected())
            {


                // defaultButton is indexed with the same i, so it must be at least as long as the
                // ASCII field array.
                for(int i=0;i<asciiTextFields.length;i++)
                {
                    asciiTextFields[i].setEnabled(false);
                    asciiTextFields[i].setBackground(bgColor1);
                    defaultButton[i].setEnabled(false);

                }
            }
            else if(ConfigureWiFiScreen.s_hexRadioButton.isSelected())
            {
                // In hex mode the background comes from the first key panel instead.
                bgColor1 = s_panels[0].getBackground();
                JTextField tempTextField = null;
                for(int i=0;i<s_panels.length;i++)
                {
                    Component[] panelComponents = s_panels[i].getComponents();

                    // The first component of each panel is skipped; the rest are key text fields
                    for(int j=1;j<panelComponents.length;j++)
                    {

                       // The cast requires every component after index 0 in each panel to be a
                       // JTextField, or it throws ClassCastException.
                       tempTextField = (JTextField) panelComponents[j];
                       tempTextField.setEnabled(false);
                       tempTextField.setBackground(bgColor1);

                    }
                     defaultButton[i].setEnabled(false);
                }

            }
            // Disabling covers the whole network section, including name, channel and region, and
            // not only the key controls.
            ConfigureWiFiScreen.s_helpLabel2.setEnabled(false);
            ConfigureWiFiScreen.s_HelpLabel.setEnabled(false);
            ConfigureWiFiScreen.s_keyLabel.setEnabled(false);
            ConfigureWiFiScreen.s_keyEnteringLabel.setEnabled(false);
            ConfigureWiFiScreen.s_wepKeyLabel.setEnabled(false);
            ConfigureWiFiScreen.s_wepKeyLabel1.setEnabled(false);
            ConfigureWiFiScreen.s_wepKeyLabel2.setEnabled(false);
            ConfigureWiFiScreen.s_wepKeyLabel3.setEnabled(false);
            ConfigureWiFiScreen.s_hexRadioButton.setEnabled(false);
            ConfigureWiFiScreen.s_asciiRadioButton.setEnabled(false);
            ConfigureWiFiScreen.s_keyComboBox.setEnabled(false);
            ConfigureWiFiScreen.s_NetworkNameLabel.setEnabled(false);
            ConfigureWiFiScreen.s_ChannelLabel.setEnabled(false);
            ConfigureWiFiScreen.s_NameTextField.setEnabled(false);
            ConfigureWiFiScreen.s_ChannelComboBox.setEnabled(false);
            ConfigureWiFiScreen.s_RegionLabel.setEnabled(false);
            ConfigureWiFiScreen.s_RegionComboBox.setEnabled(false);
            ConfigureWiFiScreen.s_NameTextField.setBackground(bgColor1);


        }
        if(ConfigureWiFiScreen.s_EnableRadioButton.isSelected())
        {

            // When the key combo shows "Disabled", the key fields keep their current state and
            // only the network controls below are enabled.
            String wepStatus = (String)ConfigureWiFiScreen.s_keyComboBox.getSelectedItem();

            // WEP Status Start
            if(!wepStatus.equalsIgnoreCase("Disabled"))
            {
                if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected())
                {

                    for(int i=0;i<asciiTextFields.length;i++)
                    {
                        asciiTextFields[i].setEnabled(true);
                        // Enabled fields get the white background set above.
                        asciiTextFields[i].setBackground(bgColor);
                        defaultButton[i].setEnabled(true);
                    }
                }
                else if(ConfigureWiFiScreen.s_hexRadioButton.isSelected())
                {
                    JTextField tempTextField = null;
                    for(int i=0;i<s_panels.length;i++)
                    {
                        Component[] panelComponents = s_panels[i].getComponents();

                        for(int j=1;j<panelComponents.length;j++)
                        {
                           tempTextField = (JTextField) panelComponents[j];
                           tempTextField.setEnabled(true);
                           tempTextField.setBackground(bgColor);

                        }
                        defaultButton[i].setEnabled(true);
                    }

                }
                // s_HelpLabel is left out here because it is enabled unconditionally at the end of
                // this branch.
                ConfigureWiFiScreen.s_helpLabel2.setEnabled(true);
                ConfigureWiFiScreen.s_keyLabel.setEnabled(true);
                ConfigureWiFiScreen.s_keyEnteringLabel.setEnabled(true);
                ConfigureWiFiScreen.s_wepKeyLabel.setEnabled(true);
                ConfigureWiFiScreen.s_wepKeyLabel1.setEnabled(true);
                ConfigureWiFiScreen.s_wepKeyLabel2.setEnabled(true);
                ConfigureWiFiScreen.s_wepKeyLabel3.setEnabled(true);
                ConfigureWiFiScreen.s_hexRadioButton.setEnabled(true);
                ConfigureWiFiScreen.s_asciiRadioButton.setEnabled(true);
                ConfigureWiFiScreen.s_keyComboBox.setEnabled(true);
                        }
            // These two are enabled even when WEP is "Disabled", so the user can choose a key
            // length again.
            ConfigureWiFiScreen.s_keyLabel.setEnabled(true);
            ConfigureWiFiScreen.s_keyComboBox.setEnabled(true);
            ConfigureWiFiScreen.s_NetworkNameLabel.setEnabled(true);
            ConfigureWiFiScreen.s_ChannelLabel.setEnabled(true);
            ConfigureWiFiScreen.s_NameTextField.setEnabled(true);
            ConfigureWiFiScreen.s_ChannelComboBox.setEnabled(true);
            ConfigureWiFiScreen.s_RegionLabel.setEnabled(true);
            // The region combo stays disabled while ChannelChanger reports the region "Default"
            // and is editable for any other region name.
            if(ChannelChanger.getRegionName().equalsIgnoreCase("Default"))
            {
            	ConfigureWiFiScreen.s_RegionComboBox.setEnabled(false);
            }
            else
            	ConfigureWiFiScreen.s_RegionComboBox.setEnabled(true);
            ConfigureWiFiScreen.s_NameTextField.setBackground(bgColor);

            ConfigureWiFiScreen.s_HelpLabel.setEnabled(true);

        }
    }
}
