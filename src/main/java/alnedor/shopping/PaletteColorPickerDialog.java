/*
 * A confirm dialog whose custom view holds a colour grid and two panels. The old panel keeps the
 * starting colour, the new panel follows grid taps, and getColor reads the new panel.
 */
package alnedor.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

public class PaletteColorPickerDialog extends ConfirmDialog {

	/**
	 * Package-visible so that ColorGridItemClickListener can update it.
	 */
	ColorPanelView newColorPanel;

	private GridView colorGrid;

	private ColorPanelView oldColorPanel;

	public PaletteColorPickerDialog(Context context, int initialColor) {
		super(context, context.getString(R.string.pick_color), "", context.getString(R.string.cancel), context.getString(R.string.ok));
		initViews(initialColor);
	}

	private void initViews(int initialColor) {

		LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflator.inflate(R.layout.dialog_palette_color_picker, null);
		this.setCustomView(view);

		colorGrid = (GridView) view.findViewById(R.id.gridViewColors);
		colorGrid.setAdapter(new ColorGridAdapter(getContext()));

		// "selected color" panels
		oldColorPanel = (ColorPanelView) view.findViewById(R.id.old_color_panel);
		newColorPanel = (ColorPanelView) view.findViewById(R.id.new_color_panel);

		newColorPanel.setColor(initialColor);
		oldColorPanel.setColor(initialColor);

		colorGrid.setOnItemClickListener(new ColorGridItemClickListener(this));
	}

	/**
	 * Returns initialColor when no cell was tapped.
	 */
	public int getColor() {
		return newColorPanel.getColor();
	}

}
