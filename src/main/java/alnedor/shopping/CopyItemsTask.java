/*
 * Copies items into another list off the UI thread. For each id it reads the row into a
 * ShoppingItem, replaces its list_id and inserts the values as a new row. Back on the UI thread it
 * ends the action mode and hides the progress message that CopyItemsListener showed.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

class CopyItemsTask extends AsyncTask<Object, Void, Void>
{
	final ItemListFragment fragment;
	
	CopyItemsTask(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	protected Void copyItems(Object... params)
	{
		// params arrive as [Integer[] ids, Integer target list id], the order CopyItemsListener
		// passes them to execute.
		Integer[] ids = (Integer[])params[0];
		int listId = (Integer)params[1];
		ContentResolver cr = fragment.listActivity.getContentResolver();
		for (int i = 0; i < ids.length; i++)
		{
			Cursor cursor = cr.query(ShoppingProvider.ITEMS_URI, new String[]{}, "_id=" + ids[i], null, null);
			cursor.moveToFirst();
			ShoppingItem selectedItem = ShoppingItem.fromCursor(cursor);
			cursor.close();
			ContentValues newItem = selectedItem.toContentValues();
			// The source row is left as it is; only the inserted values carry the target list id.
			newItem.put("list_id", listId);
			cr.insert(ShoppingProvider.ITEMS_URI, newItem);
		}	
		return null;
	}
	
	protected void onCopyDone(Void result)
	{
		// Finishing the mode runs ActionModeCallback.onDestroyActionMode, which clears the
		// selection; the null check skips this when the mode has already ended.
		if (fragment.listActivity.actionMode != null)
		{
			fragment.listActivity.actionMode.finish();
		}
		fragment.listActivity.hideProgress();
	}
	
	@Override
	protected Void doInBackground(Object... params) 
	{
		return copyItems(params);
	}
	
	@Override
    protected void onPostExecute(Void result) 
	{
		onCopyDone(result);
    }
}
