/*
 * Runs after the search view expands and sets focus and the keyboard according to the current
 * query.
 */
package alnedor.shopping;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SearchKeyboardToggler implements Runnable {

	final SearchViewExpandListener listener;

	SearchKeyboardToggler(SearchViewExpandListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InputMethodManager keyboard = (InputMethodManager) listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// An empty query focuses the field and shows the keyboard. Any other query, null included,
		// clears focus and hides the keyboard.
		if ("".equals(listener.activity.query)) {
			listener.activity.searchField.requestFocus();
			keyboard.showSoftInput(listener.activity.searchField, InputMethodManager.SHOW_IMPLICIT);
		} else {
			listener.activity.searchField.clearFocus();
			keyboard.hideSoftInputFromWindow(listener.activity.searchField.getWindowToken(), 0);
		}
	}
}
