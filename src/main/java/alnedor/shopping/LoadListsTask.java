/*
 * Queries the detail view of the lists provider in the background. On the UI thread it then hands
 * the cursor to the picker's adapter, notifies the load listener and closes the progress dialog.
 */
package alnedor.shopping;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

class LoadListsTask extends AsyncTask<Void, Void, Void> {

	final ListPickerDialog dialog;
	/**
	 * Carries the cursor from the background step to onPostExecute.
	 */
	Cursor cursor;

	LoadListsTask(ListPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected Void doInBackground(Void... params) {
		cursor = dialog.getContext().getContentResolver()
				.query(Uri.withAppendedPath(ShoppingProvider.LISTS_URI, "detail"), new String[] { "_id", "name", "date" },
						null, null, null);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// hand the loaded cursor to the adapter
		dialog.adapter.swapCursor(cursor);
		if (dialog.loadListener != null)
			dialog.loadListener.onListLoaded(dialog, cursor);
		dialog.dismissProgress();
	}
}
