/*
 * When the list picker finishes loading and finds no lists, closes it and opens ItemListActivity
 * with no extras. With one or more lists it does nothing.
 */
package alnedor.shopping;

import android.content.Intent;
import android.database.Cursor;

class EmptyListRedirector implements ListLoadedListener {

	final ShowListSelectorClickListener host;

	EmptyListRedirector(ShowListSelectorClickListener host) {
		this.host = host;
	}

	@Override
	public void onListLoaded(ListPickerDialog listPickerDialog, Cursor cursor) {
		if (cursor.getCount() == 0) {
			listPickerDialog.dismiss();
			Intent intent = new Intent(host.activity, ItemListActivity.class);
			host.activity.startActivity(intent);
		}
	}
}
