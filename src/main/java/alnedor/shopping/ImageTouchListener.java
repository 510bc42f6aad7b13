/*
 * Forwards a touch on the dialog's image to pickColorAt at the touch coordinates truncated to
 * ints; returning false leaves the event unconsumed.
 */
package alnedor.shopping;

import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
	final ColorPickerDialog owner;

	ImageTouchListener(ColorPickerDialog colorPickerDialog) {
		this.owner = colorPickerDialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		owner.pickColorAt(x, y);

		return false;
	}
}
