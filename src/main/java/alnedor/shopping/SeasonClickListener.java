/*
 * Shows the season menu from the season_items array; SeasonChoiceListener reads the same array by
 * index, so both must use one resource.
 */
package alnedor.shopping;

import android.view.View;

class SeasonClickListener implements View.OnClickListener {
	final EditItemActivity activity;

	SeasonClickListener(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final ListMenuDialog dialog = new ListMenuDialog(activity, 
				activity.getString(R.string.item_season), 
				activity.getResources().getStringArray(R.array.season_items));
		dialog.setItemListener(new SeasonChoiceListener(this));
		
		dialog.show();
	}
}
