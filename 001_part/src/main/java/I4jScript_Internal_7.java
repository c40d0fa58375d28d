/*
 * Screen condition that shows a warning and returns false when CustomUtil.verifyScreenResolution
 * fails, a case the message describes as a screen smaller than 800 x 600. Otherwise it returns
 * true.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_7 extends Script
{

  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception
  {
		if (!CustomUtil.verifyScreenResolution()) {
			Util.showWarningMessage("Screen Resolution is less than 800 x 600");
			return false;
		}
		return true;
   
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
  }
}
