/*
 * Callback that receives the index of the chosen entry in a list menu such as ListMenuDialog.
 */
package alnedor.shopping;

public interface ItemSelectListener {
	void onItemSelected(int index);
}
