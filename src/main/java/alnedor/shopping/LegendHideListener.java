/*
 * Hides the fragment's legend and zoom button when the legend itself is tapped.
 */
package alnedor.shopping;

import android.view.View;

class LegendHideListener implements View.OnClickListener {
	final ItemDetailsFragment fragment;

	LegendHideListener(ItemDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.setLegendVisible(false);
	}
}
