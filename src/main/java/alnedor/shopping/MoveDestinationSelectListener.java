/*
 * Stores the picked position on the activity first, then calls returnResult with the chosen list
 * id, true and no name.
 */
package alnedor.shopping;

class MoveDestinationSelectListener implements PositionSelectListener {
	final CombineMenuListener listener;
	MoveDestinationSelectListener(CombineMenuListener listener) {
		this.listener = listener;
	}
	@Override
	public void onPositionSelected(int position, int listId) {
		listener.activity.position = position;
		listener.activity.returnResult(listId, true, null);					
	}
}
