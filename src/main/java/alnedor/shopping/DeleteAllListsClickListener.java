/*
 * Shows a deleting progress dialog and then starts a background task on the list screen when its
 * view is clicked.
 */
package alnedor.shopping;

import android.view.View;

class DeleteAllListsClickListener implements View.OnClickListener {
	final ItemListActivity activity;

	DeleteAllListsClickListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The progress dialog is up before the task starts.
		activity.showProgress(activity.getString(R.string.deleting));
		// Deletes every list, not only the current one.
		new DeleteAllListsTask(activity).execute();
	}
}
