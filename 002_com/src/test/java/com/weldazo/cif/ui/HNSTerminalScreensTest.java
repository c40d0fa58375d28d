package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.AntennaAudioOKListener;
import com.weldazo.cif.event.AutoConnectOKListener;
import com.weldazo.cif.event.PUTIndicatorOKListener;
import com.weldazo.cnm.service.ConnectionHandlerHelper;
import com.weldazo.stub.TerminalStandIn;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HNS terminal settings against the terminal stand-in: auto connect with its APN, antenna audio
 * and the pointing indicators, each opened from its menu class.
 */
public class HNSTerminalScreensTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		s_terminal = TerminalConnection.connect("HNS");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 120000)
	public void autoConnectIsSwitchedOnWithTheTerminalsAPN() throws Exception
	{
		// The screen's controls are static fields, so they are read through the class once open
		// has returned.
		JDialog dialog = TerminalConnection.open(new AutoConnectScreen());
		assertFalse(AutoConnectScreen.s_JCheckBox.isSelected());
		assertEquals("BGAN.INMARSAT.COM(Default)", AutoConnectScreen.s_JComboBox.getSelectedItem());
		AutoConnectScreen.s_JCheckBox.setSelected(true);
		// A null result means the OK went through with no message, after which the dialog is
		// expected to be gone.
		assertNull(MessageDialogs.press(new AutoConnectOKListener(), null));
		assertFalse(dialog.isShowing());
		// The APN shown with the "(Default)" suffix is sent to the terminal without it, as the
		// third field of the IP context definition.
		assertTrue(s_terminal.getCommands().contains("AT+CGDCONT=1,\"IP\",\"BGAN.INMARSAT.COM\""));

		dialog = TerminalConnection.open(new AutoConnectScreen());
		assertTrue(AutoConnectScreen.s_JCheckBox.isSelected());
		// Besides the reread check box, the static flag in ConnectionHandlerHelper is expected to
		// be set too.
		assertTrue(ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable);
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void antennaAudioIsReadAndSwitchedOff() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureAntennaAudioScreen());
		assertTrue(ConfigureAntennaAudioScreen.s_EnableRadioButton.isSelected());
		ConfigureAntennaAudioScreen.s_DisableRadioButton.setSelected(true);
		// The OK listener is run directly with a null event, then TerminalConnection.closed is
		// given the dialog.
		new AntennaAudioOKListener().actionPerformed(null);
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureAntennaAudioScreen());
		assertTrue(ConfigureAntennaAudioScreen.s_DisableRadioButton.isSelected());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void indicatorsAreAppliedOnceThenClosedWithOK() throws Exception
	{
		// The screen is kept in a local because its Apply and OK buttons are instance fields,
		// while the slider and radio buttons are static.
		PUTIndicator screen = new PUTIndicator();
		JDialog dialog = TerminalConnection.open(screen);
		// +CIND: 5,4,1,...: volume 5 shows as the slider's top, 3; both units' lights on
		assertEquals(3, PUTIndicator.m_volumeSlider.getValue());
		assertTrue(PUTIndicator.m_outdoorEnable.isSelected() && PUTIndicator.m_indoorEnable.isSelected());
		PUTIndicator.m_volumeSlider.setValue(1);
		PUTIndicator.m_outdoorDisable.setSelected(true);
		PUTIndicatorOKListener ok = new PUTIndicatorOKListener(screen);
		// The event's source is the Apply button; once applied, the Apply button is expected to be
		// disabled.
		ok.actionPerformed(new ActionEvent(screen.m_applyButton, ActionEvent.ACTION_PERFORMED, "Apply"));
		assertFalse(screen.m_applyButton.isEnabled());
		// The command log is cleared here, so the emptiness check further down sees only what OK
		// sends.
		s_terminal.clearCommands();
		// nothing changed since Apply: OK only closes
		ok.actionPerformed(new ActionEvent(screen.m_okButton, ActionEvent.ACTION_PERFORMED, "OK"));
		TerminalConnection.closed(dialog);
		assertTrue(s_terminal.getCommands().isEmpty());

		dialog = TerminalConnection.open(new PUTIndicator());
		// The reopened screen reads volume 1 and the outdoor light off back from the terminal,
		// while the indoor light stays on.
		assertEquals(1, PUTIndicator.m_volumeSlider.getValue());
		assertTrue(PUTIndicator.m_outdoorDisable.isSelected() && PUTIndicator.m_indoorEnable.isSelected());
		dialog.dispose();
	}
}
