/*
 * Rejects an empty list name: finds etListName inside the given view, shows the cant_be_empty
 * error on it when blank, and returns false so the dialog stays open.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class MoveListNameValidator implements InputValidator {
	final CombineMenuListener listener;
	MoveListNameValidator(CombineMenuListener listener) {
		this.listener = listener;
	}
	@Override
	public boolean validate(View view) {
		boolean hasError = false;
		EditText newName = (EditText) view.findViewById(R.id.etListName);
		if (newName.length() == 0) {
			hasError = true;
			ErrorHelper.showError(newName, listener.activity.getString(R.string.cant_be_empty));	
		}
		return !hasError;
	}
}
