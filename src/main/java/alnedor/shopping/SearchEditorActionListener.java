/*
 * On an editor action in the search field, a non-empty query starts SearchableActivity with it as
 * the "query" extra and collapses the search action view; an empty query does nothing.
 */
package alnedor.shopping;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final ItemListActivity activity;

	SearchEditorActionListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String s = v.getText().toString();
		if (!s.equals("")) {
			Intent intent = new Intent(activity, SearchableActivity.class);
			intent.putExtra("query", s);
			activity.startActivity(intent);
			// the search menu item is stored as the view's tag
			MenuItem searchItem = (MenuItem)v.getTag();
			searchItem.collapseActionView();
		}
		// Returns true in both cases, so the editor action always counts as handled.
		return true;
	}
}
