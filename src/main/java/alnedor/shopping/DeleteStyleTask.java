/*
 * Deletes a style row in the background unless some item still names that style. It then refreshes
 * the style list or shows a toast. The adapter cursor supplies both the id used for deletion and
 * the name used for the usage check.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

class DeleteStyleTask extends AsyncTask<Integer, Void, Boolean> {

	final StyleListActivity activity;

	DeleteStyleTask(StyleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Integer... pos) {
		boolean success = false;

		// pos[0] is a row position in the adapter's cursor, and it is read here off the UI thread.
		Cursor cursor = activity.adapter.getCursor();
		cursor.moveToPosition(pos[0]);
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		String styleName = cursor.getString(cursor.getColumnIndex("name"));

		ContentResolver resolver = activity.getContentResolver();
		Uri uriItems = ShoppingProvider.ITEMS_URI;
		String[] projection = { "_id" };
		String where = "style=?";
		String[] whereArgs = new String[] { styleName };
		Cursor styleCursor = resolver.query(uriItems, projection, where, whereArgs, null);
		// a style still used by items is not deleted
		if (styleCursor.getCount() > 0) {
			success = false;
			styleCursor.close();
		} else {
			styleCursor.close();
			// The delete targets the style by its _id appended to the styles URI, while items
			// record their style by name.
			Uri uri = Uri.withAppendedPath(ShoppingProvider.STYLES_URI, Integer.toString(id));
			resolver.delete(uri, null, null);
			success = true;
		}
		return success;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result)
			activity.adapter.notifyDataSetChanged();
		else
			Toast.makeText(activity, "Can't delete style because it is in use by items!", Toast.LENGTH_SHORT).show();

		// The progress dialog is closed on both outcomes.
		activity.dismissProgress();
	}
}
