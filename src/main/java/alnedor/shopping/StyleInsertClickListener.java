/*
 * Reads the new style name from the etListName field inside the clicked view. It inserts the name
 * in the background behind a progress dialog that InsertStyleTask closes.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class StyleInsertClickListener implements View.OnClickListener {
	
	final StyleListActivity activity;
	
	StyleInsertClickListener(StyleListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showProgress("Inserting style...");
		EditText text = (EditText) v.findViewById(R.id.etListName);
		String styleName = text.getText().toString();
		new InsertStyleTask(activity).execute(styleName);
	}
}
