/*
 * After a target list is chosen, copies the item on the pager's current page: it moves the adapter
 * cursor to that page, builds a ShoppingItem from the row, and runs InsertItemsTask with the list
 * id.
 */
package alnedor.shopping;

import android.database.Cursor;

class CopyItemListener implements PositionSelectListener {
	final ItemActivity activity;

	CopyItemListener(ItemActivity itemActivity) {
		this.activity = itemActivity;
	}

	@Override
	public void onPositionSelected(int position, int listId) {
		activity.showProgress("Copy...");
		int currentPosition = activity.pager.getCurrentItem();
		Cursor cursor = activity.adapter.getCursor();
		cursor.moveToPosition(currentPosition);
		InsertItemsTask insertTask = new InsertItemsTask(activity);
		insertTask.execute(listId, ShoppingItem.fromCursor(cursor));
	}
}
