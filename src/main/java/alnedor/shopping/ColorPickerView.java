/*
 * Holds the color as hue, saturation, value and alpha, and builds the ARGB value from them on
 * every getColor call. onMeasure and onSizeChanged use the same density-scaled margins to lay out
 * the square, the hue bar and the alpha bar. onDraw paints gradients from the current color and
 * then places a tracker on each part. A touch edits only the part where it went down, and each
 * change is reported to the listener with the rebuilt color.
 */
package alnedor.shopping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a color by touch: a saturation/value square, a hue bar beside it and, when visible, an
 * alpha bar below both. Hue runs from 360 at the top of its bar to 0 at the bottom; alpha from
 * opaque on the left to transparent on the right.
 */
public class ColorPickerView extends View {
	/**
	 * Part codes kept in touched; NONE means the touch began outside every part.
	 */
	private static final int NONE = 0;
	private static final int SAT_VAL = 1;
	private static final int HUE = 2;
	private static final int ALPHA = 3;

	/**
	 * Sizes in dp scaled to pixels: at density 2, offset is 16, spacing 20, hue bar 60 and alpha
	 * bar 40 pixels.
	 */
	private final float density;
	private final float offset;
	private final float spacing;
	private final float hueWidth;
	private final float alphaHeight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint tracker = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF satValRect = new RectF();
	private final RectF hueRect = new RectF();
	private final RectF alphaRect = new RectF();

	/**
	 * Hue runs from 0 to 360, saturation and value from 0 to 1, alpha from 0 to 255.
	 */
	private float hue = 0f;
	private float sat = 0f;
	private float val = 0f;
	private int alpha = 0xff;
	private boolean alphaSliderVisible = false;
	/** The part that the current touch started in. */
	private int touched = NONE;
	private ColorChangedListener listener;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		offset = 8 * density;
		spacing = 10 * density;
		hueWidth = 30 * density;
		alphaHeight = 20 * density;
		tracker.setStyle(Paint.Style.STROKE);
		tracker.setStrokeWidth(2 * density);
	}

	/**
	 * The margin, in pixels, between the view's edges and the panels it draws.
	 */
	public float getDrawingOffset() {
		return offset;
	}

	public void setOnColorChangedListener(ColorChangedListener listener) {
		this.listener = listener;
	}

	public int getColor() {
		return Color.HSVToColor(alpha, new float[] { hue, sat, val });
	}

	/**
	 * Moves the trackers to the color; with callback set, the listener hears of it.
	 */
	public void setColor(int color, boolean callback) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		sat = hsv[1];
		val = hsv[2];
		alpha = Color.alpha(color);
		invalidate();
		// The listener gets the color rebuilt from HSV, not the argument as passed.
		if (callback && listener != null) {
			listener.onColorChanged(getColor());
		}
	}

	public void setAlphaSliderVisible(boolean visible) {
		alphaSliderVisible = visible;
		// The measured height depends on whether the alpha bar is shown, so a new layout pass is
		// needed.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no size limit the width is 300 dp; otherwise the full offered size is used. At
		// width 600 and density 2 the side is 600-32-20-60=488, so the height is 520, or 580 with
		// the alpha bar.
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Math.round(300 * density) : MeasureSpec.getSize(widthMeasureSpec);
		float side = width - 2 * offset - spacing - hueWidth;
		float height = side + 2 * offset + (alphaSliderVisible ? spacing + alphaHeight : 0);
		setMeasuredDimension(width, Math.round(height));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Uses the same formula as onMeasure, so the square's side matches the measured height.
		float side = w - 2 * offset - spacing - hueWidth;
		satValRect.set(offset, offset, offset + side, offset + side);
		hueRect.set(satValRect.right + spacing, offset, satValRect.right + spacing + hueWidth, satValRect.bottom);
		alphaRect.set(offset, satValRect.bottom + spacing, hueRect.right, satValRect.bottom + spacing + alphaHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int hueColor = Color.HSVToColor(new float[] { hue, 1f, 1f });
		// Multiplying white-to-black from top to bottom by white-to-hue from left to right gives
		// white at the top-left, the pure hue at the top-right and black along the bottom.
		Shader valShader = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		Shader satShader = new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
		paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(satValRect, paint);

		// Seven stops from 360 down to 0 in steps of 60, so red shows at both the top and the
		// bottom of the bar.
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++) {
			hues[i] = Color.HSVToColor(new float[] { 360f - i * 60f, 1f, 1f });
		}
		paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);

		if (alphaSliderVisible) {
			int opaque = Color.HSVToColor(new float[] { hue, sat, val });
			// Masking off the top byte keeps the RGB and zeroes alpha, so the bar fades from the
			// opaque color to transparent.
			paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP));
			canvas.drawRect(alphaRect, paint);
		}
		paint.setShader(null);

		// A black ring on the lighter upper half, a white one on the darker lower half.
		tracker.setColor(val > 0.5f ? Color.BLACK : Color.WHITE);
		canvas.drawCircle(satValRect.left + sat * satValRect.width(), satValRect.top + (1 - val) * satValRect.height(), 6 * density, tracker);
		tracker.setColor(Color.BLACK);
		// Hue 180 puts the line halfway down the bar; hue 360 puts it at the top.
		float hueY = hueRect.top + (1 - hue / 360f) * hueRect.height();
		canvas.drawRect(hueRect.left, hueY - density, hueRect.right, hueY + density, tracker);
		if (alphaSliderVisible) {
			// Alpha 255 puts the line at the left edge and alpha 0 at the right edge.
			float alphaX = alphaRect.left + (1 - alpha / 255f) * alphaRect.width();
			canvas.drawRect(alphaX - density, alphaRect.top, alphaX + density, alphaRect.bottom, tracker);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Only ACTION_DOWN picks the part; later move and up events reuse touched.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (satValRect.contains(x, y)) {
				touched = SAT_VAL;
			} else if (hueRect.contains(x, y)) {
				touched = HUE;
			} else if (alphaSliderVisible && alphaRect.contains(x, y)) {
				touched = ALPHA;
			} else {
				touched = NONE;
			}
		}
		// A touch keeps changing the part it started in, even when it strays outside it.
		switch (touched) {
		case SAT_VAL:
			sat = fraction(x, satValRect.left, satValRect.width());
			val = 1 - fraction(y, satValRect.top, satValRect.height());
			break;
		case HUE:
			// A touch a quarter of the way down gives a fraction of 0.25, so the hue is
			// 360*0.75=270.
			hue = 360f * (1 - fraction(y, hueRect.top, hueRect.height()));
			break;
		case ALPHA:
			// A touch at the bar's midpoint gives 255*0.5=127.5, which rounds to 128.
			alpha = Math.round(255 * (1 - fraction(x, alphaRect.left, alphaRect.width())));
			break;
		default:
			// Touches that began outside every part leave the color unchanged and fall through to
			// the default handling.
			return super.onTouchEvent(event);
		}
		invalidate();
		if (listener != null) {
			listener.onColorChanged(getColor());
		}
		// Returning true keeps the later move and up events of this touch coming to the view.
		return true;
	}

	/** Where value lies between start and start + length, from 0 to 1. */
	private static float fraction(float value, float start, float length) {
		// Clamped so that touches outside the rectangle pin to its edge; for example, a value past
		// the end gives 1.
		return Math.max(0f, Math.min(1f, (value - start) / length));
	}
}
