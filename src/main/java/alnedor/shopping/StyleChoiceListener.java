/*
 * Handles a pick from the style menu built by StyleClickListener.
 */
package alnedor.shopping;

import android.content.Intent;
import android.view.WindowManager;

class StyleChoiceListener implements ItemSelectListener {
	final StyleClickListener owner;
	private final CharSequence[] sequences;

	StyleChoiceListener(StyleClickListener styleClickListener, CharSequence[] items) {
		this.owner = styleClickListener;
		this.sequences = items;
	}

	@Override
	public void onItemSelected(int which) {
		// The last entry is the Styles... link and opens StyleListActivity. Any other index sets
		// the style and clears its error; if notes is empty, it then focuses notes and shows the
		// soft keyboard, ending the chain of pickers.
		if (which == sequences.length - 1) {
			Intent intent = new Intent(owner.activity, StyleListActivity.class);
			owner.activity.startActivity(intent);
		} else {
			owner.activity.styleView.setText(sequences[which]);
			owner.activity.styleView.setError(null);
			if (owner.activity.notesInput.length() == 0) {
				owner.activity.notesInput.requestFocus();
				owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			}
		}
	}
}
