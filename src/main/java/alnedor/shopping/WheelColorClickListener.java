/*
 * Click handler bound to a WheelColorPickerDialog that writes into EditItemActivity's package
 * fields color, colorButton and typeInput.
 */
package alnedor.shopping;

import android.view.View;
import android.view.WindowManager;

class WheelColorClickListener implements View.OnClickListener {
	final EditItemActivity activity;
	private final WheelColorPickerDialog dialog;

	WheelColorClickListener(EditItemActivity editItemActivity, WheelColorPickerDialog dialog) {
		this.activity = editItemActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Copies the wheel dialog's color to the activity and the color button.
		activity.color = dialog.getColor(); 
		activity.colorButton.setBackgroundColor(activity.color);
		// If the type field is still empty, focus moves there and the soft keyboard is requested,
		// so picking a color leads straight into typing the type.
		if (activity.typeInput.length() == 0) {
			activity.typeInput.requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}			
	}
}
