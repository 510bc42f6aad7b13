package alnedor.shopping;

class PageSelectListener implements PositionSelectListener {
	final ItemListActivity activity;

	PageSelectListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionSelected(int position, int listId) {
		// Only position is used; listId is ignored.
		activity.listPager.setCurrentItem(position);
	}
}
