/*
 * Install-time action that records version data for later steps and asks whether an installation
 * already registered in the target directory should be replaced. It always stores CURR_INST_VER
 * and FIRST_TIME. When a registration exists it also stores INST_DIR, PREV_INST_DIR and
 * PREV_INST_VER, which I4jScript_Internal_11 reads later. Declining returns false. Accepting
 * copies version data, may start a backup, and stores the user's data choice in the variable "0".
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

import javax.swing.JOptionPane;

public class I4jScript_Internal_1 extends Script
{

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    String latestVersion =  (String)context.getVariable("sys.version");
    context.setVariable("CURR_INST_VER",latestVersion);
		ApplicationInfo info = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
		String firstTime = "false";
		context.setVariable("FIRST_TIME",firstTime);
		// No application registered in the installation directory means a first install:
		// FIRST_TIME becomes "true" and no dialog is shown.
		if (info == null) 
		{
			firstTime = "true";
			context.setVariable("FIRST_TIME",firstTime);
			return true;
		}
		int deleteOld=-1;
		File installedVersionFilePath = info.getInstallationDirectory();
		String uninstPath = installedVersionFilePath.toString();
		uninstPath = uninstPath + File.separator;
		context.setVariable("INST_DIR",uninstPath);
		String displayVersion = info.getVersion();
		String options[] = {"Yes", "No"};
		context.setVariable("PREV_INST_DIR",uninstPath);
		context.setVariable("PREV_INST_VER",displayVersion);
		// CustomUtil.getVersion reduces both version strings to doubles so they can be compared.
		// The comparison only picks the dialog wording; all three branches offer the same Yes/No
		// options.
		double prevVer = CustomUtil.getVersion(displayVersion);
		double currVer = CustomUtil.getVersion(latestVersion);
		if (prevVer < currVer) {
			deleteOld = Util.showOptionDialog("A lower version of this software is already installed.\nDo You want to uninstall it?", options, JOptionPane.INFORMATION_MESSAGE);
		} else if (prevVer > currVer) {
			deleteOld = Util.showOptionDialog("A higher version of this software is already installed.\nDo You want to uninstall it?", options, JOptionPane.INFORMATION_MESSAGE); 
		}  else { 
			deleteOld = Util.showOptionDialog("A version of this software is already installed.\nDo You want to uninstall it?", options, JOptionPane.INFORMATION_MESSAGE);
		}

		// Index 0 is "Yes" in options; every other return value makes the method return false.
		if (deleteOld == 0) {
			CustomUtil.copyMMIVersions(uninstPath);
			CustomUtil.createVersionDir("C:\\ProgramData\\Inmarsat\\LaunchpadRegistry");

			// The answer is stored in variable "0" as "1" (retain data, after a backup is started)
			// or "0". Any other return leaves the variable unset, which I4jScript_Internal_11
			// handles like "0" because it restores only on "1".
			switch(Util.showOptionDialog("<HTML><B>Do you want to retain the current user data?</B><HTML>\r\n\r\n<HTML><B>YES</B><HTML>\u2013 Recommended for users with saved APN User/Password information.\r\nNote: For users with terminals that support 176 streaming the connection icon will NOT be automatically created.\r\nPlease refer to release notes and the user guide for information on how to manually create connection icons.\r\n\r\n<HTML><B>NO</B><HTML>\u2013 All user data is deleted and a new connection icon for 176 streaming will be created automatically for supported terminals.\r\nRecommended for users who do not use APN username and passwords.\r\n\r\nIf you require more information please contact your service provider.", options, JOptionPane.INFORMATION_MESSAGE)) {
			case 0:
				context.setVariable("0", "1");
				CustomUtil.initiateMMIBackup(uninstPath);
				break;
			case 1:
				context.setVariable("0", "0");
				break;
			default:
				break;
			}
			// The backup directory gets mode 700 whichever answer was given, and true lets the
			// installation continue.
			UnixFileSystem.setMode("700", new File("/Inmarsat/Backup"));
			return true;
		} else {
			return false;
		}
   
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}
