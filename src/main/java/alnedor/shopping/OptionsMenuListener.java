/*
 * Maps selected menu positions to activity dialogs: 0 new list, 1 edit list, 2 confirm delete
 * list, 3 confirm delete all; any other id does nothing.
 */
package alnedor.shopping;

class OptionsMenuListener implements ItemSelectListener {
	final ItemListActivity activity;

	OptionsMenuListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int itemId) {
		switch (itemId) {
		case 0:
			activity.newListDialog();
			break;
		case 1:
			activity.editListDialog();
			break;
		case 2:
			activity.confirmDeleteList();
			break;
		case 3:
			activity.confirmDeleteAllLists();
			break;
		}
	}
}
