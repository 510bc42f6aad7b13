/*
 * Reruns the search with the field's text on any editor action, whatever the actionId or key
 * event. Returning true marks the action as handled.
 */
package alnedor.shopping;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchAgainActionListener implements TextView.OnEditorActionListener {

	final SearchableActivity activity;

	SearchAgainActionListener(SearchableActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.query = v.getText().toString();
		activity.performSearch();
		return true;
	}
}
