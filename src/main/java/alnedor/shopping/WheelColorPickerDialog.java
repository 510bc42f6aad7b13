package alnedor.shopping;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A confirm dialog whose body is a colour wheel with panels for the starting colour and the
 * current colour. The constructor swaps the message for the picker layout, shows the initial
 * colour in the old panel and in the picker, and registers the dialog itself as the picker's
 * listener. Each wheel change then updates the new panel and is forwarded to the listener field;
 * the picked colour is read with getColor.
 */
public class WheelColorPickerDialog extends ConfirmDialog implements ColorChangedListener {

	private ColorPickerView colorPicker;
	private ColorChangedListener listener;
	private ColorPanelView oldColorPanel, newColorPanel;	

	protected WheelColorPickerDialog(Context context, int initialColor) {
		super(context, context.getString(R.string.pick_color), "", context.getString(R.string.cancel), context.getString(R.string.ok));
		
		initWindow(initialColor);
	}

	private void initWindow(int color) {
		getWindow().setFormat(PixelFormat.RGBA_8888);

		initViews(color);
	}

	private void initViews(int color) {		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_color_picker, null);
		setCustomView(layout);

		colorPicker = (ColorPickerView)layout.findViewById(R.id.color_picker_view);
		oldColorPanel = (ColorPanelView)layout.findViewById(R.id.old_color_panel);
		newColorPanel = (ColorPanelView)layout.findViewById(R.id.new_color_panel);
		
		((LinearLayout) oldColorPanel.getParent()).setPadding(Math.round(colorPicker.getDrawingOffset()), 0, 
					Math.round(colorPicker.getDrawingOffset()), 0);		

		colorPicker.setOnColorChangedListener(this);						
		oldColorPanel.setColor(color);		
		colorPicker.setColor(color, true);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			colorPicker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}							
		
	}

	public int getColor() {
		return colorPicker.getColor();
	}

	@Override
	public void onColorChanged(int color) {		
		newColorPanel.setColor(color);
		
		// With no listener set, a change only updates the new panel.
		if (listener != null) {
			listener.onColorChanged(color);
		}
	}

	public void setAlphaSliderVisible(boolean visible) {
		colorPicker.setAlphaSliderVisible(visible);		
	}
}
