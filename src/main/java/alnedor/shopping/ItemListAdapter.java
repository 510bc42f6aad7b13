/*
 * Binds item rows from a cursor to a row layout and keeps track of the checked rows by item id.
 * The ids are kept instead of positions so the selection still holds when rows are recycled.
 * ItemCheckListener updates selectedIds and calls selectionListener. bindView sets each checkbox
 * from the list, so refreshing the data redraws the selection.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemListAdapter extends android.support.v4.widget.CursorAdapter
{	
	/**
	 * Holds item _id values, not row positions. getSelectedIds returns this same list, and
	 * ItemCheckListener changes it directly.
	 */
	ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	SelectionListener selectionListener = null;
	
	private final CompoundButton.OnCheckedChangeListener checkListener = new ItemCheckListener(this);
	
	public ItemListAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }	

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item, parent, false);
        bindView(view, context, cursor);
        return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) 
	{
		if (cursor != null)
		{
			ShoppingItem item = ShoppingItem.fromCursor(cursor);
			TextView tvType = (TextView)view.findViewById(R.id.tvType);
			TextView tvPrice = (TextView)view.findViewById(R.id.tvPrice);
			TextView tvColor = (TextView)view.findViewById(R.id.tvColor);
			ImageView imageView = (ImageView)view.findViewById(R.id.imageView1);
			TextView tvDescription = (TextView)view.findViewById(R.id.tvDescription);
			CheckBox checkBox = (CheckBox)view.findViewById(R.id.cbSelect);
			
			tvType.setText(item.getType());
			tvPrice.setText(String.format("%1$,.2f", item.getPrice()));
			// Shows a 1-based row number, so cursor position 0 appears as "1.".
			tvColor.setText((cursor.getPosition() + 1) + ".");
			
			int color = item.getColor();
			// Each channel is inverted to keep the number readable on its colour: rgb(200, 30,
			// 100) gives rgb(55, 225, 155).
			int invertedColor = Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
			tvColor.setBackgroundColor(color);
			tvColor.setTextColor(invertedColor);
			
			String description = String.format("%1$s | %2$s<br/>%3$s | %4$s",
					item.getShopName(),
					item.getKind(),
					item.getStyle(),
					item.getSeason());
			tvDescription.setText(Html.fromHtml(description));
			Bitmap photo = item.loadSmallPhoto(context);
			imageView.setImageBitmap(photo);
			// The listener is removed before setChecked so that setting up a recycled row does not
			// fire ItemCheckListener and change the selection; it is added back once the tag holds
			// the new position.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(selectedIds.contains(item.getId()));
	        checkBox.setTag(cursor.getPosition());
	        checkBox.setOnCheckedChangeListener(checkListener);
		}
	}
	
	public void setSelectionListener(SelectionListener listener)
	{
		this.selectionListener = listener;
	}
	
	public ArrayList<Integer> getSelectedIds()
	{
		return selectedIds;
	}
	
	/**
	 * notifyDataSetChanged makes every visible row rebind, so its checkbox is unchecked against
	 * the now empty list.
	 */
	public void clearSelection()
	{
		selectedIds.clear();
		this.notifyDataSetChanged();
	}
}
