/*
 * On any editor action, hides the soft keyboard, moves focus to the type label and opens the kind
 * picker by clicking its view; returning false lets the default action handling run as well.
 */
package alnedor.shopping;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

class EditorDoneListener implements TextView.OnEditorActionListener {
	final EditItemActivity activity;

	EditorDoneListener(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		activity.typeLabel.requestFocus();
		activity.kindView.performClick();
		return false;
	}
}
