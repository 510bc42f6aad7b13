/*
 * Lists the item kinds from the kinds table in a plain ListView and lets the user add, rename and
 * delete them. onCreate builds the view and an empty SimpleCursorAdapter, opens a progress dialog
 * and starts loader 0; the loaded cursor is swapped into the adapter and the dialog is dismissed.
 * A tap opens an edit dialog, a long press asks to delete, and the add menu entry opens a new-kind
 * dialog; each dialog hands its result to a listener built with this activity and, for edit and
 * delete, the row position.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class KindListActivity extends SherlockFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ProgressDialog progressDialog;
    SimpleCursorAdapter kindAdapter;
    
    /**
     * Moves the adapter's cursor to the tapped row to read its name; the old name and the position
     * go to UpdateKindClickListener along with the dialog.
     */
    private void editKind(int position) {
        Cursor c = kindAdapter.getCursor();
        c.moveToPosition(position);
        
        // edit kind dialog
        ConfirmDialog dialog = new ConfirmDialog(this, "Edit kind", "", getString(R.string.cancel), getString(R.string.ok));
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout editLayout = (LinearLayout) inflater.inflate(R.layout.dialog_edit_list, null, false);
        
        EditText editText = (EditText) editLayout.findViewById(R.id.etListName); 
        String kindName = c.getString(c.getColumnIndex("name"));
        editText.setText(kindName);
        editText.selectAll();
        
        dialog.setCustomView(editLayout);
        dialog.setValidator(new KindNameValidator(this));
        dialog.setYesListener(new UpdateKindClickListener(this, kindName, position));
        dialog.show();
    }

    /**
     * Same dialog as editKind, prefilled with a default name that is selected so typing replaces
     * it.
     */
    private void newKind() {
        // new kind dialog
        ConfirmDialog dialog = new ConfirmDialog(this, "New kind", "", getString(R.string.cancel), getString(R.string.ok));
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout editLayout = (LinearLayout) inflater.inflate(R.layout.dialog_edit_list, null, false);
        
        EditText editText = (EditText) editLayout.findViewById(R.id.etListName); 
        editText.setText("New kind");
        editText.selectAll();
        
        dialog.setCustomView(editLayout);
        dialog.setValidator(new NewKindNameValidator(this));
        dialog.setYesListener(new InsertKindClickListener(this));
        dialog.show();
    }
    
    /**
     * Hide progress indicator
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            }
        }
    
    /**
     * Show list of item kinds
     * @param loader cursor loader containing query parameters
     * @param cursor database cursor
     */
    public void showKinds(Loader<Cursor> loader, Cursor cursor) {
        // Swapping, rather than changing the cursor, leaves closing the previous cursor to the
        // loader that owns it.
        kindAdapter.swapCursor(cursor);
        hideProgress();
    }

    /**
     * Shows progress indicator
     * @param message progress message
     */
    public void showProgress(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialog.show(this, "", message, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress(getString(R.string.loading));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        ListView listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        
        // Starts with no cursor and flags 0, so the adapter does no requerying of its own; the
        // loader supplies the data.
        kindAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null, new String[] { "name" }, new int[] { android.R.id.text1 }, 0);
        listView.setAdapter(kindAdapter);
        
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // CursorAdapter needs the _id column; name fills each row.
        return new CursorLoader(this, ShoppingProvider.KINDS_URI, new String[] { "_id", "name" }, null, null, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_list, menu);

        return true;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        editKind(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, final int position, long id) {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.confirmation), "Delete current kind?", getString(R.string.no), getString(R.string.yes));
        dialog.setYesListener(new DeleteKindClickListener(this, position));
        dialog.show();
        // Returning true consumes the long press, so a normal click does not also open the edit
        // dialog.
        return true;
    }
    
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        showKinds(loader, data);
    }
    
    
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        kindAdapter.swapCursor(null);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        case R.id.menu_add:
            newKind();
            break;
        
        default:
            break;
        }
        // Returns true for every id, including ones not handled here.
        return true;
    }
}
