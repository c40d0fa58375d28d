/*
 * Installer-side copy of the I4jScript_Internal_12 guard. It fails on the screen check, then
 * re-tests the port after each OK until the port is free or the user cancels.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JOptionPane;

public class I4jScript_Internal_8 extends Script
{

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
		if (!CustomUtil.verifyScreenResolution()) {
			Util.showWarningMessage("Screen Resolution is less than 800 x 600");
			return false;
		}
		int choice = 0;
		String[] options = { "OK", "Cancel" };
		String message = "Setup has detected that BGAN LaunchPad is currently running.\nPlease close all instances of it now, then click OK to continue, or Cancel to exit";
		DetectLaunchPadRunning dlpr = new DetectLaunchPadRunning();
		boolean result = dlpr.evaluateRule();

		// With choice starting at 0, a free port skips the loop and returns true. Cancel, or any
		// other non-zero answer, returns false.
		while (result)
		{
			choice = Util.showOptionDialog(message, options, JOptionPane.WARNING_MESSAGE);
			result = dlpr.evaluateRule();
			if (choice != 0)
				break;
		}
		if (choice != 0)
		{
			return false;
		}
		return true;
    
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}
