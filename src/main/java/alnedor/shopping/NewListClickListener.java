/*
 * On click, creates a list named "New list" dated with the current time through AddListTask.
 */
package alnedor.shopping;

import android.view.View;

class NewListClickListener implements View.OnClickListener {
	final ItemListActivity activity;

	NewListClickListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AddListTask(activity).execute("New list", Long.toString(System.currentTimeMillis()));
	}
}
