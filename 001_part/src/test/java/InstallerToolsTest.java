/*
 * Exercises the installer helpers through their public static calls against temporary folders and
 * the working directory, where names such as C:\ProgramData\... become plain files with
 * backslashes in their names. The write, read and load helpers are package-level so that
 * InstallerScriptsTest and UpdateMMIVersionTest share them. Backup tests need their initiate call
 * to run before the matching restore, because the restore reads the copies the initiate call
 * leaves in the working directory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The installer tools' jobs: version comparison, retained-file backup and restore, the registry
 * ini and the SysConfig update. The working directory is target/test-work, where the C:\... names
 * land.
 */
public class InstallerToolsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void write(File file, String text) throws IOException
	{
		// Creates missing parent folders so that callers can name nested paths such as
		// com/mmi/configfiles/Apn.ini in an empty temporary folder.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(File file) throws IOException
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	static Properties load(File file) throws IOException
	{
		Properties properties = new Properties();
		// The stream is closed even when parsing fails, so a later write to the same file is not
		// blocked on platforms that lock open files.
		try (FileInputStream in = new FileInputStream(file))
		{
			properties.load(in);
		}
		return properties;
	}

	@Test
	public void versionsCompareByTheirDigits()
	{
		assertTrue(CustomUtil.getVersion("3.9.2") > CustomUtil.getVersion("3.9.0"));
		// Worked example: the digits of 3.9.2T3 are joined into 3, 9, 2, 3, giving 3923.0; the
		// delta of 0 requires an exact match.
		assertEquals(3923.0, CustomUtil.getVersion("3.9.2T3"), 0);
	}

	/**
	 * Every retained file is restored, StoredPasswords.properties included, and a file missing from
	 * the old installation leaves the newly shipped one as it is.
	 */
	@Test
	public void retainedFilesAreBackedUpAndRestored() throws IOException
	{
		// Backups from an earlier run stay in the shared working directory. A stale Apn.ini copy
		// would be restored over the shipped one and break the check that a file missing from the
		// old installation keeps the new file.
		for (File file : new File(".").listFiles())
		{
			if (file.getName().startsWith("C:\\ProgramData\\Inmarsat\\Backup\\"))
			{
				file.delete();
			}
		}
		String[] paths = { "com/mmi/configfiles/Apn.ini", "com/mmi/configfiles/UserSession.conf",
				"com/mmi/configfiles/ConfigProperty.properties", "com/mmi/configfiles/SCAList.properties",
				"com/mmi/userprofiles/Admin.xml", "com/mmi/configfiles/StoredPasswords.properties" };
		File oldDir = tmp.newFolder("old");
		File newDir = tmp.newFolder("new");
		for (String path : paths)
		{
			// Apn.ini is left out of the old installation on purpose, so its expected result is
			// "shipped" while every other path expects "user data".
			if (!path.endsWith("Apn.ini"))
			{
				write(new File(oldDir, path), "user data");
			}
			write(new File(newDir, path), "shipped");
		}
		// Both directories are passed with a trailing separator, and the backup must run before
		// the restore.
		CustomUtil.initiateMMIBackup(oldDir + File.separator);
		CustomUtil.restoreMMIBackup(newDir + File.separator);
		for (String path : paths)
		{
			assertEquals(path, path.endsWith("Apn.ini") ? "shipped" : "user data", read(new File(newDir, path)));
		}
	}

	@Test
	public void fbBackupRestoresStoredPasswords() throws IOException
	{
		String path = "com/mmi/config/StoredPasswords.properties";
		File oldDir = tmp.newFolder("old");
		File newDir = tmp.newFolder("new");
		write(new File(oldDir, path), "user data");
		write(new File(newDir, path), "shipped");
		CustomUtil.initiateFBBackup(oldDir + File.separator);
		CustomUtil.restoreFBBackup(newDir + File.separator);
		assertEquals("user data", read(new File(newDir, path)));
	}

	/**
	 * A restore of MMIVersions.xml whose copy fails (here the new installation has no configfiles
	 * folder) keeps the backup.
	 */
	@Test
	public void failedMMIVersionsRestoreKeepsTheBackup() throws IOException
	{
		File oldDir = tmp.newFolder("old");
		File newDir = tmp.newFolder("new");
		write(new File(oldDir, UpdateConstants.MMI_VERSIONS_XML), "<version-info/>");
		// Only newDir lacks the configfiles folder, so the restore's copy fails, and the assertion
		// reads the backup copy in the working directory.
		CustomUtil.copyMMIVersions(oldDir + File.separator);
		CustomUtil.restoreMMIVersions(newDir + File.separator);
		assertEquals("<version-info/>", read(new File("C:\\ProgramData\\Inmarsat\\MMIVersions.xml")));
	}

	@Test
	public void registryIniIsWritten() throws IOException
	{
		InstallerInfo info = new InstallerInfo();
		info.setLPVersion("3.9.2");
		info.setDateOfRelease("29-May-2009");
		info.setInstallationPath("/opt/LaunchPad/");
		File registry = tmp.newFolder("LaunchpadRegistry");
		CustomUtil.createLaunchpadRegistry(registry.getPath(), info);
		// The second call checks that writing the registry again replaces the ini file rather than
		// appending to it, so the count below stays at 5.
		CustomUtil.createLaunchpadRegistry(registry.getPath(), info);
		Properties properties = load(new File(registry, "MMI_registry.ini"));
		assertEquals(5, properties.size());
		assertEquals("3.9.2", properties.getProperty("LaunchpadVersion"));
		assertEquals("/opt/LaunchPad/", properties.getProperty("InstallationPath"));
		assertEquals("Install4j", properties.getProperty("Installer"));
		assertTrue(properties.getProperty("UninstallerPath").endsWith("uninstall.exe"));
	}

	/**
	 * The five entries are added under digested names with encoded values, other entries stay; the
	 * installation path is given without a trailing separator, as UpdateConfigInfo.main does.
	 */
	@Test
	public void sysConfigGetsTheFiveEncodedEntries() throws IOException
	{
		File dir = tmp.newFolder("LaunchPad");
		File sysConfig = new File(dir, "com/mmi/configfiles/SysConfig.conf");
		write(sysConfig, "other=1\n");
		InstallerInfo info = new InstallerInfo();
		info.setLPVersion("3.9.2T1");
		info.setInstallationPath(dir.getPath());
		info.setInstallationType(1);
		info.setInstallerLocale("en");
		info.setProductName("LaunchPad");
		new UpdateConfigInfo().update(info);
		Properties properties = load(sysConfig);
		// Worked number: the one existing entry, other, plus the five added entries gives 6.
		assertEquals(6, properties.size());
		assertEquals("1", properties.getProperty("other"));
		for (String key : SecurityResourceManager.m_arrStrKeys)
		{
			String digest = new String(new PasswordEncryptor().encrypt(key.toCharArray()));
			// A SHA digest is 20 bytes, and each byte becomes two hex characters, giving 40.
			assertEquals(40, digest.length());
			// Encrypt's own digest gives the same key
			assertEquals(digest, Encrypt.getMessageDigest(key));
			// Each added value is checked only for its leading "!", not for its decoded content.
			assertTrue(key, properties.getProperty(digest).startsWith("!"));
		}
	}
}
