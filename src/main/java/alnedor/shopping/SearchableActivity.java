/*
 * Search screen that reads a query from the launching intent, shows it in an expanded action-bar
 * field and loads matching rows from the provider's SEARCH_URI into a list through a CursorLoader.
 * onCreate sets up the list, adapter and query; onCreateOptionsMenu then creates searchField and
 * starts the first search, so performSearch cannot run before the menu exists. Each search shows a
 * progress dialog that onLoadFinished closes through showResults. The initialLoad flag picks
 * initLoader for the first search and restartLoader after that, so each later search builds a new
 * loader with the current query.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The search screen of the application.
 */
public class SearchableActivity extends SherlockFragmentActivity implements LoaderCallbacks<Cursor> {
	
	EditText searchField;
    private ListView resultsList;
    private TextView emptyView;
    private ProgressDialog progressDialog;
    
    SearchResultAdapter adapter;
    String query="";
    /**
     * Cleared in onCreateLoader; once a loader exists, restartLoader is needed because a reused
     * loader would keep the query it was created with.
     */
    private boolean initialLoad = true;

    // Search result click listener
    private AdapterView.OnItemClickListener itemClickListener = new SearchResultClickListener(this);

    /**
     * Search again
     */
    final void performSearch () {

        // hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs searchField, which is assigned only in onCreateOptionsMenu.
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

        // perform search
        showProgress(getString(R.string.searching));
        
        // setup loader
        if(initialLoad)
            getSupportLoaderManager().initLoader(0, null, this);
        else
    	    getSupportLoaderManager().restartLoader(0, null, this);
    }
    
    /**
     * Dismisses the Progress Dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Setting the field to null makes the next showProgress create a new dialog instead of
            // updating one that was dismissed.
            progressDialog = null;
        }
    }

    /**
     * Shows search result.
     * 
     * @param cursor
     *            The cursor.
     */
    public void showResults(Loader<Cursor> loader, Cursor cursor) {
        
        // The adapter takes the loader's cursor; when that cursor has no rows, the list shows its
        // empty view.
        adapter.swapCursor(cursor);

        // scroll to top
        resultsList.setSelection(0);
        
        dismissProgress();
    }

    /**
     * Shows the Progress Dialog.
     *
     * @param caption
     */
    public void showProgress(String caption) {
        // A dialog that is already showing is reused and only its message changes, so repeated
        // searches never stack dialogs.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", caption, true); 
        }
        else {
            progressDialog.setMessage(caption);
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // enable "Up" button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    
    	// The loading dialog stays up until results arrive, unless the query turns out to be empty
    	// at the end of onCreate.
    	showProgress(getString(R.string.loading));
    	
        // no title for the activity
        setTitle("");
        
        setContentView(R.layout.activity_searchable);
                
        // empty view
        emptyView = (TextView) findViewById(android.R.id.empty);

        // items
        resultsList = (ListView) findViewById(R.id.lvSearch);
        resultsList.setCacheColorHint(Color.TRANSPARENT);
        resultsList.setEmptyView(emptyView);
        
        // get search query
        Intent intent = getIntent();
        // The query comes from an ACTION_SEARCH intent or from any intent that carries the same
        // extra; otherwise it stays empty.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
        	query = intent.getStringExtra(SearchManager.QUERY);
        } 
        else if (intent.hasExtra(SearchManager.QUERY)) {
        	query = intent.getStringExtra(SearchManager.QUERY);
        }
                
        // add click listener to search result list
    	resultsList.setOnItemClickListener(itemClickListener);
       
        // Starts with no cursor; rows arrive later through swapCursor in showResults.
        adapter = new SearchResultAdapter(this, null);
        resultsList.setAdapter(adapter);
        
        // if there's no data to show, dismiss the dialog
        if("".equals(query))
        	dismissProgress();
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
    	initialLoad = false;
        // The query text is passed as the selection argument. The provider's SEARCH case turns it
        // into a prefix pattern such as "shi%" rather than using it as a WHERE clause.
        return new CursorLoader(this, ShoppingProvider.SEARCH_URI, new String[] {}, query, null, null); 
    }
    
    /** @see Activity#onCreateOptionsMenu */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getSupportMenuInflater();
        menuInflater.inflate(R.menu.activity_searchable, menu);
        MenuItem menuSearch = menu.findItem(R.id.menu_search);
        
        searchField	= (EditText) menuSearch.getActionView().findViewById(R.id.etSearch);
        searchField.setText(query);
        
        menuSearch.setOnActionExpandListener(new SearchViewExpandListener(this));
        // Expanding the action view shows the search field open, with the query already filled in.
        menuSearch.expandActionView();
        searchField.setOnEditorActionListener(new SearchAgainActionListener(this));
        
    	// The first search starts here rather than in onCreate because performSearch reads
    	// searchField.
    	if(!"".equals(query))
    		performSearch();
        
        return true;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        showResults(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference to the cursor before the loader releases it.
        adapter.swapCursor(null);
    }

    /**
     * @see Activity#onOptionsItemSelected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
        case android.R.id.home:
        	finish();
        	result = true;
        	break;
        default:
        	result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
