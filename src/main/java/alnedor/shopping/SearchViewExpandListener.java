/*
 * Ties the search action view to SearchableActivity. Expanding posts a keyboard toggle onto the
 * search field's message queue, and collapsing finishes the activity.
 */
package alnedor.shopping;

import com.actionbarsherlock.view.MenuItem;

class SearchViewExpandListener implements MenuItem.OnActionExpandListener

{

	final SearchableActivity activity;

	SearchViewExpandListener(SearchableActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		activity.finish();
		return false;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		activity.searchField.post(new SearchKeyboardToggler(this));

		return true;
	}
}
