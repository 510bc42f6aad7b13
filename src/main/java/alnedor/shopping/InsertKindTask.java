/*
 * Inserts one kind row off the UI thread, setting only its name column. Then, on the UI thread, it
 * refreshes the kind adapter and hides the progress message that InsertKindClickListener showed.
 */
package alnedor.shopping;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

class InsertKindTask extends AsyncTask<String, Void, Void>
{
	final KindListActivity activity;
	
	InsertKindTask(KindListActivity activity)
	{
		this.activity = activity;
	}
	
	protected Void insertKind(String... params)
	{
		ContentResolver cr = activity.getContentResolver();
		ContentValues kv = new ContentValues();
		// Only params[0] is read; any extra arguments to execute are ignored.
		kv.put("name", params[0]);
		cr.insert(ShoppingProvider.KINDS_URI, kv);	
		return null;
	}
	
	protected void onInsertDone(Void result)
	{
		activity.kindAdapter.notifyDataSetChanged();
		activity.hideProgress();
	}

	@Override
	protected Void doInBackground(String... params) 
	{
		return insertKind(params);
	}
	
	@Override
    protected void onPostExecute(Void result) 
	{
		onInsertDone(result);
    }
}
