/*
 * Opens ItemListActivity at the picked list's row position. The id argument is ignored and no
 * other extras are set.
 */
package alnedor.shopping;

import android.content.Intent;

class ListPositionOpener implements PositionSelectListener {

	final ShowListSelectorClickListener host;

	ListPositionOpener(ShowListSelectorClickListener host) {
		this.host = host;
	}

	@Override
	public void onPositionSelected(int position, int id) {
		Intent intent = new Intent(host.activity, ItemListActivity.class);
		intent.putExtra("position", position);
		host.activity.startActivity(intent);
	}
}
