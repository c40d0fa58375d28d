package com.weldazo.cif.event;

import com.weldazo.cif.service.NewChannelChanger;
import com.weldazo.cif.service.NewWEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * <p>
 * This class handles method calls for all the events over WiFi Configuration
 * UI.
 * </p>
 * <p>
 * The methods "actionPerformed(ActionEvent e)" and "itemStateChanged(ItemEvent
 * e)" handles method calls for all the events from RadioButtons, CheckBox and
 * Combo Boxes fields in the ConfigureWiFi Form.
 * </p>
 * <p>
 * The methods "caretUpdate(CaretEvent e)" and "keyTyped(KeyEvent e)" handles
 * method calls for all the events from TextBoxes and Controls associated with
 * Text Box in the ConfigureWiFi Form.
 * 
 *@see ConfigureNewWiFiScreen
 */
public class NewWiFiScreenListener extends KeyAdapter implements ActionListener
		, ItemListener, CaretListener
{
	private String m_smyAliasName = "WiFiScreenListener";

	/**
	 * Bound to the screen instance that exists when this listener is built. Later calls still go
	 * through getScreen().
	 */
	ConfigureNewWiFiScreen objConfigureWiFiScreen = ConfigureNewWiFiScreen.getScreen();

	/**
	 * Label texts are read once here. The key combo's selection is matched against them, not
	 * against fixed strings.
	 */
	Map mapping = objConfigureWiFiScreen.getScreenElements();

	/**
	 * This method handles method calls for all the events from RadioButtons
	 * placed in the Network Screen panel of the ConfigureWiFi Screen, CheckBox,
	 * buttons and other non - caret based events.
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e)
		{
			objConfigureWiFiScreen.setApplyStatus(true);

			// Only this command and "WEPAccess" clear the sent flag. "WEPAccess" is matched
			// case-sensitively, the others ignoring case.
			if(e.getActionCommand().equalsIgnoreCase("Selected"))
				{
					System.out.println("NewWiFiScreenListener.actionPerformed()");

					if(NewWiFiConfigOKListener.areCommandsSent)
						{
							ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);

							ConfigureNewWiFiScreen.getScreen().setOKStatus(false);

							NewWiFiConfigOKListener.areCommandsSent = false;
						}
				}

			else if(e.getActionCommand().equals("WEPAccess"))
				{
					ConfigureNewWiFiScreen.getScreen().radioButtonSelected();

				}

			else if(e.getActionCommand().equalsIgnoreCase("WEPKeyFormat"))
				{
					ConfigureNewWiFiScreen.getScreen().performFormatAction();
				}
			else if(e.getActionCommand().equalsIgnoreCase("Help"))
				{
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
				}
			else if(e.getActionCommand().equalsIgnoreCase("Cancel"))
				{
					ConfigureNewWiFiScreen.getScreen().disposeDialog();
				}

		}

	/**
	 * This method handles method calls for all the events from Combo box in the
	 * ConfigureWiFi Screen.
	 * 
	 * @param e -
	 *            The appropriate component which has reported some event to the
	 *            underlying Listeners.
	 */
	public void itemStateChanged(ItemEvent e)
		{

			// A combo box change fires DESELECTED for the old item and SELECTED for the new one.
			// Handling only SELECTED runs this logic once per change.
			if(e.getStateChange() == ItemEvent.SELECTED)
				{
					objConfigureWiFiScreen.setApplyStatus(true);

					if((e.getSource().equals(objConfigureWiFiScreen.getChannelComboBox())))
						{
							if(NewWiFiConfigOKListener.areCommandsSent)
								{
									System.out.println("areCommandsSent :::::::: true only for channel");

									ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);

									ConfigureNewWiFiScreen.getScreen().setOKStatus(false);

									NewWiFiConfigOKListener.areCommandsSent = false;
								}

						}

					if(e.getSource().equals(objConfigureWiFiScreen.getRegionComboBox()))
						{
							// The region combo's items must be Strings, or this cast throws.
							String place = (String) e.getItem();
							
							NewChannelChanger.setChannel(place);

							if(NewWiFiConfigOKListener.areCommandsSent)
								{
									System.out.println("areCommandsSent :::::::: true only for region");

									ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);

									ConfigureNewWiFiScreen.getScreen().setOKStatus(false);

									NewWiFiConfigOKListener.areCommandsSent = false;
								}
						}

					if((e.getSource().equals(objConfigureWiFiScreen.getKeyComboBox())))
						{

							if(NewWiFiConfigOKListener.areCommandsSent)
								{

									// Unlike the other branches, this enables the Apply button
									// directly rather than through setEnableButtonStatus.
									ConfigureNewWiFiScreen.m_ApplyButton.setEnabled(true);

									ConfigureNewWiFiScreen.getScreen().setOKStatus(false);

									NewWiFiConfigOKListener.areCommandsSent = false;
								}

							NewWEPSecurityListener wepSecListener = new NewWEPSecurityListener();

							JComboBox box = (JComboBox) e.getSource();

							// Holds the selected label text, for example the 64 or 128 label, not
							// a number.
							String length = (String) box.getSelectedItem();

							// When a label key is absent from the mapping, equalsIgnoreCase(null)
							// is false and that branch is skipped.
							if(length.equalsIgnoreCase((String) mapping.get("lblDisabled")))
								{
									wepSecListener.modifyWEPSecurity("disable");
								}
							else if(length.equalsIgnoreCase((String) mapping.get("lbl64")))
								{
									wepSecListener.modifyWEPSecurity("enable");

									// If neither format radio is selected, the key field is left
									// unformatted.
									if(ConfigureNewWiFiScreen.s_hexRadioButton.isSelected() == true)
										NewWEPKeyFormatter.formatKeyField("HEX", length);

									else if(ConfigureNewWiFiScreen.s_asciiRadioButton.isSelected() == true)
										NewWEPKeyFormatter.formatKeyField("ASCII", length);

								}
							else if(length.equalsIgnoreCase((String) mapping.get("lbl128")))
								{
									wepSecListener.modifyWEPSecurity("enable");

									if(ConfigureNewWiFiScreen.s_hexRadioButton.isSelected() == true)
										NewWEPKeyFormatter.formatKeyField("HEX", length);

									else if(ConfigureNewWiFiScreen.s_asciiRadioButton.isSelected() == true)
										NewWEPKeyFormatter.formatKeyField("ASCII", length);

								}
							else if(length.equalsIgnoreCase((String) mapping.get("lblWPATKIP")))
								{
									wepSecListener.modifyWEPSecurity("enable");
									// WPA modes format the key by label alone, with no HEX or
									// ASCII choice.
									NewWEPKeyFormatter.formatKeyField(length);
								}
							else if(length.equalsIgnoreCase((String) mapping.get("lblWPA2AES")))
								{
									wepSecListener.modifyWEPSecurity("enable");
									NewWEPKeyFormatter.formatKeyField(length);
								}
						}
				}

		}

	/**
	 * This method handles method calls for all the events from Caret Based
	 * events associated with the components placed in the ConfigureWiFi Screen
	 * .
	 * 
	 * @param e -
	 *            The appropriate component which has reported some event to the
	 *            underlying Listeners.
	 */
	public void caretUpdate(CaretEvent e)
		{
			objConfigureWiFiScreen.setApplyStatus(true);


			if(NewWiFiConfigOKListener.areCommandsSent)
				{
					ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);

					ConfigureNewWiFiScreen.getScreen().setOKStatus(false);

					NewWiFiConfigOKListener.areCommandsSent = false;
				}

		}

	/**
	 * This method handles method calls for all the key events performed on the
	 * components placed in the ConfigureWiFi Screen.
	 * 
	 * @param e -
	 *            The appropriate component which has reported some event to the
	 *            underlying Listeners.
	 */
	public void keyTyped(KeyEvent e)
		{
			objConfigureWiFiScreen.setApplyStatus(true);

			if(NewWiFiConfigOKListener.areCommandsSent)
				{
					ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);

					ConfigureNewWiFiScreen.getScreen().setOKStatus(false);

					NewWiFiConfigOKListener.areCommandsSent = false;
				}


		}
}
