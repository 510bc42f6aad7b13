/*
 * Sets the season text from season_items at the chosen index and clears its error; if style is
 * still empty, it opens the style picker next.
 */
package alnedor.shopping;

class SeasonChoiceListener implements ItemSelectListener {
	final SeasonClickListener owner;

	SeasonChoiceListener(SeasonClickListener seasonClickListener) {
		this.owner = seasonClickListener;
	}

	@Override
	public void onItemSelected(int which) {
		owner.activity.seasonView.setText(owner.activity.getResources().getStringArray(R.array.season_items)[which]);
		owner.activity.seasonView.setError(null);
		if (owner.activity.styleView.length() == 0) {
			owner.activity.styleView.performClick();
		}
	}
}
