/*
 * Shows the inserting-demo-data message and starts DemoDataTask, which fills the data from
 * ShoppingCatalog and reports its progress.
 */
package alnedor.shopping;

import android.view.View;

class DemoDataClickListener implements View.OnClickListener {
	final ItemListActivity activity;

	DemoDataClickListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress(activity.getString(R.string.inserting_demo_data));
		new DemoDataTask(activity).execute();
	}
}
