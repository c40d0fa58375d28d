/*
 * Checkbox handler that copies the box state into desktopicon as Boolean.TRUE or Boolean.FALSE,
 * for I4jScript_Internal_10 to read. The fourth argument must be a non-null Boolean, because
 * booleanValue is called on it.
 */
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_5 extends Script
{

  private void eval(Context context, FormComponent component, FormEnvironment formEnvironment, Boolean boxIsChecked) throws Exception
  {
    if(boxIsChecked.booleanValue() == true )
    {
      context.setVariable("desktopicon", Boolean.TRUE);
    }
    else
    {
      context.setVariable("desktopicon", Boolean.FALSE);
    }
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    eval((Context)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (Boolean)args[3]);
    return null;
  }
}
