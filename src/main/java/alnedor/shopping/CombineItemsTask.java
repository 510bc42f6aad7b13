package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Params are the item array, the target list id (-1 to create one), the move flag and an
 * optional name for a new list.
 */
class CombineItemsTask extends AsyncTask<Object, Object, Void> {
	final ItemListActivity activity;
	int listId = -1;
	boolean listCreated = false;

	CombineItemsTask(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Object... params) {
		ShoppingItem[] items = (ShoppingItem[]) params[0];
		listId = (Integer) params[1];
		boolean move = (Boolean) params[2];
		String name = "";
		// A null name becomes an empty string for the new list.
		if (params[3] != null) {
			name = params[3].toString();
		}
		ContentResolver resolver = activity.getContentResolver();
		// a list id of -1 means the target list has to be created first
		if (listId == -1) {
			listCreated = true;
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("date", System.currentTimeMillis());
			Uri uri = resolver.insert(ShoppingProvider.LISTS_URI, values);
			// The new list's id is taken from the last segment of the returned URI.
			listId = Integer.parseInt(uri.getLastPathSegment());
		}
		// move: move the items to the list, otherwise insert copies of them
		for (int i = 0; i < items.length; i++) {
			ShoppingItem item = items[i];
			if (move) {
				ContentValues values = new ContentValues();
				values.put("list_id", listId);
				resolver.update(ShoppingProvider.ITEMS_URI, values, "_id=?", new String[] { Integer.toString(item.getId()) } ); 
			} else {
				ContentValues values = item.toContentValues();
				values.put("list_id", listId);
				resolver.insert(ShoppingProvider.ITEMS_URI, values);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// A new list needs the loader restarted; otherwise the pager returns to activity.position
		// and the progress indicator hides.
		if (listCreated) {
			activity.getSupportLoaderManager().restartLoader(0, null, activity);
		} else {
			activity.listPager.setCurrentItem(activity.position);
			activity.hideProgress();
		}
	}
}
