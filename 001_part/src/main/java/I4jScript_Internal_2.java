/*
 * Screen script with an empty body. evaluate casts its three arguments to the installer context,
 * screen and form environment, calls eval and returns null.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_2 extends Script
{

  private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception
  {
    // do nothing
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
    return null;
  }
}
