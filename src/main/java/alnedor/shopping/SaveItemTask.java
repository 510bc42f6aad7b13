/*
 * Saves the edited item through the content provider on a background thread, then reports success
 * and closes the activity on the UI thread. Callers pass ten strings in a fixed order: type, shop
 * name, color, price, style, photo, kind, category, season, notes.
 */
package alnedor.shopping;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;

class SaveItemTask extends AsyncTask<String, Void, Void> {
	final EditItemActivity activity;

	SaveItemTask(EditItemActivity activity) {
		this.activity = activity;
	}

	protected Void saveItem(String... params) {
		int id = activity.item != null ? activity.item.getId() : -1;

		ContentResolver cr = activity.getContentResolver();

		ContentValues values = new ContentValues();

		values.put("type", params[0]);
		values.put("shop_name", params[1]);
		values.put("color", params[2]);
		values.put("price", params[3]);
		values.put("style", params[4]);
		values.put("photo", params[5]);
		values.put("kind", params[6]);
		values.put("category", params[7]);
		values.put("season", params[8]);
		values.put("notes", params[9]);

		// A new item has id -1 and is inserted, otherwise it is updated
		if (id == -1) {
			values.put("list_id", activity.listId);
			Uri result = cr.insert(ShoppingProvider.ITEMS_URI, values);

			// The new row id is the last path segment of the returned URI. The constructor takes
			// price before color, and params[3] and params[2] must parse as a double and an int,
			// or this throws NumberFormatException.
			activity.item = new ShoppingItem(Integer.parseInt(result.getLastPathSegment()),
					params[0],
					params[1],
					Double.parseDouble(params[3]),
					Integer.parseInt(params[2]),
					params[4],
					params[5],
					params[6],
					params[7],
					params[8],
					params[9]);
		} else {
			String where = "_id=?";
			String[] args = new String[]{Integer.toString(id)};

			cr.update(ShoppingProvider.ITEMS_URI, values, where, args);
		}
		return null;
	}

	protected void onItemSaved(Void result) {
		// RESULT_OK goes to the calling activity before this one finishes.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.hideProgress();
	}

	@Override
	protected Void doInBackground(String... params) {
		return saveItem(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onItemSaved(result);
	}
}
