/*
 * Shows one shopping item's details: the item is rebuilt from the fragment's string arguments, its
 * fields fill the text views and its medium photo is scaled to the screen width. Tapping the photo
 * toggles the legend and zoom button together, tapping the legend hides both, and the zoom button
 * gets a ZoomClickListener.
 */
package alnedor.shopping;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class ItemDetailsFragment extends SherlockFragment {
	LinearLayout legendView;
	ShoppingItem item;
	private ImageView photoView;
	private ImageView zoomView;

	// Scale factor that fits the bitmap into the screen width minus the photo margins
	private float computeScale(Bitmap bitmap) {
		// Example: a 720 px wide screen, 10 px margins on each side and a 350 px wide bitmap give
		// 700 / 350 = 2.0; the cast needs photoView's layout params to be FrameLayout ones.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = DisplayUtils.getScreenSize(display);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)photoView.getLayoutParams();
		int width = size.x - (params.leftMargin + params.rightMargin);
		return (float)width / bitmap.getWidth();
	}

	public void setLegendVisible(boolean visible) {
		// The zoom button takes the legend's visibility; when showing, each view gets its own
		// freshly loaded fade-in rather than one shared Animation.
		legendView.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
		zoomView.setVisibility(legendView.getVisibility());
		if (!visible)
			return;
		legendView.setVisibility(View.VISIBLE);
		zoomView.setVisibility(View.VISIBLE);
		Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.animator.fade_in);
		legendView.startAnimation(fadeIn);
		fadeIn = AnimationUtils.loadAnimation(getActivity(), R.animator.fade_in);
		zoomView.startAnimation(fadeIn);
	}

	public boolean isLegendVisible() {
		return legendView.getVisibility() == View.VISIBLE;
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_item_details, container, false);
		TextView tvColor = (TextView) view.findViewById(R.id.tvColor);
		TextView tvStyle = (TextView) view.findViewById(R.id.tvStyle);
		TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		TextView tvKind = (TextView) view.findViewById(R.id.tvKind);
		TextView tvCategory = (TextView) view.findViewById(R.id.tvCategory);
		TextView tvSeason = (TextView) view.findViewById(R.id.tvSeason);

		photoView = (ImageView) view.findViewById(R.id.imageView1);

		legendView = (LinearLayout) view.findViewById(R.id.llLegend);
		// Legend and zoom button start hidden; LegendToggleListener tests for INVISIBLE, so they
		// must be INVISIBLE rather than GONE.
		legendView.setVisibility(View.INVISIBLE);

		zoomView = (ImageView) view.findViewById(R.id.ivZoom);
		zoomView.setVisibility(View.INVISIBLE);

		photoView.setOnClickListener(new LegendToggleListener(this));
		legendView.setOnClickListener(new LegendHideListener(this));

		// Every value arrives as a string: _id and color are parsed as ints and price as a double,
		// so a missing or non-numeric one throws here.
		Bundle args = getArguments();
		item = new ShoppingItem(Integer.parseInt(args.getString("_id")), 
				args.getString("type"), 
				args.getString("shop_name"), 
				Double.parseDouble(args.getString("price")), 
				Integer.parseInt(args.getString("color")), 
				args.getString("style"), 
				args.getString("photo"), 
				args.getString("kind"), 
				args.getString("category"), 
				args.getString("season"), 
				args.getString("notes"));

		tvColor.setBackgroundColor(item.getColor());
		tvStyle.setText(item.getStyle());
		// Two decimals with locale grouping, e.g. 1234.5 becomes 1,234.50 in an English locale.
		tvPrice.setText(String.format("%1$,.2f", item.getPrice()));
		tvKind.setText(item.getKind());
		tvCategory.setText(item.getCategory());
		tvSeason.setText(item.getSeason());

		Bitmap original = item.loadMediumPhoto(getActivity());
		// With no medium photo, no bitmap is set on the image view.
		if (original != null) {
			float factor = computeScale(original);
			// An exact factor of 1 skips scaling and shows the loaded bitmap as is.
			if (factor == 1f) {
				photoView.setImageBitmap(original);
			} else {
				Bitmap scaled = ImageUtils.scaleBitmap(original, factor);
				photoView.setImageBitmap(scaled);
			}
		}
		zoomView.setOnClickListener(new ZoomClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
