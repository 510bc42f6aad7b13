/*
 * Opens a list menu built from the color_sources array and routes the chosen index to
 * ColorSourceChoiceListener, whose switch handles indexes 0 to 2 in that array's order.
 */
package alnedor.shopping;

import android.view.View;

class ColorSourceClickListener implements View.OnClickListener {
	final EditItemActivity activity;

	ColorSourceClickListener(EditItemActivity editItemActivity) {
		this.activity = editItemActivity;
	}

	@Override
	public void onClick(View v) {
		final ListMenuDialog dialog = new ListMenuDialog(activity, 
				activity.getString(R.string.pick_color_from), 
				activity.getResources().getStringArray(R.array.color_sources));
		dialog.setItemListener(new ColorSourceChoiceListener(this));
		
		dialog.show();

	}
}
