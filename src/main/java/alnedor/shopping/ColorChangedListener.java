package alnedor.shopping;

/**
 * Callback for a changed color, given as a packed color int.
 */
public interface ColorChangedListener {
	
	/**
	 * Notifies listeners that the color has been changed.
	 * 
	 * @param color
	 *            the new color.
	 */
	void onColorChanged(int color);

}
