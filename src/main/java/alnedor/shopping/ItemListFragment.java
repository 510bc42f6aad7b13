/*
 * A list page of shopping items for one list id. It loads the items through a CursorLoader that
 * can be filtered by kind and ordered, shows them with an ItemListAdapter, and counts the checked
 * rows. Checkbox changes travel from the adapter through SelectionForwarder to
 * updateSelectionTotal. That method starts or ends a contextual action mode on the host activity
 * and keeps a running price total in its title. The mode's menu calls back into the move, copy and
 * delete dialogs. onActivityCreated must run before the other methods, because it sets
 * listActivity, listId and adapter.
 */
package alnedor.shopping;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.ActionMode;

import java.util.ArrayList;

public class ItemListFragment extends SherlockListFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
	ItemListAdapter adapter;
	private String listId = "0";
	private String orderBy = null;
	/**
	 * The checked menu ids are only stored and handed on to ItemActivity; they do not change the
	 * query.
	 */
	private int checkedOrderId = R.id.menu_orderby_none;
	private String filterKind = null;
	private int checkedFilterId = R.id.menu_filterby_none;
	ItemListActivity listActivity = null;	
	
	/**
	 * A running sum that changes by each tapped item's price, not a total recomputed from the
	 * list.
	 */
	private double selectedTotal = 0;
	
	private final SelectionListener selectionHandler = new SelectionForwarder(this);
	
	private ActionMode.Callback actionModeCallback = new ActionModeCallback(this);
	
	final void showMoveDialog() 
	{
        ListPickerDialog dialog = new ListPickerDialog(getActivity(), "Move to");
        dialog.setSelectListener(new MoveItemsListener(this));
        dialog.show();
	}
	
	final void showCopyDialog() 
	{
        ListPickerDialog dialog = new ListPickerDialog(listActivity, "Copy to");
        dialog.setSelectListener(new CopyItemsListener(this));
	    dialog.show();  
	}
	
	final void showDeleteConfirmation() 
    {
        ConfirmDialog askDialog = new ConfirmDialog(listActivity, "Confirmation", "Delete selected items?", "No", "Yes");
    	askDialog.setYesListener(new DeleteClickListener(this));
    	askDialog.show(); 
    }
	
	public String getOrderBy()
	{
		return orderBy;
	}
	
	public void setCheckedOrderId(int id)
	{
		checkedOrderId = id;
	}	
	
	public void swapCursor(Loader<Cursor> loader, Cursor cursor)
	{
		adapter.swapCursor(cursor);
	}
	
	/**
	 * Example: tapping items priced 2.50 and 4.00 starts the mode and gives totals of 2.50 and
	 * then 6.50. Unchecking the first item leaves 4.00, and unchecking the last one finishes the
	 * mode and resets the total to 0.
	 */
	public void updateSelectionTotal(ShoppingItem tappedItem, boolean isSelected)
	{
		ArrayList<Integer> selectedIds = adapter.getSelectedIds();
		if (selectedIds.size() == 0)
		{
			if (listActivity.actionMode != null)
			{
				// Finishing the mode also runs ActionModeCallback.onDestroyActionMode, which
				// clears actionMode and the selection.
				listActivity.actionMode.finish();
			}
			selectedTotal = 0;
		}
		else
		{
			if (listActivity.actionMode == null)
			{
				selectedTotal = 0; // a new mode starts a new selection, whichever way the last one ended
				listActivity.actionMode = listActivity.startActionMode(actionModeCallback);
			}
			
			if (isSelected)
			{
				// The tapped item's price is added to or taken off the total, depending on whether
				// this tap checked or unchecked its box.
				selectedTotal += tappedItem.getPrice();
			}
			else
			{
				selectedTotal -= tappedItem.getPrice();
			}
			String selectedCount = String.format(getString(R.string.selected_items), selectedIds.size());
			// The title is the formatted selected-items string followed by the total with two
			// decimals and grouping, for example 1234.5 shown as 1,234.50.
			listActivity.actionMode.setTitle(selectedCount + String.format(" %1$,.2f", selectedTotal));
		}
	}
	
	public void setOrderBy(String orderBy)
	{
		this.orderBy = orderBy;
		// Restarting loader 0 runs onCreateLoader again, so the new order reaches the query; the
		// new cursor comes in through onLoadFinished.
		getLoaderManager().restartLoader(0, null, this);
	}
	
	public int getCheckedOrderId()
	{
		return checkedOrderId;
	}
	
	public void setCheckedFilterId(int id)
	{
		checkedFilterId = id;
	}
	
	public void setFilterKind(String kind)
	{
		this.filterKind = kind;
		getLoaderManager().restartLoader(0, null, this);
	}
	
	public String getFilterKind()
	{
		return filterKind;
	}
	
	public int getCheckedFilterId()
	{
		return checkedFilterId;
	}
	
	public Cursor getItemCursor()
	{
		return adapter.getCursor();
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        listActivity = (ItemListActivity)getActivity();
        ListView listView = getListView();
        // A transparent hint turns off the cache color optimization, so a custom background shows
        // while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        setEmptyText(getString(R.string.list_empty_2));
        // listId comes from the fragment arguments and goes unchanged into the query text in
        // onCreateLoader.
        listId = getArguments().getString("list_id");
        adapter = new ItemListAdapter(getActivity(), null);
        setListAdapter(adapter);
        adapter.setSelectionListener(selectionHandler);
        getLoaderManager().initLoader(0, null, this);
    }
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		// With listId "3" and filterKind "Shoes", the selection is "LIST_ID = 3 AND kind = ?" with
		// the arguments ["Shoes"]. The kind is bound as an argument; a null orderBy leaves the
		// order to the provider.
		String selection = "LIST_ID = " + listId;
		String[] selectionArgs = null;
		if (filterKind != null)
		{
			selection += " AND kind = ?";
			selectionArgs = new String[]{filterKind};
		}
	    return new CursorLoader(
			getActivity(),		
			ShoppingProvider.ITEMS_URI,
			new String[]
			{
					"_id",
					"type",
					"style",
					"shop_name",
					"color",
					"price",
					"photo",
					"kind",
					"category",
					"season",
					"notes"
			},
			selection,
			selectionArgs,
			orderBy
		);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		 super.onListItemClick(l, v, position, id);
		 // The row position, list id, order and filter that this page uses are passed to
		 // ItemActivity.
		 Intent intent = new Intent(getActivity(), ItemActivity.class);
		 intent.putExtra("list", getArguments().getString("list_name"));
		 intent.putExtra("list_id", getArguments().getString("list_id"));
		 intent.putExtra("position", position);
		 intent.putExtra("order_by", orderBy);
		 intent.putExtra("filter_by", filterKind);
		 intent.putExtra("checked_filter_id", checkedFilterId);
		 intent.putExtra("checked_order_id", checkedOrderId);
		 startActivity(intent);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) 
	{
		swapCursor(loader, data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{
		// Drops the cursor on reset so the adapter stops using one the loader is about to close.
		adapter.swapCursor(null);
	}
}
