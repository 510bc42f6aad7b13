/*
 * Opens SearchableActivity from MainActivity with no extras when the bound view is clicked.
 */
package alnedor.shopping;

import android.content.Intent;
import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {

	final MainActivity activity;

	SearchOpenClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchableActivity.class);
		activity.startActivity(intent);
	}
}
