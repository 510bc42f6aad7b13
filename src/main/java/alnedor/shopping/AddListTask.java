/*
 * Inserts a list row with the given name and date through the content resolver on a background
 * thread, then restarts loader 0 of the activity so the lists are reloaded.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

class AddListTask extends AsyncTask<String, Object, Void> {
	final ItemListActivity activity;

	AddListTask(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... params) {
		activity.position = 0;
		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("name", params[0]);
		values.put("date", params[1]);
		// params[0] must be the name and params[1] the date string; AddListTask is always started
		// with both.
		resolver.insert(ShoppingProvider.LISTS_URI, values);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.getSupportLoaderManager().restartLoader(0, null, activity);
	}
}
