/*
 * Lists styles from the provider and lets the user add, rename and delete them. A CursorLoader
 * fills a SimpleCursorAdapter. A tap opens an edit dialog, a long press opens a delete
 * confirmation, and the add menu item opens a new-style dialog. Each of these is a ConfirmDialog
 * whose validator and yes listener are separate classes given this activity. A progress dialog
 * shown while loading is dismissed when the cursor arrives, and other code can reuse showProgress
 * and dismissProgress.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class StyleListActivity extends SherlockFragmentActivity implements LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	private ProgressDialog progressDialog;
	/**
	 * Holds the loader's cursor; list positions index its rows.
	 */
	SimpleCursorAdapter adapter;

	private void showEditDialog(int position) {
		// Moves the adapter cursor to the tapped row to read its current name; the old name and
		// the position go to the update listener.
		Cursor cursor = adapter.getCursor();
		cursor.moveToPosition(position);

		final ConfirmDialog dialog = new ConfirmDialog(this,
				"Edit style",
				"",
				getString(R.string.cancel),
				getString(R.string.ok));

		LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_edit_list, null, false);

		EditText styleInput = (EditText) view.findViewById(R.id.etListName);
		String old = cursor.getString(cursor.getColumnIndex("name"));
		styleInput.setText(old);
		// Set selection
		styleInput.selectAll();

		dialog.setCustomView(view);
		dialog.setValidator(new StyleUpdateValidator(this));
		dialog.setYesListener(new StyleUpdateClickListener(this, old, position));
		dialog.show();
	}

	private void showNewDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(this,
				"New style",
				"",
				getString(R.string.cancel),
				getString(R.string.ok));

		LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_edit_list, null, false);

		EditText styleInput = (EditText) view.findViewById(R.id.etListName);
		// Prefilled and fully selected, so typing replaces the default text.
		styleInput.setText("New style");
		styleInput.selectAll();

		dialog.setCustomView(view);
		dialog.setValidator(new StyleInsertValidator(this));
		dialog.setYesListener(new StyleInsertClickListener(this));
		dialog.show();
	}

	/**
	 * Does nothing when no dialog is showing; clearing the field makes a repeated call a no-op.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Shows the loaded styles and hides the progress dialog
	 */
	public void onStylesLoaded(Loader<Cursor> loader, Cursor cursor) {
		adapter.swapCursor(cursor);
		dismissProgress();
	}

	/**
	 * Shows the progress dialog
	 */
	public void showProgress(String message) {
		// Any earlier dialog is dismissed first, so at most one progress dialog is shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = ProgressDialog.show(this, "", message, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shown before the list exists; onStylesLoaded dismisses it when the first cursor arrives.
		showProgress(getString(R.string.loading));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ListView list = new ListView(this);
		setContentView(list);
		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(this);

		// Starts with no cursor until the loader supplies one; flags 0 turns off the adapter's own
		// requery and content observer.
		adapter = new SimpleCursorAdapter(
				this,
				android.R.layout.simple_list_item_1,
				null,
				new String[]{"name"},
				new int[]{android.R.id.text1}, 0
		);

		list.setAdapter(adapter);
		// Loader id 0; results arrive in onLoadFinished.
		getSupportLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The cursor adapter needs the _id column; name fills the list rows.
		return new CursorLoader(
				this,
				ShoppingProvider.STYLES_URI,
				new String[]{"_id", "name"},
				null,
				null,
				null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.activity_list, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		showEditDialog(position);
	}

	@Override
	public boolean onItemLongClick(AdapterView adapterView, View view,
								   final int position, long id) {
		final ConfirmDialog dialog = new ConfirmDialog(this,
				getString(R.string.confirmation),
				"Delete current style?",
				getString(R.string.no),
				getString(R.string.yes));
		dialog.setYesListener(new StyleDeleteClickListener(this, position));
		dialog.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		onStylesLoaded(loader, cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Releases the old cursor from the adapter before the loader closes it.
		adapter.swapCursor(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			// The home button is the action bar up button enabled in onCreate, and it only
			// finishes this activity.
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_add:
				showNewDialog();
				break;
		}
		// Every menu item is reported as handled, including ones that match neither case.
		return true;
	}
}
