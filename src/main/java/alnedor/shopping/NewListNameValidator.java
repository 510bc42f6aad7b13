/*
 * Accepts the new-list dialog input only if the name field holds at least one character; otherwise
 * it shows an error on the field and returns false.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class NewListNameValidator implements InputValidator {
	final ItemListActivity activity;

	NewListNameValidator(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean validate(View view) {
		EditText etName = (EditText) view.findViewById(R.id.etListName);
		if (etName.length() == 0) {
			ErrorHelper.showError(etName, activity.getString(R.string.cant_be_empty));
			return false;
		}
		return true;
	}
}
