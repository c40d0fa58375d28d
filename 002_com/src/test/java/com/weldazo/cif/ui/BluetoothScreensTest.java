package com.weldazo.cif.ui;

import com.weldazo.cif.MessageDialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.BluetoothConfigOKListener;
import com.weldazo.cif.event.ListDeviceListener;
import com.weldazo.cif.event.PairingOKListener;
import com.weldazo.cif.event.PairingRequestOKListener;
import com.weldazo.cif.event.PopupListener;
import com.weldazo.cif.event.TTPairingOKListener;
import com.weldazo.stub.TerminalStandIn;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Bluetooth screens against the terminal stand-in: the interface set-up, the device discovery with
 * its timer, pairing and unpairing from the device list, and the pairing requests a device sends.
 */
public class BluetoothScreensTest
{
	@Test(timeout = 120000)
	public void interfaceIsSetUpAndDevicesDiscoveredPairedAndUnpaired() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("Nera");
		JDialog dialog = TerminalConnection.open(new ConfigureBluetoothScreen());
		assertTrue(ConfigureBluetoothScreen.s_EnableRadioButton.isSelected());
		assertTrue(ConfigureBluetoothScreen.s_EnableDisButton.isSelected());
		assertEquals("Nera-BT", ConfigureBluetoothScreen.s_NameJTextField.getText());
		ConfigureBluetoothScreen.s_NameJTextField.setText("Field-BT");
		ConfigureBluetoothScreen.s_DisableDisButton.setSelected(true);
		ConfigureBluetoothScreen.s_PasswordField.setText("1234");
		new BluetoothConfigOKListener().actionPerformed(null);
		TerminalConnection.closed(dialog);
		assertTrue(terminal.getCommands().contains("AT_IBTIF=1,0,2,\"Field-BT\",\"1234\""));

		dialog = TerminalConnection.open(new ConfigureBluetoothScreen());
		assertEquals("Field-BT", ConfigureBluetoothScreen.s_NameJTextField.getText());
		assertTrue(ConfigureBluetoothScreen.s_DisableDisButton.isSelected());

		// List Devices starts the inquiry; the device list shows when its timer ends.
		Dialogs.message(dialog, new ListDeviceListener(), "List");
		JDialog devices = ownedDialog(dialog);
		JTable table = (JTable) MessageDialogs.find(devices, JTable.class);
		assertEquals(2, table.getRowCount());
		assertEquals("Not paired", table.getValueAt(0, 3));

		// Pair from the row's menu: no passkey is refused, then the device is paired.
		JMenuItem pair = popupItem(table, 0);
		assertTrue(pair.isEnabled());
		JDialog pairing = clickInThread(pair);
		String refusal = Dialogs.message(pairing, new PairingOKListener(), "OK");
		assertEquals("Passkey must be entered.", refusal);
		assertFalse(terminal.getCommands().toString().contains("AT_IBLTH="));
		PairingScreen.s_PasskeyField.setText("0000");
		new PairingOKListener().actionPerformed(null);
		TerminalConnection.closed(pairing);
		assertEquals("Paired", table.getValueAt(0, 3));
		assertTrue(terminal.getCommands().contains("AT_IBLTH=\"" + table.getValueAt(0, 1) + "\",1,\"0000\""));

		JMenuItem unpair = popupItem(table, 1);
		assertTrue(unpair.isEnabled());
		unpair.doClick();
		assertEquals("Not paired", table.getValueAt(0, 3));
		devices.dispose();
		dialog.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void pairingRequestsAreAccepted() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("AddValue");
		JDialog request = Dialogs.opened(sending(terminal, "_IBLTH: \"0011223344CC\",3,\"Headset\",4,1"));
		PairingRequestScreen.s_PasskeyField.setText("0000");
		Dialogs.message(request, new PairingRequestOKListener(), "OK");
		assertFalse(request.isShowing());
		assertTrue(terminal.getCommands().contains("AT_IBLTH=\"0011223344CC\",1,\"0000\""));
		terminal.stop();

		terminal = TerminalConnection.connect("TT");
		request = Dialogs.opened(sending(terminal, "_IBTPAIR: 2,0,\"Headset\",0011223344CC,1"));
		Dialogs.message(request, new TTPairingOKListener(), "OK");
		assertFalse(request.isShowing());
		assertTrue(terminal.getCommands().contains("AT_IBLTH=2,1"));
		terminal.stop();
	}

	/**
	 * @return a thread sending the report, whose handler opens its screen on a thread of its own
	 */
	private static Thread sending(final TerminalStandIn terminal, final String report)
	{
		return new Thread()
		{
			public void run()
			{
				terminal.sendUnsolicited(report);
			}
		};
	}

	/**
	 * Waits for a dialog owned by the given one to show.
	 */
	private static JDialog ownedDialog(JDialog owner) throws InterruptedException
	{
		while (true)
		{
			Window[] owned = owner.getOwnedWindows();
			for (int i = 0; i < owned.length; i++)
			{
				if (owned[i] instanceof JDialog && owned[i].isShowing())
				{
					return (JDialog) owned[i];
				}
			}
			Thread.sleep(100);
		}
	}


	/**
	 * Opens the row's menu as a right click does and returns its item (0 Pair, 1 Unpair).
	 */
	private static JMenuItem popupItem(JTable table, int item)
	{
		Rectangle cell = table.getCellRect(0, 0, true);
		MouseListener[] listeners = table.getMouseListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof PopupListener)
			{
				listeners[i].mousePressed(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 1, cell.y + 1, 1, true));
				((PopupListener) listeners[i]).pop.setVisible(false);
				return (JMenuItem) ((PopupListener) listeners[i]).pop.getComponent(item);
			}
		}
		return null;
	}

	/**
	 * Clicks the item on a thread of its own and returns the (modal) dialog it opens.
	 */
	private static JDialog clickInThread(final JMenuItem item) throws InterruptedException
	{
		return Dialogs.opened(new Thread()
		{
			public void run()
			{
				item.doClick();
			}
		});
	}
}
