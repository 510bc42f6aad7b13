/*
 * Shows a deleting message and starts DeleteListTask, which removes the list on the pager's
 * current page.
 */
package alnedor.shopping;

import android.view.View;

class DeleteListClickListener implements View.OnClickListener {
	final ItemListActivity activity;

	DeleteListClickListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress(activity.getString(R.string.deleting));
		new DeleteListTask(activity).execute();
	}
}
