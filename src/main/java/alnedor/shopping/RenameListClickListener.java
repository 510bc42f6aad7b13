/*
 * Shows an updating message, reads the new name from the dialog's name field and passes it to
 * RenameListTask to write.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class RenameListClickListener implements View.OnClickListener {
	final ItemListActivity activity;

	RenameListClickListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress(activity.getString(R.string.updating_list));
		EditText etName = (EditText) v.findViewById(R.id.etListName);
		String newName = etName.getText().toString();
		new RenameListTask(activity).execute(newName);
	}
}
