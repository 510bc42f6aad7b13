/*
 * Opens ItemActivity for a tapped search hit. It passes the item and list ids read from the
 * adapter cursor, along with a list title built from the search results label and the query.
 */
package alnedor.shopping;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener implements AdapterView.OnItemClickListener {

	final SearchableActivity activity;

	SearchResultClickListener(SearchableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = activity.adapter.getCursor();
		cursor.moveToPosition(position);
		int itemId = cursor.getInt(cursor.getColumnIndex("_id"));
		int listId = cursor.getInt(cursor.getColumnIndex("list_id"));

		Intent intent = new Intent(activity, ItemActivity.class);
		intent.putExtra("list", activity.getString(R.string.search_results_title) + " " + activity.query);
		// The list id is sent as a String, while item_id stays an int.
		intent.putExtra("list_id", Integer.toString(listId));
		intent.putExtra("position", position);
		// Ordering and filtering are passed as null and paired with the none menu ids.
		intent.putExtra("order_by", (String) null);
		intent.putExtra("filter_by", (String) null);
		intent.putExtra("checked_filter_id", R.id.menu_filterby_none);
		intent.putExtra("checked_order_id", R.id.menu_orderby_none);
		intent.putExtra("item_id", itemId);
		intent.putExtra("search_text", activity.query);
		activity.startActivity(intent);
	}
}
