/*
 * Copies the colour of a tapped grid cell into the dialog's new-colour panel; the adapter item is
 * an Integer, which the cast unboxes.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.AdapterView;

class ColorGridItemClickListener implements AdapterView.OnItemClickListener {
	final PaletteColorPickerDialog dialog;

	ColorGridItemClickListener(PaletteColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		dialog.newColorPanel.setColor((Integer) parent.getItemAtPosition(position));
	}
}
