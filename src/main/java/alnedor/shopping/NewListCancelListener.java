/*
 * When the new-list dialog is cancelled, a list is still created, named "New list" and dated now,
 * through AddListTask.
 */
package alnedor.shopping;

import android.content.DialogInterface;

class NewListCancelListener implements DialogInterface.OnCancelListener {
	final ItemListActivity activity;

	NewListCancelListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		new AddListTask(activity).execute("New list", Long.toString(System.currentTimeMillis()));
	}
}
