package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.event.WiFiOKListener;
import com.weldazo.cif.event.WhitelistListener;
import com.weldazo.cif.resource.CountryCodeFetcher;
import com.weldazo.cif.ui.tt.WhiteListScreen;
import com.weldazo.cif.ui.tt.WiFiSettingScreen;
import com.weldazo.stub.TerminalStandIn;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * WLAN screens against the terminal stand-in: the HNS WLAN screen, the TT WLAN settings and the
 * TT white list read the terminal's values, their OK changes the terminal, and the input checks
 * refuse a bad key or address before anything is sent.
 */
public class WiFiScreensTest
{
	/**
	 * The timeout makes a dialog that never closes, or a terminal that never answers, fail the
	 * test instead of hanging the run.
	 */
	@Test(timeout = 120000)
	public void hnsWiFiIsReadAndChangedAndAShortKeyRefused() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("HNS");
		JDialog dialog = TerminalConnection.open(new ConfigureWiFiScreen());
		assertEquals("HNS-WLAN", ConfigureWiFiScreen.s_NameTextField.getText());
		assertEquals("6", ConfigureWiFiScreen.s_ChannelComboBox.getSelectedItem());
		assertEquals("Disabled", ConfigureWiFiScreen.s_keyComboBox.getSelectedItem());
		// A 64-bit key typed as ASCII needs 5 characters: refused, nothing sent.
		ConfigureWiFiScreen.s_keyComboBox.setSelectedItem("64");
		// ASCII entry is selected, so the text in s_ASCIIKeyTextFields is the key that OK checks;
		// "abc" has three characters against the five required.
		ConfigureWiFiScreen.s_asciiRadioButton.doClick();
		ConfigureWiFiScreen.s_ASCIIKeyTextFields[0].setText("abc");
		// Dialogs.message presses OK through the given listener and returns the text of the
		// message shown, so the refusal can be matched here.
		String refusal = Dialogs.message(dialog, new WiFiConfigOKListener(), "OK");
		assertTrue(refusal, refusal.contains("5 characters"));
		// The whole command log is turned into one string, so a single contains call searches
		// every command sent so far for the WLAN set prefix.
		assertFalse(terminal.getCommands().toString().contains("AT_IHWLAN="));

		// Five characters meet the rule for a 64-bit ASCII key, so this OK is accepted.
		ConfigureWiFiScreen.s_ASCIIKeyTextFields[0].setText("abcde");
		ConfigureWiFiScreen.s_NameTextField.setText("Field-WLAN");
		// France allows channels 10 to 13 only.
		ConfigureWiFiScreen.s_RegionComboBox.setSelectedItem("France");
		// The region change narrows the channel list to those four, 10 to 13, so the channel is
		// picked after the region; "12" lies within that range.
		assertEquals(4, ConfigureWiFiScreen.s_ChannelComboBox.getItemCount());
		ConfigureWiFiScreen.s_ChannelComboBox.setSelectedItem("12");
		// OK is called directly rather than through Dialogs.message, because a valid entry is
		// expected to raise no message.
		new WiFiConfigOKListener().actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "OK"));
		// The dialog is closed before a second ConfigureWiFiScreen is opened, because the asserts
		// below read the same static fields.
		TerminalConnection.closed(dialog);

		// The key is shown masked; OK keeps it.
		dialog = TerminalConnection.open(new ConfigureWiFiScreen());
		assertEquals("Field-WLAN", ConfigureWiFiScreen.s_NameTextField.getText());
		assertEquals("France", ConfigureWiFiScreen.s_RegionComboBox.getSelectedItem());
		assertEquals("12", ConfigureWiFiScreen.s_ChannelComboBox.getSelectedItem());
		assertEquals("64", ConfigureWiFiScreen.s_keyComboBox.getSelectedItem());
		// The stored key comes back masked as "**" in the first hex field, so the screen never
		// holds the readable key.
		assertEquals("**", ConfigureWiFiScreen.hexFields[0].getText());
		// The log is cleared so that the check after this OK sees only the commands of this second
		// OK.
		terminal.clearCommands();
		new WiFiConfigOKListener().actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "OK"));
		TerminalConnection.closed(dialog);
		// The key sent is the hex form of the text typed earlier: "abcde" is the bytes 61 62 63 64
		// 65, giving "6162636465" for WEP1, even though the fields show only the mask.
		assertTrue(terminal.getCommands().contains("AT_IHWLAN=\"WEP1\",\"6162636465\""));
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void hnsASCIIKeyOtherThanTheFirstIsSent() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("HNS");
		JDialog dialog = TerminalConnection.open(new ConfigureWiFiScreen());
		// An ASCII key typed as the second key and made the default goes to the terminal.
		ConfigureWiFiScreen.s_keyComboBox.setSelectedItem("64");
		ConfigureWiFiScreen.s_asciiRadioButton.doClick();
		ConfigureWiFiScreen.s_ASCIIKeyTextFields[1].setText("fghij");
		// The second default button makes the second key slot the active one, so the command names
		// WEP2; "fghij" becomes 66 67 68 69 6a.
		ConfigureWiFiScreen.defaultButtons[1].doClick();
		new WiFiConfigOKListener().actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "OK"));
		TerminalConnection.closed(dialog);
		assertTrue(terminal.getCommands().contains("AT_IHWLAN=\"WEP2\",\"666768696a\""));
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void ttWiFiIsReadAndChangedAndAShortKeyRefused() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("TT");
		WiFiSettingScreen screen = new WiFiSettingScreen();
		JDialog dialog = TerminalConnection.open(screen);
		assertTrue(screen.m_acEnRadio.isSelected());
		assertEquals("TT-WLAN", screen.m_nameTxt.getText());
		assertEquals("Denmark", screen.m_countryCombo.getSelectedItem());
		assertEquals("802.11g/b", screen.m_modeCombo.getSelectedItem());
		assertEquals("6", screen.m_channelCombo.getSelectedItem());
		assertEquals("none", screen.m_encryCombo.getSelectedItem());
		// the country names shown go back to their codes; a name with no code gives none
		assertEquals("", CountryCodeFetcher.getKeyFromValue(CountryCodeFetcher.getCodeMap(), "Atlantis"));
		screen.m_nameTxt.setText("TT-Field");
		screen.m_countryCombo.setSelectedItem("Germany");
		screen.m_channelCombo.setSelectedItem("11");
		// The encryption type is chosen before the key is typed, so the 40-bit length is the one
		// that OK checks.
		screen.m_encryCombo.setSelectedItem("wep40");
		// A 40-bit key is 10 hex digits: 9 are refused before the settings are sent.
		String[] key = {"01", "23", "45", "67", "8"};
		// The key panel's first five components are text fields of two hex digits each; the last
		// gets a single digit here, so the key totals 9 digits.
		for (int i = 0; i < key.length; i++)
		{
			((JTextField) screen.m_keyPanel.getComponent(i)).setText(key[i]);
		}
		// The key check is switched on before OK, so the refusal below comes from the key length.
		screen.setKeyCheck(true);
		String refusal = Dialogs.message(dialog, new WiFiOKListener(screen), "ok");
		// The refusal is compared with the screen's own "message1" text from m_mapping, so the
		// test does not depend on the wording.
		assertEquals(screen.m_mapping.get("message1"), refusal);
		// The quote after the equals sign narrows the search to the set command.
		assertFalse(terminal.getCommands().toString().contains("AT_ITWLAN=\""));

		((JTextField) screen.m_keyPanel.getComponent(4)).setText("89");
		new WiFiOKListener(screen).actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "ok"));
		TerminalConnection.closed(dialog);

		screen = new WiFiSettingScreen();
		dialog = TerminalConnection.open(screen);
		assertEquals("TT-Field", screen.m_nameTxt.getText());
		assertEquals("Germany", screen.m_countryCombo.getSelectedItem());
		assertEquals("11", screen.m_channelCombo.getSelectedItem());
		assertEquals("wep40", screen.m_encryCombo.getSelectedItem());
		// getWEPKeyValue joins the five fields, giving back the ten digits typed before.
		assertEquals("0123456789", screen.getWEPKeyValue());
		// dispose is used here rather than closed, because no OK is pressed on this screen.
		dialog.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void ttWhiteListIsReadAndChangedAndABadAddressRefused() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("TT");
		WhiteListScreen screen = new WhiteListScreen();
		JDialog dialog = TerminalConnection.open(screen);
		assertTrue(screen.m_disableRadio.isSelected());
		// A white list read as disabled opens with its entry fields locked.
		assertFalse(screen.m_txt6.isEditable());
		// The list opens with one panel, and the add checks below count against it.
		assertEquals(1, screen.getPanelList().size());
		// A MAC address of letters and digits only: "6!" is refused and the list stays.
		typeAddress(screen, "6!");
		new WhitelistListener(screen, "add").actionPerformed(null);
		assertEquals(1, screen.getPanelList().size());
		// The refused field is emptied, so the next entry starts clean.
		assertEquals("", screen.m_txt6.getText());
		typeAddress(screen, "77");
		new WhitelistListener(screen, "add").actionPerformed(null);
		// A valid address adds one panel, so the count goes from 1 to 2.
		assertEquals(2, screen.getPanelList().size());
		screen.m_enableRadio.setSelected(true);
		// The listeners take a null event and act on the command they were built with, "add" or
		// "Ok".
		new WhitelistListener(screen, "Ok").actionPerformed(null);
		TerminalConnection.closed(dialog);

		screen = new WhiteListScreen();
		dialog = TerminalConnection.open(screen);
		// Reopening shows that Ok sent both the enabled state and the added entry to the terminal.
		assertTrue(screen.m_enableRadio.isSelected());
		assertEquals(2, screen.getPanelList().size());
		dialog.dispose();
		terminal.stop();
	}

	/**
	 * Types a six-part MAC address: fixed pairs 00 to 44 in the first five fields and the given
	 * part in m_txt6, so each test varies only the last part.
	 */
	private static void typeAddress(WhiteListScreen screen, String last)
	{
		JTextField[] fields = {screen.m_txt1, screen.m_txt2, screen.m_txt3, screen.m_txt4, screen.m_txt5, screen.m_txt6};
		String[] parts = {"00", "11", "22", "33", "44", last};
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].setText(parts[i]);
		}
	}
}
