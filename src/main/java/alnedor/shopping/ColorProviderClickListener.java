package alnedor.shopping;

import android.view.View;
import android.view.WindowManager;

class ColorProviderClickListener implements View.OnClickListener {
	final EditItemActivity activity;
	private final ColorPickerDialog2 colorProvider;

	ColorProviderClickListener(EditItemActivity editItemActivity, ColorPickerDialog2 confirmDialog) {
		this.activity = editItemActivity;
		this.colorProvider = confirmDialog;
	}

	@Override
	public void onClick(View arg0) {
		// Takes the dialog's color as the item color and shows it on the button.
		activity.color = colorProvider.getColor(); 
		
		activity.colorButton.setBackgroundColor(activity.color);
		
		// Moves on to the type field only while it is empty, and shows the keyboard there.
		if (activity.typeInput.length() == 0) {
			activity.typeInput.requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}			
	}
}
