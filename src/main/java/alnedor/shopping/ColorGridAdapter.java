/*
 * Supplies a fixed palette of colours to a grid. Each colour is shown as one square ImageView,
 * sized from a resource integer.
 */
package alnedor.shopping;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ColorGridAdapter extends BaseAdapter {
	/**
	 * Filled once in the constructor and never changed afterwards; a cell's grid position is its
	 * index in this list.
	 */
	private List<Integer> colors = new ArrayList<Integer>();
	private Context context;
	int columnWidth;

	public ColorGridAdapter(Context context) {
		this.context = context;
		columnWidth = context.getResources().getInteger(
				R.integer.colorGridColumnWidth);
		// Six hue ramps follow, and each adds 16 entries in steps of 16. Ascending loops stop at
		// 240 and descending ones at 15, so the full value 255 appears only at the start of a
		// descending ramp. The grey ramp then steps by 11 from 255 down to 2 and adds 24 entries,
		// for 120 colours in total.
		for (int i = 0; i <= 255; i += 16) {
			// shades of Red
			colors.add(Color.rgb(255, i, 0));
		}
		for (int i = 255; i >= 0; i -= 16) {
			// shades of Yellow
			colors.add(Color.rgb(i, 255, 0));
		}
		for (int i = 0; i <= 255; i += 16) {
			// shades of Green
			colors.add(Color.rgb(0, 255, i));
		}
		for (int i = 255; i >= 0; i -= 16) {
			// shades of Aqua
			colors.add(Color.rgb(0, i, 255));
		}
		for (int i = 0; i <= 255; i += 16) {
			// shades of Blue
			colors.add(Color.rgb(i, 0, 255));
		}
		for (int i = 255; i >= 0; i -= 16) {
			// shades of Magenta
			colors.add(Color.rgb(255, 0, i));
		}
		for (int i = 255; i >= 0; i -= 11) {
			// shades of Grey
			colors.add(Color.rgb(i, i, i));
		}
	}

	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public Object getItem(int position) {
		return colors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageView imageView;
		// A recycled view is reused and only recoloured. A new one gets square layout params of
		// columnWidth by columnWidth.
		if (view == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth,
					columnWidth));
		} else {
			imageView = (ImageView) view;
		}
		imageView.setBackgroundColor(colors.get(position));
		imageView.setId(position);
		return imageView;
	}
}
