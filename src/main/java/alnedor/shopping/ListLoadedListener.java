/*
 * Callback fired once a ListPickerDialog's list cursor has been loaded.
 */
package alnedor.shopping;

import android.database.Cursor;

public interface ListLoadedListener {
	void onListLoaded(ListPickerDialog listPickerDialog, Cursor cursor);
}
