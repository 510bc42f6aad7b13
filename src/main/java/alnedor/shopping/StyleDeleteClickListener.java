package alnedor.shopping;

import android.view.View;

/**
 * Starts deleting the style at the given row.
 */
class StyleDeleteClickListener implements View.OnClickListener {
	
	final StyleListActivity activity;

	private final int styleId;
 
	StyleDeleteClickListener(StyleListActivity activity, int styleId) {
		this.activity = activity;
		this.styleId = styleId;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress("Deleting style...");
		// DeleteStyleTask uses this value as a row position in the adapter's cursor.
		new DeleteStyleTask(activity).execute(styleId);
	}
}
