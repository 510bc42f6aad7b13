/*
 * Callback receiving a picked list's row position and its _id.
 */
package alnedor.shopping;

public interface PositionSelectListener {
	void onPositionSelected(int position, int id);
}
