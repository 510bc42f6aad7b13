/*
 * Renames a style off the UI thread, taking the new name, the old name and the adapter row
 * position as a string, in that order. It reads the row's _id from the adapter's cursor, renames
 * that style row, then rewrites every item whose style equals the old name. Afterwards, on the UI
 * thread, it refreshes the adapter and dismisses the progress indicator.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

class StyleRenameTask extends AsyncTask<String, Void, Void> {
	final StyleListActivity activity;
	StyleRenameTask(StyleListActivity activity) {
		this.activity = activity;
	}
	@Override
	protected Void doInBackground(String... params) {
		Cursor c = activity.adapter.getCursor();
		// A non-numeric position string throws NumberFormatException here.
		c.moveToPosition(Integer.parseInt(params[2]));
		int id = c.getInt(c.getColumnIndex("_id"));
		String newName = params[0];
				
		ContentResolver cr = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("name", newName);		
		cr.update(ShoppingProvider.STYLES_URI, values, "_id=?", new String[] { Integer.toString(id) });
		
		String oldName = params[1];
		
		values = new ContentValues();
		values.put("style", newName);
		cr.update(ShoppingProvider.ITEMS_URI, values, "style=?", new String[] { oldName });
		
		return null;
	}		
	
	@Override
	protected void onPostExecute(Void result) {
		refreshList(result);
	}
	
	protected void refreshList(Void result) {		
		activity.adapter.notifyDataSetChanged();
		
		activity.dismissProgress();		
	}		
}
