/*
 * Keeps the adapter's selectedIds list in step with each row checkbox, then reports the change to
 * the adapter's selection listener if one is set.
 */
package alnedor.shopping;

import android.database.Cursor;
import android.widget.CompoundButton;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final ItemListAdapter adapter;
	
	ItemCheckListener(ItemListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// The tag is the cursor position that bindView stored, so it maps the checkbox back to its
		// row; this moves the adapter's cursor to that row.
		Integer elementPosition = (Integer) buttonView.getTag();
		Cursor cursor = adapter.getCursor();
		cursor.moveToPosition(elementPosition);
		ShoppingItem item = ShoppingItem.fromCursor(cursor);
		Integer tappedId = item.getId();
		if (isChecked)
		{
			adapter.selectedIds.add(tappedId);
		}
		else 
		{
			// tappedId is an Integer, so remove(Object) drops that id value rather than the
			// element at that index.
			adapter.selectedIds.remove(tappedId);
		}
		if (adapter.selectionListener != null)
		{
			// This runs after the list is updated, so the listener sees the size that includes
			// this tap.
			adapter.selectionListener.onSelectionChanged(adapter.selectedIds, tappedId, isChecked, item);
		}
	}
}
