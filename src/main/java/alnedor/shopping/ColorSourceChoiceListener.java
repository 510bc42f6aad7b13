/*
 * Maps the color-source menu index to an activity action: 0 auto-picks a color, 1 opens the
 * palette dialog, 2 opens the color dialog, and any other index does nothing.
 */
package alnedor.shopping;

class ColorSourceChoiceListener implements ItemSelectListener {
	final ColorSourceClickListener owner;

	ColorSourceChoiceListener(ColorSourceClickListener colorSourceClickListener) {
		this.owner = colorSourceClickListener;
	}

	@Override
	public void onItemSelected(int which) {
		switch (which) {
		case 0:
			owner.activity.autoPickColor();
			break;
		case 1:
			owner.activity.showPaletteDialog(); 
			break;
		case 2:
			owner.activity.showColorDialog();
			break;
		}
	}
}
