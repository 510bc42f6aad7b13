/*
 * Renders each search hit as an item row. The row shows the type, the price, a numbered colour
 * swatch, the item's small photo and a description that starts with the owning list's name.
 */
package alnedor.shopping;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchResultAdapter extends android.support.v4.widget.CursorAdapter {

	public SearchResultAdapter(Context context, Cursor c) {
		super(context, c, 0);
	}

	// creates the row view
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.search_result_item, parent, false);
		bindView(view, context, cursor);
		return view;
	}

	// fills the row view from the cursor
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		if (cursor != null) {
			// Item fields are built from the current row, while the list name column is read
			// separately from the same cursor.
			ShoppingItem item = ShoppingItem.fromCursor(cursor);

			TextView type = (TextView) view.findViewById(R.id.tvType);
			TextView price = (TextView) view.findViewById(R.id.tvPrice);
			TextView color = (TextView) view.findViewById(R.id.tvColor);
			ImageView photo = (ImageView) view.findViewById(R.id.imageView1);
			TextView description = (TextView) view.findViewById(R.id.tvDescription);

			String listName = cursor.getString(cursor.getColumnIndex("name"));

			type.setText(item.getType());
			price.setText(String.format("%1$,.2f", item.getPrice()));
			color.setText(Integer.toString(cursor.getPosition() + 1) + ".");
			int backColor = item.getColor();
			// The text colour takes the complement of each channel, so a red swatch rgb(255,0,0)
			// gets cyan text rgb(0,255,255). A mid grey of 128 gets 127, which is close to its
			// background.
			int textColor = Color.rgb(255 - Color.red(backColor), 255 - Color.green(backColor), 255 - Color.blue(backColor));
			color.setBackgroundColor(backColor);
			color.setTextColor(textColor);
			// Html.fromHtml turns the br tag into a line break, and joining the result to a String
			// keeps only its plain text.
			String text = listName
					+ " | "
					+ Html.fromHtml(item.getShopName() + " | " + item.getKind() + "<br/>" + item.getStyle() + " | " + item.getSeason());
			description.setText(text);
			Bitmap bitmap = item.loadSmallPhoto(context);
			photo.setImageBitmap(bitmap);
		}
	}
}
