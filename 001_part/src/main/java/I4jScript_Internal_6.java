/*
 * Screen script that stores the installation directory in INST_DIR and sets EDITION from
 * "${installer:sys.version}": 0 gives "Personal" and any other value "Corporate". The variable
 * must hold a non-null Integer for the cast and unboxing to succeed. The script always returns
 * true.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_6 extends Script
{

  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception
  {
    context.setVariable("INST_DIR",context.getInstallationDirectory().toString());
	    if (((Integer)context.getVariable("${installer:sys.version}")).intValue() == 0) {
		context.setVariable("EDITION", "Personal");
	    } else {
	    	 context.setVariable("EDITION", "Corporate");
	    }
    return true;
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
  }
}
