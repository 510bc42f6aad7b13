/*
 * Shows a progress dialog, then deletes the style at a row position fixed when the listener was
 * made. DeleteStyleTask dismisses the progress.
 */
package alnedor.shopping;

import android.view.View;

class StyleDeleteClickListener implements View.OnClickListener {
	
	final StyleListActivity activity;

	private final int position;
 
	StyleDeleteClickListener(StyleListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress("Deleting style...");
		new DeleteStyleTask(activity).execute(position);
	}
}
