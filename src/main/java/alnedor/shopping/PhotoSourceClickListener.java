/*
 * Opens the set-photo menu with take and select entries, in the order PhotoSourceChoiceListener
 * expects: index 0 captures, index 1 picks from the gallery.
 */
package alnedor.shopping;

import android.view.View;

class PhotoSourceClickListener implements View.OnClickListener {
	final EditItemActivity activity;

	PhotoSourceClickListener(EditItemActivity editItemActivity) {
		this.activity = editItemActivity;
	}

	@Override
	public void onClick(View v) {
		final ListMenuDialog dialog = new ListMenuDialog(activity, 
				activity.getString(R.string.set_photo), 
				new String[] {activity.getString(R.string.item_take_photo), activity.getString(R.string.item_select_photo)});
		dialog.setItemListener(new PhotoSourceChoiceListener(this));
		
		dialog.show();
	}
}
