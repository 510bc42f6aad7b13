package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

/**
 * Starts renaming a style in the background.
 */
class StyleUpdateClickListener implements View.OnClickListener {

	final StyleListActivity activity;
	private final String styleName;
	private final int position;

	StyleUpdateClickListener(StyleListActivity activity, String styleName, int position) {
		this.activity = activity;
		this.styleName = styleName;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress("Updating style...");
		EditText text = (EditText) v.findViewById(R.id.etListName);
		String newName = text.getText().toString();
		// The task receives new name, old name and row position as strings, in that order.
		new StyleRenameTask(activity).execute(newName, styleName, Integer.toString(position));
	}
}
