package alnedor.shopping;

/**
 * Callback that reports two positions chosen together. What each position means depends on the
 * caller.
 */
public interface PositionPairListener {
	public void onPairSelected(int position, int position2);
}
