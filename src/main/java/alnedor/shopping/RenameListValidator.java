/*
 * Rejects an empty list name in the rename dialog by showing an error on the name field and
 * returning false; any non-empty text is accepted.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class RenameListValidator implements InputValidator {
	final ItemListActivity activity;

	RenameListValidator(ItemListActivity activity) {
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
