/*
 * Renames a kind off the UI thread. It updates the kind row, found by the id read from the kind
 * adapter's cursor, and then renames every item that has the old kind name, since items store the
 * kind by name. On the UI thread it then refreshes the kind list and hides the progress message.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

class UpdateKindTask extends AsyncTask<String, Void, Void>
{
	final KindListActivity activity;
	
	UpdateKindTask(KindListActivity activity)
	{
		this.activity = activity;
	}
	
	protected Void updateKind(String... params)
	{
		Cursor kindCursor = activity.kindAdapter.getCursor();
		// params are [new name, old name, cursor row as text], as UpdateKindClickListener passes
		// them; the row is parsed back to an int, and the adapter's shared cursor is moved.
		kindCursor.moveToPosition(Integer.parseInt(params[2]));
		int kindId =  kindCursor.getInt(kindCursor.getColumnIndex("_id"));
		String newKindName = params[0];
		ContentResolver cr = activity.getContentResolver();
		ContentValues kv = new ContentValues();
		kv.put("name", newKindName);
		// For example, row "2" holding id 7 with old name "Shirt" and new name "Shirts" renames
		// kind 7. The next update then changes every item with kind "Shirt" to "Shirts".
		cr.update(ShoppingProvider.KINDS_URI, kv, "_id=?", new String[]{Integer.toString(kindId)});
		String currentKindName = params[1];
		ContentValues iv = new ContentValues();
		iv.put("kind", newKindName);
		cr.update(ShoppingProvider.ITEMS_URI, iv, "kind=?", new String[]{currentKindName});
		return null;
	}
	
	protected void onUpdateDone(Void result)
	{
		activity.kindAdapter.notifyDataSetChanged();
		activity.hideProgress();
	}
	
	@Override
	protected Void doInBackground(String... params) 
	{
		return updateKind(params);
	}
	
	@Override
    protected void onPostExecute(Void result) 
	{
		onUpdateDone(result);
    }
}
