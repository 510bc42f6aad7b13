/*
 * Saves the catalog through ShoppingCatalog on a background thread, routing its progress through
 * DemoProgressListener into publishProgress so the activity's progress text shows counts; when
 * done it restarts loader 0 and clears the listener.
 */
package alnedor.shopping;

import android.os.AsyncTask;

public class DemoDataTask extends AsyncTask<Void, Integer, Void> {
	final ItemListActivity activity;

	public DemoDataTask(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ShoppingCatalog.setProgressListener(new DemoProgressListener(this));
		ShoppingCatalog.saveCatalog(activity);
		return null;
	}

	// lets the progress listener publish progress of this task
	void reportProgress(int progress, int total) {
		publishProgress(progress, total);
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.getSupportLoaderManager().restartLoader(0, null, activity);
		ShoppingCatalog.setProgressListener(null);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Example: progress 3 of total 10 shows the message followed by " (3/10)".
		activity.showProgress(new StringBuilder(activity.getString(R.string.inserting_demo_data))
		.append(" (").append(values[0]).append("/").append(values[1]).append(")")
		.toString());
	}
}
