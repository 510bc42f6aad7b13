package alnedor.shopping;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the clicked palette colour into the dialog's new-colour panel.
 */
class ColorGridItemClickListener implements AdapterView.OnItemClickListener {
	final ColorPickerDialog2 dialog;

	ColorGridItemClickListener(ColorPickerDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The grid holds boxed Integer colours, so the cast unboxes one.
		dialog.newColorPanel.setColor((Integer) parent.getItemAtPosition(position));
	}
}
