/*
 * Links the search action view to the activity's search field: expanding posts a runnable that
 * focuses it and opens the keyboard, and collapsing clears its text.
 */
package alnedor.shopping;

import com.actionbarsherlock.view.MenuItem;

class SearchActionExpandListener implements MenuItem.OnActionExpandListener {
	final ItemListActivity activity;

	SearchActionExpandListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		activity.searchEditText.setText("");
		return true;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		activity.searchEditText.post(new ShowKeyboardRunnable(this));
		return true;
	}
}
