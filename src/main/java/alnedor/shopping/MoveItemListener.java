/*
 * After a target list is chosen, moves the item on the pager's current page there. It reads that
 * row's _id from the adapter cursor, then runs UpdateItemListTask with the list id and row id
 * under a progress dialog.
 */
package alnedor.shopping;

import android.database.Cursor;

class MoveItemListener implements PositionSelectListener {
	final ItemActivity activity;

	MoveItemListener(ItemActivity itemActivity) {
		this.activity = itemActivity;
	}

	@Override
	public void onPositionSelected(int position, int listId) {
		activity.showProgress(activity.getString(R.string.moving));
		int currentPosition = activity.pager.getCurrentItem();
		Cursor cursor = activity.adapter.getCursor();
		cursor.moveToPosition(currentPosition);
		int itemRowId = cursor.getInt(cursor.getColumnIndex("_id"));
		UpdateItemListTask updateTask = new UpdateItemListTask(activity);
		updateTask.execute(listId, itemRowId);
	}

}
