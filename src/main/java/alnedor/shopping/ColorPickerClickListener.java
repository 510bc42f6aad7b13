/*
 * On click, copies the picker dialog's selected color into the activity and its color button; if
 * the type field is still empty, it then focuses that field and asks for the soft keyboard.
 */
package alnedor.shopping;

import android.view.View;
import android.view.WindowManager;

class ColorPickerClickListener implements View.OnClickListener {
	final EditItemActivity activity;
	private final ColorPickerDialog colorPicker;

	ColorPickerClickListener(EditItemActivity editItemActivity, ColorPickerDialog colorPicker) {
		this.activity = editItemActivity;
		this.colorPicker = colorPicker;
	}

	@Override
	public void onClick(View v) {
		activity.color = colorPicker.getSelectedColor(); 
		activity.colorButton.setBackgroundColor(activity.color);

		if (activity.typeInput.length() == 0) {
			activity.typeInput.requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
	}
}
