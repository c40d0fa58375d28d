package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.event.PropertiesOKListener;
import com.weldazo.cif.service.DiagnosticReportHolder;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.TerminalConnector;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.stub.TerminalStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The terminal's properties and diagnostic report, opened from their menu classes in the main
 * window against the terminal stand-in of each family, as the terminal the program identified.
 */
public class TerminalReportsTest
{
	@BeforeClass
	public static void mainWindow() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				new LaunchPad();
			}
		});
	}

	@Test(timeout = 300000)
	public void diagnosticReportOfEachFamilyHoldsItsTerminalsValues() throws Exception
	{
		// family, then texts its report holds: its IMEI and its own part
		String[][] reports = {{"HNS", "356000100000011", "Ciphering Status:\t\t1"},
			{"TT", "356000200000022", "SMS Full Status:"},
			{"Nera", "356000300000033", "Auto_Start_With_External_Power:go_operational"}};
		for (int i = 0; i < reports.length; i++)
		{
			TerminalStandIn terminal = identified(reports[i][0]);
			JDialog dialog = TerminalConnection.open(new DiagnosticReportScreen());
			String report = DiagnosticReportHolder.getCurrentReportScreen().getTextArea().getText();
			assertTrue(report, report.contains(reports[i][1]) && report.contains(reports[i][2]));
			assertTrue(report, report.contains("Service Provider Name:\t\tSat Service Provider"));
			assertTrue(report, report.contains("NearestCity: Copenhagen"));
			press(DiagnosticReportHolder.getCurrentReportScreen().getCloseButton());
			assertFalse(dialog.isShowing());
			release(terminal);
		}
	}

	@Test(timeout = 120000)
	public void reportNamesTheSystemAndTheBatteryAsTheTerminalGivesIt() throws Exception
	{
		TerminalStandIn terminal = identified("TT");
		JDialog dialog = TerminalConnection.open(new DiagnosticReportScreen());
		String report = DiagnosticReportHolder.getCurrentReportScreen().getTextArea().getText();
		// an architecture getArch does not know leaves the system name alone; +CBC: 0,80 is level 80 on battery
		assertFalse(report, report.contains(System.getProperty("os.name") + " null"));
		assertTrue(report, report.contains("Battery Level:\t\t\t80\r\n\r\nCharging Status:\t\tThe UT is powered by the battery"));
		press(DiagnosticReportHolder.getCurrentReportScreen().getCloseButton());
		assertFalse(dialog.isShowing());
		release(terminal);
	}

	@Test(timeout = 120000)
	public void reportIsSavedToAFileAndPrintAndMailTakeTheSystemsWay() throws Exception
	{
		TerminalStandIn terminal = identified("AddValue");
		JDialog dialog = TerminalConnection.open(new DiagnosticReportScreen());
		final DiagnosticReportInterface screen = DiagnosticReportHolder.getCurrentReportScreen();
		String report = screen.getTextArea().getText();
		// AddValue's report has no operation class
		assertTrue(report.contains("356000400000044") && !report.contains("Operation class"));

		final File file = new File(System.getProperty("java.io.tmpdir"), "report" + System.nanoTime());
		final JDialog chooser = TerminalConnection.showingDialog(dialog, new Thread()
		{
			public void run()
			{
				press(screen.getSaveButton());
			}
		});
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				JFileChooser fileChooser = (JFileChooser) chooser.getContentPane().getComponent(0);
				// the user picks the text files' filter: the name gets its extension
				fileChooser.setFileFilter(fileChooser.getChoosableFileFilters()[1]);
				fileChooser.setSelectedFile(file);
				fileChooser.approveSelection();
			}
		});
		File saved = new File(file.getPath() + ".txt");
		// the listener writes after the chooser closes
		for (int i = 0; i < 100 && saved.length() < report.length(); i++)
		{
			Thread.sleep(50);
		}
		assertEquals(report, new String(Files.readAllBytes(saved.toPath())));
		saved.delete();

		if (PrinterJob.lookupPrintServices().length == 0)
		{
			// no printer here: the system's print dialog says so and nothing prints
			assertEquals("No print service found.",
				MessageDialogs.press(new DiagnosticReportListener(), click(screen.getPrintButton())));
		}
		// no mail program here: the report is not dropped silently
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MAIL))
		{
			assertEquals("No e-mail program was found on this computer.",
				MessageDialogs.press(new DiagnosticReportListener(), click(screen.getEmailButton())));
		}
		press(screen.getCloseButton());
		assertFalse(dialog.isShowing());
		release(terminal);
	}

	@Test(timeout = 120000)
	public void propertiesShowTheIdentifiedTerminal() throws Exception
	{
		TerminalStandIn terminal = identified("TT");
		JDialog dialog = TerminalConnection.open(new PropertiesScreen());
		String texts = texts(dialog);
		assertTrue(texts, texts.contains("|TT|") && texts.contains("|1.12|") && texts.contains("|TT BGAN UT|"));
		assertTrue(texts, texts.contains("|356000200000022|") && texts.contains("|901112200000022|")
			&& texts.contains("|+870772200022|"));
		new PropertiesOKListener().actionPerformed(null);
		assertFalse(dialog.isShowing());
		release(terminal);
	}

	/**
	 * Connects to a stand-in of the family and identifies it as the program does on connecting.
	 */
	private static TerminalStandIn identified(String family) throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect(family);
		assertTrue(new TerminalConnector().matchProfile(null));
		return terminal;
	}

	/**
	 * Closes the link as the program does before it drops a terminal on purpose.
	 */
	private static void release(TerminalStandIn terminal)
	{
		StartupManager.setConnectionAvailable(false);
		InterfaceManager.getInstance().closeConnection();
		terminal.stop();
	}

	private static void press(JButton button)
	{
		new DiagnosticReportListener().actionPerformed(click(button));
	}

	private static ActionEvent click(JButton button)
	{
		return new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getText());
	}

	/**
	 * @return the texts of the labels in the container, each between bars
	 */
	private static String texts(Container container)
	{
		StringBuffer texts = new StringBuffer("|");
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof JLabel)
			{
				texts.append(((JLabel) components[i]).getText()).append('|');
			}
			else if (components[i] instanceof Container)
			{
				texts.append(texts((Container) components[i]));
			}
		}
		return texts.toString();
	}
}
