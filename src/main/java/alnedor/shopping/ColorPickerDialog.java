/*
 * Confirm dialog that lets the user pick a color by touching the item's photo. The photo is scaled
 * to the scroll view's width once the window gains focus. ImageTouchListener passes touch
 * coordinates to pickColorAt, and the pixel under the finger becomes the new panel's color. The
 * old panel keeps the starting color for comparison, and getSelectedColor reads the new panel.
 */
package alnedor.shopping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

public class ColorPickerDialog extends ConfirmDialog implements ColorChangedListener {
	private ImageView imageView;
	private Bitmap bitmap;
	private ScrollView scrollView;
	private ShoppingItem item;
	private ColorPanelView newColorPanel;
	private ColorPanelView oldColorPanel;
	private ColorChangedListener listener;

	protected ColorPickerDialog(Context context, int color, ShoppingItem item) {
		super(context, context.getString(R.string.tap_on_image_pick_color), "", 
				context.getString(R.string.cancel), context.getString(R.string.ok));

		this.item = item;

		initWindow(color);
	}

	final void pickColorAt(int x, int y) {
		// Bitmap.getPixel throws IllegalArgumentException for coordinates outside the bitmap, such
		// as a touch below a short photo; bitmap is only set after the window first gains focus.
		int pixel = bitmap.getPixel(x, y);
		onColorChanged(pixel);
	}

	private void initWindow(int color) {
		getWindow().setFormat(PixelFormat.RGBA_8888);

		initViews(color);
	}

	private void initViews(int color) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_image_color_picker, null);

		setCustomView(view);

		imageView = (ImageView) view.findViewById(R.id.image_picker_view);
		scrollView = (ScrollView) view.findViewById(R.id.scrollView1);

		oldColorPanel = (ColorPanelView) view.findViewById(R.id.old_color_panel);
		newColorPanel = (ColorPanelView) view.findViewById(R.id.new_color_panel);

		newColorPanel.setColor(color);
		oldColorPanel.setColor(color);

		imageView.setOnTouchListener(new ImageTouchListener(this));
	}

	public int getSelectedColor() {
		return newColorPanel.getColor();
	}

	@Override
	public void onColorChanged(int color) {
		newColorPanel.setColor(color);
		if (null != listener) {
			listener.onColorChanged(color);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			// Scale the item photo to the width of the scroll view
			int width = scrollView.getWidth();

			// Scaling waits for focus because the scroll view has no width before layout; the
			// height keeps the aspect ratio, so an 800x600 photo at width 400 becomes 400 by
			// (int)(400*0.75) = 300.
			Bitmap tempBitmap = item.loadPhoto(getContext());
			bitmap = Bitmap.createScaledBitmap(
					tempBitmap, 
					width, 
					(int) (width * ((float) tempBitmap.getHeight() / tempBitmap.getWidth())), 
					true);

			imageView.setImageBitmap(bitmap);
		}
	}
}
