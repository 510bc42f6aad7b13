/*
 * Handles a pick from the kind menu built by KindClickListener.
 */
package alnedor.shopping;

import android.content.Intent;

class KindChoiceListener implements ItemSelectListener {
	final KindClickListener owner;
	private final CharSequence[] sequences;

	KindChoiceListener(KindClickListener kindClickListener, CharSequence[] items) {
		this.owner = kindClickListener;
		this.sequences = items;
	}

	@Override
	public void onItemSelected(int which) {
		// The last entry is the Kinds... link and opens KindListActivity; any other index sets the
		// kind and clears its error, and if season is still empty it opens the season picker next.
		if (which == sequences.length - 1) {
			Intent intent = new Intent(owner.activity, KindListActivity.class);
			owner.activity.startActivity(intent);
		} else {
			owner.activity.kindView.setText(sequences[which]);
			owner.activity.kindView.setError(null);
			if (owner.activity.seasonView.length() == 0) {
				owner.activity.seasonView.performClick();
			}
		}
	}
}
