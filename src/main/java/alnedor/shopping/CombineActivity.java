package alnedor.shopping;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages through one list's items so the user can tick the ones to copy or move to another list.
 * The choice goes back to ItemListActivity, which does the work.
 */
public class CombineActivity extends SherlockFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>, Runnable {
    /** The item columns, which are also the page fragments' argument names. */
    private static final String[] COLUMNS = new String[] { "_id", "type", "style", "shop_name", "color",
            "price", "photo", "kind", "category", "season", "notes" };

    /** Ticked items by id. */
    HashMap<Integer, ShoppingItem> selectedItems = new HashMap<Integer, ShoppingItem>();
    double total = 0;
    /** Pager position of the destination list, handed back to the list screen. */
    int position = 0;
    LockableScrollView scrollView;
    private ViewPager pager;
    private ItemPagerAdapter adapter;
    private int listId;

    /**
     * Shows the number of ticked items and their total price in the action bar.
     */
    void updateTotalTitle() {
        getSupportActionBar().setTitle(String.format(getString(R.string.selected_items), selectedItems.size())
                + String.format(" %1$,.2f", total));
    }

    /**
     * Shows the page's backward and forward arrows where there is a page that way.
     */
    void updatePageFlags(ItemPagerAdapter adapter, int position) {
        CombineItemFragment fragment = (CombineItemFragment) adapter.getFragment(position);
        if (fragment != null) {
            fragment.setBackwardVisible(position > 0);
            fragment.setForwardVisible(position < adapter.getCount() - 1);
        }
    }

    /**
     * Hands the ticked items back. A destination of -1 asks for a new list named listName.
     */
    void returnResult(int destinationListId, boolean move, String listName) {
        Intent data = new Intent();
        data.putExtra("position", position);
        data.putExtra("dest_list_id", destinationListId);
        data.putParcelableArrayListExtra("selected_items", new ArrayList<ShoppingItem>(selectedItems.values()));
        data.putExtra("move", move);
        data.putExtra("list_name", listName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("list"));
        listId = getIntent().getIntExtra("list_id", 0);
        scrollView = (LockableScrollView) findViewById(R.id.scrollView);
        pager = (ViewPager) findViewById(R.id.pager);
        updateTotalTitle();
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, ShoppingProvider.ITEMS_URI, COLUMNS, "list_id=?",
                new String[] { Integer.toString(listId) }, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter = new ItemPagerAdapter(getSupportFragmentManager(), CombineItemFragment.class, COLUMNS, cursor, new int[] { 1, 3 });
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new CombinePageChangeListener(this, adapter));
        // The first page gets no page-selected call: its arrows are set once the pager has made it.
        pager.post(this);
    }

    @Override
    public void run() {
        updatePageFlags(adapter, pager.getCurrentItem());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        pager.setAdapter(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_combine, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        case R.id.menu_combine:
            ListMenuDialog dialog = new ListMenuDialog(this, getString(R.string.combine_items), new String[] {
                    getString(R.string.copy_to_new_list),
                    getString(R.string.copy_to_list),
                    getString(R.string.move_to_new_list),
                    getString(R.string.move_to_list) });
            dialog.setItemListener(new CombineMenuListener(this));
            dialog.show();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
