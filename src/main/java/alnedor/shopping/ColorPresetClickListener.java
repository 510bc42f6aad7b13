package alnedor.shopping;

import android.view.View;
import android.view.WindowManager;

class ColorPresetClickListener implements View.OnClickListener {
	final EditItemActivity activity;
	private final ColorPickerDialog3 colorSource;

	ColorPresetClickListener(EditItemActivity editItemActivity, ColorPickerDialog3 preset) {
		this.activity = editItemActivity;
		this.colorSource = preset;
	}

	@Override
	public void onClick(View arg0) {
		// Copies the preset dialog's color to the activity and the color button.
		activity.color = colorSource.getColor(); 
		activity.colorButton.setBackgroundColor(activity.color);
		// Moves on to the type field only while it is empty, and shows the keyboard there.
		if (activity.typeInput.length() == 0) {
			activity.typeInput.requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}			
	}
}
