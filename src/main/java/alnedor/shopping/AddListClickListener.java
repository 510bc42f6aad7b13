/*
 * Handles the confirm click of the add-list dialog: it reads the typed name, shows a progress
 * message and hands the insert to AddListTask.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class AddListClickListener implements View.OnClickListener {
	final ItemListActivity activity;

	AddListClickListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText etName = (EditText) v.findViewById(R.id.etListName);
		String name = etName.getText().toString();
		activity.showProgress(activity.getString(R.string.adding_new_list));
		// Both arguments are strings because AddListTask takes String params, and the timestamp
		// becomes the new list's date.
		new AddListTask(activity).execute(name, Long.toString(System.currentTimeMillis()));
	}
}
