/*
 * When the list pager settles on a page, finishes any open action mode, copies that page
 * fragment's ordering and filter choices into the activity and rebuilds the options menu so its
 * checked items follow the page.
 */
package alnedor.shopping;

import android.support.v4.view.ViewPager;

class ItemListPageChangeListener implements ViewPager.OnPageChangeListener {
	final ItemListActivity activity;

	ItemListPageChangeListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (activity.actionMode != null) {
			activity.actionMode.finish();
		}
		ItemListFragment fragment = (ItemListFragment) activity.adapter.getFragment(position);
		if (fragment != null) {
			activity.orderBy = fragment.getOrderBy();
			activity.checkedOrderId = fragment.getCheckedOrderId();
			activity.filterBy = fragment.getFilterKind();
			activity.checkedFilterId = fragment.getCheckedFilterId();
		} else {
			activity.checkedOrderId = R.id.menu_orderby_none;
			activity.checkedFilterId = R.id.menu_filterby_none;
		}
		activity.invalidateOptionsMenu();
	}
}
