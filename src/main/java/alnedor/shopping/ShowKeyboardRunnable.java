/*
 * Gives the activity's search field focus, then asks the input method manager to show the soft
 * keyboard for it, reaching the activity through the expand listener that posted this runnable.
 */
package alnedor.shopping;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
	final SearchActionExpandListener listener;

	ShowKeyboardRunnable(SearchActionExpandListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.searchEditText.requestFocus();
		InputMethodManager imm = (InputMethodManager)listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(listener.activity.searchEditText, InputMethodManager.SHOW_IMPLICIT);
	}
}
