/*
 * Keeps the legend visibility consistent as the item pager changes page: the outgoing fragment's
 * state is saved into the activity, then applied to the fragment at the new position.
 */
package alnedor.shopping;

class ItemPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final ItemActivity activity;

	ItemPageChangeListener(ItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Carry the state of the previous page over to the newly selected one
		if (activity.fragment != null) {
			activity.legendVisible = activity.fragment.isLegendVisible();
		}
		activity.fragment = (ItemDetailsFragment) activity.adapter.getFragment(position);
		// When getFragment returns null, the state is not lost; it stays in legendVisible for the
		// next selection.
		if (activity.fragment != null) {
			activity.fragment.setLegendVisible(activity.legendVisible);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}
}
