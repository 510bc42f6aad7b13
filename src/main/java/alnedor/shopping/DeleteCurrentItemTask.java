/*
 * Deletes the item on the pager's current page: it stores the page index on the activity, reads
 * that row's _id from the adapter cursor, deletes the item by its id URI and then notifies the
 * adapter.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

class DeleteCurrentItemTask extends AsyncTask<Void, Object, Void> {
	final ItemActivity activity;

	DeleteCurrentItemTask(ItemActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.position = activity.pager.getCurrentItem();
		Cursor cursor = activity.adapter.getCursor();
		cursor.moveToPosition(activity.position);
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		ContentResolver resolver = activity.getContentResolver();
		Uri uri = Uri.withAppendedPath(ShoppingProvider.ITEMS_URI, Integer.toString(id));
		resolver.delete(uri, null, null);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();
	}
}
