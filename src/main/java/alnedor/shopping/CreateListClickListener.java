/*
 * Yes action for the new-list dialog: passes -1, false and the name typed into the dialog
 * container's etListName field to returnResult.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class CreateListClickListener implements View.OnClickListener {
	final CombineMenuListener listener;

	CreateListClickListener(CombineMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.returnResult(-1, false, ((EditText)v.findViewById(R.id.etListName)).getText().toString());							
	}
}
