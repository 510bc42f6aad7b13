/*
 * Shows one shopping item as a pager page. It rebuilds the item from the string arguments the
 * pager adapter put in its bundle, fills the labels and colour swatch, and shows the medium photo
 * scaled to half the available width. The selection checkbox starts from the activity's
 * selectedItems map and reports changes through ItemCheckedChangeListener, which reads the item
 * from the checkbox tag. The backward and forward markers are toggled from outside through the two
 * setters, which need onCreateView to have run first.
 */
package alnedor.shopping;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class CombineItemFragment extends SherlockFragment {
	private ShoppingItem item;
	private TextView backwardView;
	private TextView forwardView;	
	/**
	 * Assigned in onCreateView; the checked listener reads the selection map and total through it,
	 * so it is only usable after the view is created.
	 */
	CombineActivity combineActivity = null;
	private ImageView imageView;
	private CheckBox checkBox;
	
	private final CompoundButton.OnCheckedChangeListener checkedListener = new ItemCheckedChangeListener(this);	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		combineActivity = (CombineActivity)getActivity();		
		
		View v = inflater.inflate(R.layout.fragment_combine, container, false);

		View tvColor = v.findViewById(R.id.tvColor);

		TextView tvStyle = (TextView) v.findViewById(R.id.tvStyle);
		TextView tvPrice = (TextView) v.findViewById(R.id.tvPrice);
		TextView tvKind = (TextView) v.findViewById(R.id.tvKind);
		TextView tvCategory = (TextView) v.findViewById(R.id.tvCategory);
		TextView tvShopName = (TextView) v.findViewById(R.id.tvShopName);
		TextView tvSeason = (TextView) v.findViewById(R.id.tvSeason);
		
		checkBox = (CheckBox) v.findViewById(R.id.cbSelected);

		backwardView = (TextView) v.findViewById(R.id.tvBackward);
		forwardView = (TextView) v.findViewById(R.id.tvForward);
		
		imageView = (ImageView) v.findViewById(R.id.imageView1);
		
		Bundle bundle = this.getArguments();

		// Every value arrives as a string, so id, price and color are parsed here; a missing or
		// non-numeric value throws.
		item = new ShoppingItem(Integer.parseInt(bundle.getString("_id")),
				bundle.getString("type"), bundle.getString("shop_name"),
				Double.parseDouble(bundle.getString("price")),
				Integer.parseInt(bundle.getString("color")),
				bundle.getString("style"), bundle.getString("photo"),
				bundle.getString("kind"), bundle.getString("category"),
				bundle.getString("season"), bundle.getString("notes"));

		// The initial state is set before the listener is attached, so restoring a selected item
		// does not fire the listener and add its price to the total a second time.
		checkBox.setChecked(combineActivity.selectedItems.get(item.getId()) != null);
		// ItemCheckedChangeListener takes the item from this tag, so it must be set before any
		// user click.
		checkBox.setTag(item);
		checkBox.setOnCheckedChangeListener(checkedListener);
		tvColor.setBackgroundColor(item.getColor());
		tvStyle.setText(item.getStyle());
		// Two decimals with grouping, e.g. 1234.5 becomes "1,234.50", with separators following
		// the default locale.
		tvPrice.setText(String.format("%1$,.2f", item.getPrice()));
		tvKind.setText(item.getKind());
		tvCategory.setText(item.getCategory());
		tvSeason.setText(item.getSeason());
		tvShopName.setText(item.getShopName());
		
		Bitmap image = item.loadMediumPhoto(getActivity());		
		if( image != null ) {
			// Example: a 1080 px screen with 20 px margins on each side gives width 1040; a 520 px
			// wide photo scales by 1040 / 520 = 2, halved to 1, so it stays 520 px wide.
			float scale = calculateScale(image) / 2;
			image = ImageUtils.scaleBitmap(image, scale);
			imageView.setImageBitmap(image);
		}

		return v;
	}

	/**
	 * Returns the factor that makes the image as wide as the screen minus the image view's left
	 * and right margins; the cast requires the image view to sit in a LinearLayout.
	 */
	private float calculateScale(Bitmap image) {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = DisplayUtils.getScreenSize(display);		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
		int width = size.x - (params.leftMargin + params.rightMargin);
		return (float)width / image.getWidth();
	}		
	
	public void setBackwardVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift when
		// it toggles.
		backwardView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setForwardVisible(boolean visible) {
		forwardView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}	
}
