/*
 * Cursor adapter that shows each list as a numbered name plus an item count and total value, using
 * the platform two-line row layout.
 */
package alnedor.shopping;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ListSummaryAdapter extends android.support.v4.widget.CursorAdapter {

	public ListSummaryAdapter(Context context, Cursor c) {
		super(context, c, 0);
	}

	// creates the row view
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		bindView(view, context, cursor);
		return view;
	}

	// fills the row view from the cursor
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// A null cursor leaves the row as it was inflated.
		if (cursor != null) {
			final TextView name = (TextView) view.findViewById(android.R.id.text1);
			final TextView summary = (TextView) view.findViewById(android.R.id.text2);

			// Numbering is 1-based from the cursor position, so row 0 named Weekly shows as 1.
			// Weekly.
			String listname = Integer.toString(cursor.getPosition() + 1) + ". " + cursor.getString(cursor.getColumnIndex("name"));
			int count = cursor.getInt(cursor.getColumnIndex("count"));
			double value = cursor.getDouble(cursor.getColumnIndex("value"));

			// The format adds digit grouping and two decimals, so 1234.5 shows as 1,234.50 in an
			// English locale.
			String listinfo = "       " + count + " " + context.getString(R.string.items) + " - "
					+ String.format("%1$,.2f", value);
			name.setText(listname);
			summary.setText(listinfo);
		}
	}
}
