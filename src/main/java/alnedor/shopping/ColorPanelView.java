/*
 * Draws a single color as a filled rectangle inside a one-pixel grey frame, and redraws whenever
 * the color is replaced through setColor.
 */
package alnedor.shopping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one color, framed by a thin grey border.
 */
public class ColorPanelView extends View {
	private int color = Color.BLACK;
	private final Paint paint = new Paint();

	public ColorPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Grey first fills the whole view, then the color covers it inset by one pixel on each
		// side, so only a one-pixel grey rim is left around the edge.
		paint.setColor(Color.GRAY);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(color);
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
