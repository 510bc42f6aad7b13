/*
 * Inserts one item into a given list on a background thread, then hides the activity's progress.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

class InsertItemsTask extends AsyncTask<Object, Object, Void> {
	final ItemActivity activity;

	InsertItemsTask(ItemActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Object... params) {
		int listId = (Integer) params[0];
		ShoppingItem item = (ShoppingItem) params[1];
		ContentResolver resolver = activity.getContentResolver();
		// params[0] must be an Integer list id and params[1] a ShoppingItem; list_id is put after
		// toContentValues, so it replaces any list_id the item's values carry.
		ContentValues values = item.toContentValues();
		values.put("list_id", listId);
		resolver.insert(ShoppingProvider.ITEMS_URI, values);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
	}
}
