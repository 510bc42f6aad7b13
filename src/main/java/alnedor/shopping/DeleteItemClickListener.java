/*
 * Shows an indeterminate, non-cancelable progress dialog, stored in the activity's progressDialog
 * field, then deletes the current item in a background task.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
	final ItemActivity activity;

	DeleteItemClickListener(ItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.progressDialog = ProgressDialog.show(activity, 
				"",
				activity.getString(R.string.deleting),
				true, 
				false);
		new DeleteCurrentItemTask(activity).execute();
	}
}
