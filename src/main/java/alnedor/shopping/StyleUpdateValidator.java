/*
 * Rejects an empty name when renaming a style by putting an error on the field. Only length zero
 * fails, so a name made only of spaces is accepted.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class StyleUpdateValidator implements InputValidator {

	final StyleListActivity activity;

	StyleUpdateValidator(StyleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean validate(View v) {
		boolean valid = true;
		EditText etStyleName = (EditText) v.findViewById(R.id.etListName);
		if (etStyleName.length() == 0) {
			valid = false;
			ErrorHelper.showError(etStyleName, activity.getString(R.string.cant_be_empty));
		}
		return valid;
	}
}
