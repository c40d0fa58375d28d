/*
 * Screen script that sets desktopicon to true. This is the default that I4jScript_Internal_5 may
 * change and I4jScript_Internal_10 reads.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_3 extends Script
{

  private void eval(InstallerContext context, InstallerScreen screen) throws Exception
  {
	  context.setVariable("desktopicon",true);
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    eval((InstallerContext)args[0], (InstallerScreen)args[1]);
    return null;
  }
}
