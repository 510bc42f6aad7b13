/*
 * Keeps the combine activity's selection map and running total in step with one fragment's
 * checkbox. Checking adds the tagged item by id and adds its price; unchecking removes it and
 * subtracts the price. The total title is then refreshed.
 */
package alnedor.shopping;

import android.widget.CompoundButton;

class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final CombineItemFragment fragment;

	ItemCheckedChangeListener(CombineItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		ShoppingItem item = (ShoppingItem)button.getTag();
		if (isChecked) {
			fragment.combineActivity.selectedItems.put(item.getId(), item);
			fragment.combineActivity.total += item.getPrice();
		} else {
			fragment.combineActivity.selectedItems.remove(item.getId());
			fragment.combineActivity.total -= item.getPrice();
		}
		fragment.combineActivity.updateTotalTitle();
	}
}
