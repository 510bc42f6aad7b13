/*
 * Closes the list menu dialog on a row tap, then reports the row position to the dialog's item
 * listener if one is set.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ListMenuDialog dialog;
	ListItemClickListener(ListMenuDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		dialog.dismiss();
		if(dialog.listener != null)
			dialog.listener.onItemSelected(position);	
	}
}
