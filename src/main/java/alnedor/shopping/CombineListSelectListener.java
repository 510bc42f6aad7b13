/*
 * Starts ItemListActivity with combine set to true and the picked row position. The list id
 * argument is not used, so only the position identifies the list.
 */
package alnedor.shopping;

import android.content.Intent;

class CombineListSelectListener implements PositionSelectListener {
	
	final CombineListClickListener parent;
	
	CombineListSelectListener(CombineListClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onPositionSelected(int position, int listId) {
		Intent intent = new Intent(parent.activity, ItemListActivity.class);
		intent.putExtra("combine", true);
		intent.putExtra("position", position);
		parent.activity.startActivity(intent);
	}
}
