package alnedor.shopping;

import java.util.ArrayList;

/**
 * Forwards selection changes of the adapter to the fragment.
 *    
 */
class SelectionForwarder implements SelectionListener 
{
	final ItemListFragment fragment;
	
	SelectionForwarder(ItemListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/**
	 * Only the tapped item and its new state are needed, because the total is updated step by
	 * step.
	 */
	public void onSelectionChanged(ArrayList<Integer> selectedIds, int tappedId, boolean isSelected, ShoppingItem tappedItem) {
		fragment.updateSelectionTotal(tappedItem, isSelected);
	}
}
