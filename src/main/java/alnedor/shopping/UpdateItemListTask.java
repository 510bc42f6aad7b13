/*
 * Moves one item to another list on a background thread by setting list_id on the row with the
 * given _id, then notifies the activity's adapter.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

class UpdateItemListTask extends AsyncTask<Integer, Object, Void> {
	final ItemActivity activity;

	UpdateItemListTask(ItemActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		// params[0] is the target list id and params[1] the item id; swapping them would update
		// the wrong row.
		int listId = params[0];
		int itemId = params[1];
		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("list_id", listId);
		resolver.update(ShoppingProvider.ITEMS_URI, values, "_id=?", new String[] { Integer.toString(itemId) });
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();
	}
}
