/*
 * Builds and shows the kind menu: every kind name from the provider, followed by a bold last entry
 * that opens the kind list.
 */
package alnedor.shopping;

import android.database.Cursor;
import android.text.Html;
import android.view.View;

class KindClickListener implements View.OnClickListener {
	final EditItemActivity activity;

	KindClickListener(EditItemActivity editItemActivity) {
		this.activity = editItemActivity;
	}

	@Override
	public void onClick(View v) {
		final String[] columns = new String[]{"name"};
		// Load all kind names
		Cursor cursor = activity.getContentResolver().query(
				ShoppingProvider.KINDS_URI,
				columns,
				null,
				null,
				null);

		// One extra slot holds the link entry, and rows fill positions 0 to count-1; with 3 kinds,
		// the link lands at index 3, which KindChoiceListener checks as length - 1.
		CharSequence[] items = new CharSequence[cursor.getCount() + 1];
		while (cursor.moveToNext()) {
			items[cursor.getPosition()] = cursor.getString(0);
		}
		cursor.close();

		// Last entry opens the kind list
		items[items.length - 1] = Html.fromHtml("<b>Kinds...</b>");
		ListMenuDialog dialog = new ListMenuDialog(activity,
				activity.getString(R.string.item_kind),
				items);
		dialog.setItemListener(new KindChoiceListener(this, items));
		dialog.show();
	}
}
