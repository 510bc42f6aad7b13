/*
 * Passes the dialog only when its name field is not empty; otherwise it shows the cant_be_empty
 * error on the field. A name of only spaces passes, because its length is above zero.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class NewKindNameValidator implements InputValidator
{
	final KindListActivity activity;
	
	NewKindNameValidator(KindListActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean validate(View dialogView)
	{
		EditText etListName = (EditText)dialogView.findViewById(R.id.etListName);
		boolean ok = true;
		 
		if (etListName.length()== 0)
		{
			ErrorHelper.showError(etListName, activity.getString(R.string.cant_be_empty));
			ok = false;
		}
		return ok;
	}
}
