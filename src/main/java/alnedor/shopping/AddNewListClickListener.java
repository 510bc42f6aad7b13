/*
 * Opens ItemListActivity from MainActivity with the boolean extra addNew set to true, which asks
 * the opened screen to start a new list.
 */
package alnedor.shopping;

import android.content.Intent;
import android.view.View;

class AddNewListClickListener implements View.OnClickListener {

	final MainActivity activity;

	AddNewListClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ItemListActivity.class);
		intent.putExtra("addNew", true);
		activity.startActivity(intent);
	}
}
