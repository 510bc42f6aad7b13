/*
 * Moves items to another list off the UI thread by setting list_id on each row, one update per id.
 * Back on the UI thread it ends the action mode, hides the progress message and refreshes the
 * rows.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

class MoveItemsTask extends AsyncTask<Object, Void, Void>
{
	final ItemListFragment fragment;
	
	MoveItemsTask(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	protected Void moveItems(Object... params)
	{
		// params arrive as [Integer[] ids, Integer target list id], in the order MoveItemsListener
		// passes them.
		Integer[] ids = (Integer[])params[0];
		int listId = (Integer)params[1];
				
		
		ContentResolver cr = fragment.listActivity.getContentResolver();
		for (int i = 0; i < ids.length; i++)
		{
			// A new ContentValues is made for each id, but it always carries the same list_id.
			ContentValues moveItem = new ContentValues();
			moveItem.put("list_id", listId);
			cr.update(ShoppingProvider.ITEMS_URI, moveItem, "_id=" + ids[i], null);
		}			
		return null;
	}
	
	protected void onMoveDone(Void result)
	{
		// The null check skips finish when the mode has already ended; finishing it also clears
		// the selection.
		if (fragment.listActivity.actionMode != null)
		{
			fragment.listActivity.actionMode.finish();
		}
		fragment.listActivity.hideProgress();
		fragment.adapter.notifyDataSetChanged();
	}
	
	@Override
	protected Void doInBackground(Object... params) 
	{
		return moveItems(params);
	}
	
	@Override
    protected void onPostExecute(Void result) 
    {
    	onMoveDone(result);
    }
}
