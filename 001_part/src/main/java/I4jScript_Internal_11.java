/*
 * Post-install action that fills an InstallerInfo with this installation's details, passes it to
 * UpdateConfigInfo and UpdateMMIVersion, and writes a registry under a fixed directory. On an
 * upgrade where the user chose to keep data, it also restores the backup. It relies on variables
 * that I4jScript_Internal_1 set earlier: CURR_INST_VER, FIRST_TIME, PREV_INST_DIR, PREV_INST_VER
 * and "0". Finally it widens file permissions, removes the backup directory and returns true
 * unless an exception is thrown.
 */
import com.install4j.api.ApplicationRegistry;
import com.install4j.api.ApplicationRegistry.ApplicationInfo;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.unix.UnixFileSystem;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_11 extends Script
{

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
		ApplicationInfo info = null;
		// An application must be registered for the installation directory, since info is used
		// without a null check.
		info = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
		File installedVersionFilePath = info.getInstallationDirectory();
		String uninstPath = installedVersionFilePath.toString();
		uninstPath = uninstPath + File.separator;
		String backOptn = (String) context.getVariable("0");
		InstallerInfo installInfo = new InstallerInfo();
		// The edition number comes from "${installer:sys.version}", the same value
		// I4jScript_Internal_6 maps to Personal (0) or Corporate. FIRST_TIME must be set, because
		// equalsIgnoreCase is called on it.
		Integer instType = (Integer) context.getVariable("${installer:sys.version}");
		String curVer = (String) context.getVariable("CURR_INST_VER");
		String firstTime = (String) context.getVariable("FIRST_TIME");
		String fullName = context.getCompilerVariable("sys.fullName");

		String updateMMIVal = context.getCompilerVariable("DATE_OF_RELEASE");
		installInfo.setLPVersion(curVer);
		installInfo.setInstallationPath(uninstPath);
		installInfo.setInstallationType(instType);
		installInfo.setInstallerLocale(context.getLanguageId());
		installInfo.setProductName(fullName);
		installInfo.setIsBaseInstaller(0);

		UpdateConfigInfo uci = null;
		UpdateMMIVersion updateMMIVer = null;
		// A first install has no predecessor, so the previous version is recorded as "0.0.0" and
		// the previous path as the marker "firsttime".
		if (firstTime.equalsIgnoreCase("true")) {
			installInfo.setPrevVersion("0.0.0");
			installInfo.setPrevInstallationPath("firsttime");
			installInfo.setInstallationFirstTime(true);
		} else {
			installInfo.setInstallationFirstTime(false);
			String prevDir = (String) context.getVariable("PREV_INST_DIR");
			String dispPrevVer = (String) context.getVariable("PREV_INST_VER");
			installInfo.setPrevVersion(dispPrevVer);
			installInfo.setPrevInstallationPath(prevDir);
		}

		installInfo.setDateOfRelease(updateMMIVal);

		// UpdateConfigInfo and the registry receive installInfo before the data-retained flag is
		// set below; only UpdateMMIVersion sees that flag.
		uci = new UpdateConfigInfo();
		if (uci != null) {
			uci.update(installInfo);
		}
		CustomUtil.createVersionDir("/Inmarsat/LaunchpadRegistry");
		CustomUtil.createLaunchpadRegistry("/Inmarsat/LaunchpadRegistry", installInfo);
		if (!firstTime.equalsIgnoreCase("true")) {
			// Restoring happens only on an upgrade where I4jScript_Internal_1 stored "1" in
			// variable "0".
			if ("1".equalsIgnoreCase(backOptn)) {
				installInfo.setDataRetained(true);
				CustomUtil.restoreMMIBackup(uninstPath);
				CustomUtil.restoreMMIVersions(uninstPath);
			} else {
				installInfo.setDataRetained(false);
			}
		}
		Util.logInfo(null, "********B4 Update MMI *********");
        // The installer file's length in bytes is passed to UpdateMMIVersion along with
        // installInfo.
        long size = context.getInstallerFile().length();

		updateMMIVer = new UpdateMMIVersion();
		updateMMIVer.update(installInfo, size);
        	Util.logInfo(null, "********After update MMI - size= " + size + "*********");


		File copyFile = new File(uninstPath + File.separator + "com");
		File instD = new File(uninstPath);
		File registryF = new File("/Inmarsat/LaunchpadRegistry");
		File softwareF = new File("/Inmarsat/Software");
		UnixFileSystem.setMode("777", copyFile);
		UnixFileSystem.setMode("755", registryF);
		UnixFileSystem.setMode("777", instD);
		UnixFileSystem.setMode("755", softwareF);
		// Runtime.exec starts each chmod process without waiting for it, so these may still be
		// running when the method returns.
		Runtime.getRuntime().exec(new String[] {"chmod", "-R", "777", uninstPath});
		Runtime.getRuntime().exec("chmod u+s /usr/sbin/pppd");
		// The backup directory is deleted whether or not a restore took place.
		CustomUtil.deleteFile(new File("/Inmarsat/Backup"));
		return true;
	}

	protected Object evaluate(Object[] args) throws Exception
	{
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
	}
  }
