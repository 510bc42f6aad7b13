/*
 * Keeps the combine activity in step with the item pager: each page selection hands the adapter
 * and new position to updatePageFlags, and the outer scroll view is locked whenever the pager is
 * not idle.
 */
package alnedor.shopping;

import android.support.v4.view.ViewPager;

class CombinePageChangeListener implements ViewPager.OnPageChangeListener {
	final CombineActivity activity;
	
	private ItemPagerAdapter adapter;

	public CombinePageChangeListener(CombineActivity activity, ItemPagerAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void onPageSelected(int position) {
		activity.updatePageFlags(adapter, position); 		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// disable scrolling the root view while the pager is being dragged or settling
        activity.scrollView.setScrollingEnabled(state == ViewPager.SCROLL_STATE_IDLE);
	}
	
}
