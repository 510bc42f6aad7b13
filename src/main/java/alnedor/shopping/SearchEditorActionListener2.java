package alnedor.shopping;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Runs a search on any editor action, whatever its actionId.
 */
class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

	final SearchableActivity activity;

	SearchEditorActionListener2(SearchableActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.query = v.getText().toString();
		activity.performSearch();
		// Returning true consumes the action.
		return true;
	}
}
