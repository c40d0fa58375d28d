/*
 * Builds a LaunchPad installation in a temporary folder and runs UpdateMMIVersion.update on it
 * with version 3.9.2 over 3.9.0. It then reads MMIVersions.xml back through UpdateResourceManager
 * and checks the rollback flag. The @Before method seeds LPROLLBACKSTATUS=true, so a "false"
 * result shows that the update reset it, while "true" shows that the update left the file
 * untouched. Each test writes its starting MMIVersions.xml before calling update.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * MMIVersions.xml after a fresh install, an upgrade from the old format and an upgrade in the new
 * format, and the rollback status reset after each.
 */
public class UpdateMMIVersionTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dir;

	private File xml;

	@Before
	public void installDir() throws IOException
	{
		dir = tmp.newFolder("LaunchPad");
		xml = new File(dir, UpdateConstants.MMI_VERSIONS_XML);
		// The parent folders of MMIVersions.xml must exist, because the tests write the file
		// directly and UpdateResourceManager.write does not create folders.
		xml.getParentFile().mkdirs();
		InstallerToolsTest.write(new File(dir, "com/RollbackStatus.properties"), "LPROLLBACKSTATUS=true\n");
	}

	/**
	 * The firstTime flag decides two things: whether this is a fresh install and, inversely,
	 * whether user data is retained. An upgrade therefore always runs with data retained.
	 */
	private void update(boolean firstTime)
	{
		InstallerInfo info = new InstallerInfo();
		info.setLPVersion("3.9.2");
		info.setPrevVersion("3.9.0");
		info.setDateOfRelease("29-May-2009");
		info.setInstallationPath(dir + File.separator);
		info.setPrevInstallationPath(dir + File.separator);
		info.setProductName("LaunchPad");
		info.setInstallationFirstTime(firstTime);
		info.setDataRetained(!firstTime);
		// The release size of 4096 is the value the fresh-install test expects to see as the
		// current install's release size.
		new UpdateMMIVersion().update(info, 4096);
	}

	private ComponentBO component(String swType)
	{
		// Rereads the file on every call, so each assertion sees what is on disk; it returns null
		// when no component has the given software type.
		for (Object bo : new UpdateResourceManager().readVersionDetail(xml.getPath()))
		{
			if (((ComponentBO) bo).getSoftwareType().equals(swType))
			{
				return (ComponentBO) bo;
			}
		}
		return null;
	}

	private String rollbackStatus() throws IOException
	{
		return InstallerToolsTest.load(new File(dir, "com/RollbackStatus.properties")).getProperty("LPROLLBACKSTATUS");
	}

	@Test
	public void freshInstallWritesLaunchPadInTheUserLanguage() throws IOException
	{
		String language = System.getProperty("user.language");
		// Forces the language to zh, which the update maps to "Chinese". The finally block
		// restores the original value so that later tests in the same JVM are not affected.
		System.setProperty("user.language", "zh");
		try
		{
			update(true);
		}
		finally
		{
			System.setProperty("user.language", language);
		}
		ComponentBO launchPad = component("LaunchPad");
		assertEquals("3.9.2", launchPad.getCurrentInstallInfo().getVersionNumber());
		assertEquals(4096, launchPad.getCurrentInstallInfo().getReleaseSize());
		assertEquals("Chinese", launchPad.getLanguage());
		// A fresh install writes an empty next-install element, which readVersionDetail returns as
		// null because it has no version number.
		assertNull(launchPad.getNextInstallInfo());
		assertEquals("false", rollbackStatus());
	}

	/**
	 * The unreadable TerminalSoftware entry (empty release size) is dropped, LaunchPad moves on a
	 * version, TCP-PEP is kept, and the rollback status is reset.
	 */
	@Test
	public void oldFormatUpgradeMovesLaunchPadOn() throws IOException
	{
		// Holds the fields shared by every old-format entry; each component then adds its own
		// version number and release size.
		String install = "<installer-path/><is-installed>true</is-installed><is-downloaded>false</is-downloaded>"
				+ "<prerequisite-version/><require-reboot>false</require-reboot><software-name/><release-desc/>";
		InstallerToolsTest.write(xml, "<version-info><components>"
				+ "<component><component-name>TerminalSoftware</component-name><current-install>" + install
				+ "<version-number>1.0</version-number><release-size></release-size></current-install></component>"
				+ "<component><component-name>LaunchPad</component-name><current-install>" + install
				+ "<version-number>3.9.0</version-number><release-size>1000</release-size></current-install></component>"
				+ "<component><component-name>TCP-PEP</component-name><current-install>" + install
				+ "<version-number>2.0</version-number><release-size>5</release-size></current-install></component>"
				+ "</components></version-info>");
		update(false);
		// Worked number: three old entries minus TerminalSoftware, whose release size is empty,
		// leaves 2.
		assertEquals(2, new UpdateResourceManager().readVersionDetail(xml.getPath()).size());
		assertEquals("3.9.2", component("LaunchPad").getCurrentInstallInfo().getVersionNumber());
		assertEquals("3.9.0", component("LaunchPad").getPreviousInstallInfo().getVersionNumber());
		assertEquals("2.0", component("TCP-PEP").getCurrentInstallInfo().getVersionNumber());
		assertEquals("false", rollbackStatus());
	}

	/**
	 * LaunchPad moves on a version and only its is-installed flag is written: TCP-PEP, listed after
	 * it, keeps its own.
	 */
	@Test
	public void newFormatUpgradeMovesLaunchPadOnly() throws IOException
	{
		List components = Arrays.asList(
				new ComponentBO("LaunchPad", "Linux", "Neutral", "English", 0, new InstallInfo("LaunchPad", "3.9.0",
						"07-May-2009", "", 1000, "0.0.0", true, true, true, 0, "", "", false), null, null),
				new ComponentBO("TCP-PEP", "Linux", "Neutral", "English", 0, new InstallInfo("TCP-PEP", "2.0",
						"", "", 5, "", false, false, false, 0, "", "", false), null, null));
		// Writes the new-format file first, so that the update takes the new-format path and not
		// the old-format conversion.
		new UpdateResourceManager().updateVersionDetail(components, xml.getPath());
		update(false);
		assertEquals("3.9.2", component("LaunchPad").getCurrentInstallInfo().getVersionNumber());
		assertEquals("3.9.0", component("LaunchPad").getPreviousInstallInfo().getVersionNumber());
		// TCP-PEP started with is-installed false, so the value must still be false after
		// LaunchPad's flag is written.
		assertFalse(component("TCP-PEP").getCurrentInstallInfo().isInstalled());
		assertEquals("false", rollbackStatus());
	}

	/**
	 * A new-format file without a LaunchPad entry is kept as it is, rollback status included.
	 */
	@Test
	public void newFormatUpgradeWithoutLaunchPadKeepsTheFile() throws IOException
	{
		new UpdateResourceManager().updateVersionDetail(Arrays.asList(new ComponentBO("TCP-PEP", "Linux", "Neutral",
				"English", 0, new InstallInfo("TCP-PEP", "2.0", "", "", 5, "", false, false, false, 0, "", "", false), null,
				null)), xml.getPath());
		update(false);
		assertEquals("2.0", component("TCP-PEP").getCurrentInstallInfo().getVersionNumber());
		// The value "true" is the one seeded by installDir, which shows that the update did not
		// reset the rollback status when LaunchPad was missing.
		assertEquals("true", rollbackStatus());
	}
}
