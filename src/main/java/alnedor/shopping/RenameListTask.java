/*
 * Renames a list on a background thread by updating the name of the row whose _id is read from the
 * adapter cursor, then notifies the adapter and hides progress.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

class RenameListTask extends AsyncTask<String, Object, Void> {
	final ItemListActivity activity;

	RenameListTask(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(String... params) {
		// Relies on the cursor already sitting on the list to rename, since it is not moved here.
		Cursor c = activity.adapter.getCursor();
		int id = c.getInt(c.getColumnIndex("_id"));
		String newName = params[0];
		ContentResolver resolver = activity.getContentResolver();
		ContentValues cv = new ContentValues();
		cv.put("name", newName);
		resolver.update(ShoppingProvider.LISTS_URI, cv, "_id=?", new String[] { Integer.toString(id) } ); 
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();
		activity.hideProgress();
	}
}
