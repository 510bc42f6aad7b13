package alnedor.shopping;

class PageSelectListener implements PositionSelectListener {
	final ItemListActivity activity;

	PageSelectListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionSelected(int position, int newPosition) {
		// Only position is used; newPosition is ignored.
		activity.listPager.setCurrentItem(position);
	}
}
