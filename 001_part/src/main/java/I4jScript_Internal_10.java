/*
 * Condition script that returns the boolean variable desktopicon. I4jScript_Internal_3 sets it to
 * true and I4jScript_Internal_5 updates it from a checkbox.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script
{

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
		return context.getBooleanVariable("desktopicon");
   
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
  }
}
