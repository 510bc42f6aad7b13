/*
 * On click, opens a ListPickerDialog with the select-list title. It attaches a ListPositionOpener
 * as the select listener and an EmptyListRedirector as the load listener, and both are given this
 * click listener.
 */
package alnedor.shopping;

import android.view.View;

/**
 * Shows a ListPickerDialog for selecting a list.
 */
class ShowListSelectorClickListener implements View.OnClickListener
{
	final MainActivity activity; 
	
	ShowListSelectorClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		//setting up the popup
		ListPickerDialog dialog = new ListPickerDialog(activity, activity.getString(R.string.title_activity_select_list));
		dialog.setSelectListener(new ListPositionOpener(this));
		dialog.setLoadListener(new EmptyListRedirector(this));
		dialog.show();
	}
}
