/*
 * Callback for checkbox changes, called with the live selected-id list after it has been updated.
 */
package alnedor.shopping;

import java.util.ArrayList;

public interface SelectionListener 
{
	public void onSelectionChanged(ArrayList<Integer> selectedIds, int tappedId, boolean isSelected, ShoppingItem tappedItem);
}
