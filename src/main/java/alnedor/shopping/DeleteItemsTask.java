/*
 * Deletes the given items off the UI thread with one provider delete per id. Then, on the UI
 * thread, it ends the action mode, which also clears the selection, refreshes the list rows and
 * hides the progress message.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.os.AsyncTask;

class DeleteItemsTask extends AsyncTask<Integer[], Void, Void>
{
	final ItemListFragment fragment;
	
	DeleteItemsTask(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	protected Void deleteItems(Integer[]... params)
	{
		// Only the first varargs element is used; DeleteClickListener passes the whole id array as
		// that single argument.
		Integer[] ids = params[0];
		ContentResolver cr = fragment.listActivity.getContentResolver();
		for (int i = 0; i < ids.length; i++)
		{
			cr.delete(ShoppingProvider.ITEMS_URI, "_id=" + ids[i], null);
		}
		
		return null;
	}
	
	protected void onDeleteDone(Void result)
	{
		if (fragment.listActivity.actionMode != null)
		{
			fragment.listActivity.actionMode.finish();
		}
		// Rows rebind after the mode ends, so their checkboxes show the cleared selection.
		fragment.adapter.notifyDataSetChanged();
		fragment.listActivity.hideProgress();
	}

	@Override
	protected Void doInBackground(Integer[]... params) 
	{
		return deleteItems(params);
	}

	@Override
	protected void onPostExecute(Void result) 
	{
		onDeleteDone(result);
	}
}
