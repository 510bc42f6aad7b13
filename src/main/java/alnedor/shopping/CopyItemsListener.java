/*
 * When a target list is picked, copies the adapter's selected item ids into an array and starts a
 * CopyItemsTask with that array and the target list id, behind a progress message.
 */
package alnedor.shopping;

import java.util.ArrayList;

class CopyItemsListener implements PositionSelectListener 
{
	final ItemListFragment fragment;
	
	CopyItemsListener(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onPositionSelected(int selectedIndex, int listId)
	{
		fragment.listActivity.showProgress("Copy items...");
		ArrayList<Integer> selectedIds = fragment.adapter.getSelectedIds();
		Integer[] selectedIdsArray = new Integer[selectedIds.size()];
		// toArray copies the ids into a new array, so the task still gets every id after finishing
		// the action mode clears the adapter's selection list.
		selectedIds.toArray(selectedIdsArray);
		new CopyItemsTask(fragment).execute(selectedIdsArray, listId); 
	}
}
