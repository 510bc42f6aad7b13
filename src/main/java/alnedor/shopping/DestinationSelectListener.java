/*
 * Stores the picked position on the activity first, then calls returnResult with the chosen id,
 * false and no name.
 */
package alnedor.shopping;

class DestinationSelectListener implements PositionSelectListener {
	final CombineMenuListener listener;
	DestinationSelectListener(CombineMenuListener listener) {
		this.listener = listener;
	}
	@Override
	public void onPositionSelected(int position, int id) {
		listener.activity.position = position;					
		listener.activity.returnResult(id, false, null);					
	}
}
