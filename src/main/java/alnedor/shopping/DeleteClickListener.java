/*
 * After the delete confirmation's Yes button, shows a progress message, copies the selected item
 * ids into an array and passes it to a DeleteItemsTask.
 */
package alnedor.shopping;

import android.view.View;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener
{
	final ItemListFragment fragment;
	
	DeleteClickListener(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onClick(View dialogView)
	{
		fragment.listActivity.showProgress("Deleting items");
		ArrayList<Integer> selectedIds = fragment.adapter.getSelectedIds();
		Integer[] selectedIdsArray = new Integer[selectedIds.size()];
		// The array is a copy, so clearing the selection when the action mode ends does not change
		// which ids the task deletes.
		selectedIds.toArray(selectedIdsArray);
		new DeleteItemsTask(fragment).execute(selectedIdsArray);
	}
}
