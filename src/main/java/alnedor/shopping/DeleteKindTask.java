/*
 * Deletes a kind off the UI thread, but only when no item uses its name. The kind's id and name
 * are read from the kind adapter's cursor at the row that DeleteKindClickListener passed. The
 * result goes back to the UI thread, which refreshes the kind list or shows a toast, and in both
 * cases hides the progress message.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

class DeleteKindTask extends AsyncTask<Integer, Void, Boolean>
{
	final KindListActivity activity;
	
	DeleteKindTask(KindListActivity activity)
	{
		this.activity = activity;
	}
	
	protected Boolean deleteKind(Integer... params)
	{
		boolean deleted = true;
		
		Cursor kindCursor = activity.kindAdapter.getCursor();
		// params[0] is a row position in the adapter's cursor, not a kind id; this call also moves
		// that shared cursor.
		kindCursor.moveToPosition(params[0]);
		int kindId =  kindCursor.getInt(kindCursor.getColumnIndex("_id"));
		String kindName = kindCursor.getString(kindCursor.getColumnIndex("name"));
		
		ContentResolver cr = activity.getContentResolver();
		Cursor cursor = cr.query(ShoppingProvider.ITEMS_URI, new String[] {"_id"}, "kind=?", new String[]{kindName}, null);
		// Items match on the kind name, not the id. For example, two items with kind "Shoes" give
		// a count of 2, so nothing is deleted and false is returned.
		if (cursor.getCount() > 0)
		{
			cursor.close();
			deleted = false;
		}
		else
		{
			cursor.close();
			Uri uri = Uri.withAppendedPath(ShoppingProvider.KINDS_URI, Integer.toString(kindId));
			cr.delete(uri, null, null);
		}
		return deleted;
	}

	
	
	protected void onDeleteKindDone(Boolean deleted)
	{
		if (deleted)
		{
			activity.kindAdapter.notifyDataSetChanged();
		}
		else
		{
			Toast.makeText(activity, "Can't delete kind because it is in use by items!", Toast.LENGTH_SHORT).show();
		}
		activity.hideProgress();
	}
	
	
	@Override
	protected Boolean doInBackground(Integer... params) 
	{
		return deleteKind(params);
	}
	
	@Override
    protected void onPostExecute(Boolean result) 
	{
		onDeleteKindDone(result);
    }
}
