/*
 * Deletes every row under the lists URI on a background thread, then tells the activity's adapter
 * that its data changed.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.os.AsyncTask;

class DeleteAllListsTask extends AsyncTask<Void, Object, Void> {
	final ItemListActivity activity;

	DeleteAllListsTask(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ContentResolver resolver = activity.getContentResolver();
		// A null selection with null arguments matches all rows.
		resolver.delete(ShoppingProvider.LISTS_URI, null, null);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();
	}
}
