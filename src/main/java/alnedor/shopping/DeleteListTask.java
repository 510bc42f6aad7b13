/*
 * Deletes the list on the current pager page together with its items: the page index picks the
 * cursor row, and that row's _id first filters the item delete and then names the list URI to
 * delete.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

class DeleteListTask extends AsyncTask<Void, Object, Void> {
	final ItemListActivity activity;

	DeleteListTask(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Stored on the activity, where AddListTask and CombineItemsTask also read or write
		// position.
		activity.position = activity.listPager.getCurrentItem();
		Cursor c = activity.adapter.getCursor();
		c.moveToPosition(activity.position);
		int id = c.getInt(c.getColumnIndex("_id"));
		ContentResolver resolver = activity.getContentResolver();
		// remove the list's items before the list itself
		resolver.delete(ShoppingProvider.ITEMS_URI, "list_id=?", new String[] { Integer.toString(id) });
		Uri uri = Uri.withAppendedPath(ShoppingProvider.LISTS_URI, Integer.toString(id));
		resolver.delete(uri, null, null);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();
	}
}
