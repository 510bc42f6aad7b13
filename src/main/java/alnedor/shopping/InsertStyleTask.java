/*
 * Inserts one style row off the UI thread. Back on the UI thread it refreshes the style list and
 * closes the progress dialog that the caller opened. Only the first string argument is used.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

class InsertStyleTask extends AsyncTask<String, Void, Void> {

	final StyleListActivity activity;

	InsertStyleTask(StyleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... styleName) {
		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("name", styleName[0]);
		resolver.insert(ShoppingProvider.STYLES_URI, values);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();
		activity.dismissProgress();
	}
}
