/*
 * Flips the legend of an ItemDetailsFragment on each photo tap: INVISIBLE shows it with a fade-in,
 * any other state hides it.
 */
package alnedor.shopping;

import android.view.View;

class LegendToggleListener implements View.OnClickListener {
	final ItemDetailsFragment fragment;

	LegendToggleListener(ItemDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.legendView.getVisibility() == View.INVISIBLE) {
			fragment.setLegendVisible(true);
		} else {
			fragment.setLegendVisible(false);
		}		
	}
}
