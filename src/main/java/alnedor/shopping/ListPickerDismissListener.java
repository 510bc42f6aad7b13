package alnedor.shopping;

import android.content.DialogInterface;

/**
 * Closes the picker's cursor once the dialog is gone. It runs after the tap that dismissed it has
 * read its row.
 */
class ListPickerDismissListener implements DialogInterface.OnDismissListener {
	final ListPickerDialog dialog;

	ListPickerDismissListener(ListPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		dialog.adapter.changeCursor(null);
	}
}
