/*
 * On click, stores the palette dialog's color in the activity and paints the color button with it;
 * if the type field is empty, it then focuses that field and shows the soft keyboard.
 */
package alnedor.shopping;

import android.view.View;
import android.view.WindowManager;

class PaletteColorClickListener implements View.OnClickListener {
	final EditItemActivity activity;
	private final PaletteColorPickerDialog dialog;

	PaletteColorClickListener(EditItemActivity editItemActivity, PaletteColorPickerDialog dialog) {
		this.activity = editItemActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.color = dialog.getColor(); 
		
		activity.colorButton.setBackgroundColor(activity.color);
		
		if (activity.typeInput.length() == 0) {
			activity.typeInput.requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}			
	}
}
