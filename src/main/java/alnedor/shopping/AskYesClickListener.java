/*
 * Handles the confirm dialog's positive button: a failing validator keeps the dialog open,
 * otherwise it dismisses and passes the container to the yes listener.
 */
package alnedor.shopping;

import android.view.View;

class AskYesClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	AskYesClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		boolean hasError = false;
		if (dialog.validator != null) {
			hasError = !dialog.validator.validate(dialog.container);
		}
		
		if (!hasError) {
			dialog.dismiss();	
			if(dialog.yesListener != null)
				dialog.yesListener.onClick(dialog.container);
		}							
	}
}
