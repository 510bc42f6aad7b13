/*
 * Opens a list picker titled from a string resource. Picking a list starts the combine flow
 * through CombineListSelectListener, which reaches MainActivity through this object.
 */
package alnedor.shopping;

import android.view.View;

class CombineListClickListener implements View.OnClickListener {

	final MainActivity activity;

	CombineListClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ListPickerDialog listSelector = new ListPickerDialog(activity, activity.getString(R.string.select_list_to_combine));
		listSelector.setSelectListener(new CombineListSelectListener(this));
		listSelector.show();
	}
}
