/*
 * Closes the picker on any row tap. If a select listener is set, it then reads that row's _id from
 * the adapter cursor and reports it together with the position.
 */
package alnedor.shopping;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ListPickerItemClickListener implements AdapterView.OnItemClickListener {

	final ListPickerDialog dialog;

	ListPickerItemClickListener(ListPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		if (dialog.selectListener != null) {
			Cursor cursor = dialog.adapter.getCursor();
			cursor.moveToPosition(position);
			int listId = cursor.getInt(cursor.getColumnIndex("_id"));
			dialog.selectListener.onPositionSelected(position, listId);
		}
	}
}
