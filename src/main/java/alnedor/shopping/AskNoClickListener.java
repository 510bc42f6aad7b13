/*
 * Dismisses the confirm dialog on the negative button, then hands the dialog's container view to
 * the no listener if one is set.
 */
package alnedor.shopping;

import android.view.View;

class AskNoClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	AskNoClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {								
		dialog.dismiss();	
		if(dialog.noListener != null)
			dialog.noListener.onClick(dialog.container);
					
	}
}
