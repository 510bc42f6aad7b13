package alnedor.shopping;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Class for multiple selection action mode (also called contextual action mode)
 * 
 */
class ActionModeCallback implements ActionMode.Callback 
{
	final ItemListFragment fragment;
	
	ActionModeCallback(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) 
	{
		// Each action only opens a dialog; the tasks end the mode once the work is done.
		switch (item.getItemId()) 
        {
            case R.id.menu_delete_items:
            	fragment.showDeleteConfirmation();
            	break;
            case R.id.menu_move_items:
            	fragment.showMoveDialog(); 
            	break;
            case R.id.menu_copy_items:
            	fragment.showCopyDialog();
            	break;
            default:
            	// Returning false leaves unknown items to other handlers.
            	return false;
        }
        return true;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) 
	{
		mode.getMenuInflater().inflate(R.menu.activity_item_list_context_menu, menu);
        return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) 
	{
		// Clearing the reference lets the next selection start a new mode, which also restarts the
		// total. Clearing the selection here covers every way the mode can end.
		fragment.listActivity.actionMode = null;
        fragment.adapter.clearSelection();
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) 
	{
		// The menu doesn't change after creation.
		return false;
	}	
}
