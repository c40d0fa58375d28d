package com.weldazo.startup.service;

import com.weldazo.cif.MessageDialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.security.service.SecurityManager;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Corporate edition's login through its dialog, for a user profile whose passwords are held
 * in their stored form. Needs a display (Xvfb).
 */
public class CorporateLoginHandlerTest
{
	private static final File PROFILE = new File("com/weldazo/userprofiles/Tester.xml");

	private static final File SESSION = new File("com/mmi/configfiles/UserSession.conf");

	private byte[] m_session;

	@Before
	public void keepSession() throws Exception
	{
		m_session = Files.readAllBytes(SESSION.toPath());
	}

	/**
	 * Leaves the session's user and the profiles as they were for the tests that follow.
	 */
	@After
	public void restore() throws Exception
	{
		PROFILE.delete();
		new File("com/mmi/configfiles/StoredPasswords.properties").delete();
		Files.write(SESSION.toPath(), m_session);
	}

	@Test(timeout = 60000)
	public void rightPasswordLogsInAndARememberedOneIsUsed() throws Exception
	{
		SecurityManager sm = SecurityManager.getSecurityManager();
		FileWriter profile = new FileWriter(PROFILE);
		profile.write("<user-profile><password>" + sm.getStoredPassword("secret") + "</password><admin-password>"
			+ sm.getStoredPassword("admin") + "</admin-password><setting>PMAX</setting></user-profile>");
		profile.close();
		JDialog dialog = login();
		submit(dialog, "Tester", "wrong", true);
		assertTrue(dialog.isShowing());
		submit(dialog, null, "secret", true);
		TerminalConnection.closed(dialog);
		assertEquals("Tester", sm.getSessionInfo().getUserID());
		assertEquals("PMAX", UserAccess.getAccessLevel());
		assertEquals(sm.getStoredPassword("secret"), new CorporateLoginHandler().getPassword("Tester"));
		// the remembered password is filled in and accepted; untick forgets it
		dialog = login();
		submit(dialog, null, null, false);
		TerminalConnection.closed(dialog);
		assertNull(new CorporateLoginHandler().getPassword("Tester"));
		assertTrue(new CorporateLoginHandler().authenticate("Tester", "admin", true));
		// an unknown user is refused with a message
		final boolean[] accepted = {true};
		Thread unknown = new Thread()
		{
			public void run()
			{
				accepted[0] = new CorporateLoginHandler().authenticate("Nobody", "secret", true);
			}
		};
		final JDialog message = TerminalConnection.showingDialog(null, unknown);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				message.dispose();
			}
		});
		unknown.join();
		assertFalse(accepted[0]);
	}

	private static JDialog login() throws InterruptedException
	{
		return TerminalConnection.showingDialog(null, new Thread()
		{
			public void run()
			{
				new CorporateLoginHandler().login();
			}
		});
	}

	/**
	 * Chooses the user (null: as shown), types the password (null: as filled in), sets the
	 * remember box and presses OK.
	 */
	private static void submit(final JDialog dialog, final String user, final String password, final boolean remember) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				if (user != null)
					{
					((JComboBox) MessageDialogs.find(dialog, JComboBox.class)).setSelectedItem(user);
					}
				if (password != null)
					{
					((JPasswordField) MessageDialogs.find(dialog, JPasswordField.class)).setText(password);
					}
				((JCheckBox) MessageDialogs.find(dialog, JCheckBox.class)).setSelected(remember);
				dialog.getRootPane().getDefaultButton().doClick();
			}
		});
	}
}
