/*
 * Builds and shows the style menu: every style name from the provider, followed by a bold last
 * entry that opens the style list.
 */
package alnedor.shopping;

import android.database.Cursor;
import android.text.Html;
import android.view.View;

class StyleClickListener implements View.OnClickListener {
	final EditItemActivity activity;

	StyleClickListener(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String[] columns = new String[]{"name"};
		// Load all style names
		Cursor cursor = activity.getContentResolver().query(
				ShoppingProvider.STYLES_URI,
				columns, 
				null, 
				null, 
				null);
		
		// One extra slot holds the link, and rows fill indexes 0 to count-1; with 2 styles, the
		// link is index 2, which StyleChoiceListener treats as length - 1.
		CharSequence[] items = new CharSequence[cursor.getCount() + 1];
		while (cursor.moveToNext()) {
			items[cursor.getPosition()] = cursor.getString(0);
		}
		cursor.close();

		// Last entry opens the style list
		items[items.length - 1] = Html.fromHtml("<b>Styles...</b>");
		ListMenuDialog dialog = new ListMenuDialog(activity,
				activity.getString(R.string.item_style),
				items);
		dialog.setItemListener(new StyleChoiceListener(this, items));
		dialog.show();
	}
}
