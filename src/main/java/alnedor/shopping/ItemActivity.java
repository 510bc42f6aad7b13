/*
 * Shows the items of one shopping list, or the items matching a search text, as swipeable detail
 * pages in a ViewPager. onCreate reads the list id, list name, starting page, sort and filter
 * choices from the launching intent, opens a progress dialog and starts loader 0. onCreateLoader
 * builds the query from those fields, and onLoadFinished hands the cursor to showItems, which
 * rebuilds the pager adapter and dismisses the dialog. Sort and kind-filter choices in the menu
 * update orderBy, filterBy and the checked menu ids, then restart the same loader so every page is
 * rebuilt from the new query. Edit, delete, move and copy act on the page the pager is showing,
 * through dialogs whose listeners receive this activity.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class ItemActivity extends SherlockFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private String listName = "list_name";
    private String listId = "0";
    /**
     * Index of the pager page to show; set from the intent and refreshed before the editor opens,
     * so showItems returns to the same page after a reload.
     */
    int position = 0;
    
    /**
     * Menu ids given to the kind entries of the filter submenu, so onOptionsItemSelected can tell
     * a kind choice from an unknown id.
     */
    private ArrayList<Integer> filterIds = new ArrayList<Integer>();
    private String orderBy = null;
    /**
     * Menu id to mark as checked in onPrepareOptionsMenu; overwritten from the intent in onCreate.
     */
    private int checkedOrderId = R.id.menu_orderby_none;
    private String filterBy = null;
    private int checkedFilterId = R.id.menu_filterby_none;
    
    ItemDetailsFragment fragment = null;
    ViewPager pager;
    ProgressDialog progressDialog;
    /**
     * Passed to the first page's fragment each time the items are shown.
     */
    boolean legendVisible = true;
    /**
     * if not null, items matching it are loaded instead of the list's items
     */
    private String searchText = null;
    ItemPagerAdapter adapter = null;
    
    /**
     * Rebuilds the filter submenu from the kinds table: a "None" entry plus one entry per kind,
     * whose id is its row position + 1000 (the third row, position 2, gets 1002). Clearing both
     * the submenu and filterIds first keeps repeated menu creation from adding duplicates.
     */
    private void populateFilterMenu(Menu menu) {
        Menu submenu = menu.findItem(R.id.menu_filterby).getSubMenu();
        submenu.clear();
        
        Cursor c = getContentResolver().query(ShoppingProvider.KINDS_URI, new String[] { "name" }, null, null, null);
        filterIds.clear();
        final int group = 100;
        submenu.add(group, R.id.menu_filterby_none, 0, "None");
        
        while (c.moveToNext()) {
            submenu.add(group, c.getPosition() + 1000, 0, c.getString(0));
            filterIds.add(c.getPosition() + 1000);
            // Makes the group exclusive, so checking one entry unchecks the others.
            submenu.setGroupCheckable(group, true, true);
        }
        c.close();
    }

    /**
     * The caller must set orderBy first; this records the checked item, has the menu re-prepared
     * so the check mark moves, and restarts loader 0 so onCreateLoader runs again with the new
     * order.
     */
    private void applyOrder(MenuItem item) {
        checkedOrderId = item.getItemId();
        invalidateOptionsMenu();
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    private void showCopyDialog() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this,  getString(R.string.select_destination));
        listPickerDialog.setSelectListener(new CopyItemListener(this));
        listPickerDialog.show();
    }

    /**
     * Same steps as applyOrder, but the caller sets filterBy first.
     */
    private void applyFilter(MenuItem item) {
        checkedFilterId = item.getItemId();
        invalidateOptionsMenu();
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    private void showMoveDialog() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this,  getString(R.string.select_destination));
        listPickerDialog.setSelectListener(new MoveItemListener(this));
        listPickerDialog.show();
    }

    private void confirmDeleteItem() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.confirmation), getString(R.string.delete_current_item), getString(R.string.no), getString(R.string.yes));
        dialog.setYesListener(new DeleteItemClickListener(this));
        dialog.show();
    }

    /**
     * Copies every column of the shown page's row into extras for EditItemActivity. The shared
     * adapter cursor is moved to that page first, because all the reads below take the cursor's
     * current row. The color is read as an int and the other columns as strings; request code 1 is
     * matched in onActivityResult.
     */
    private void openItemEditor() {
        position = pager.getCurrentItem();
        Cursor c = adapter.getCursor();
        c.moveToPosition(position);
        
        Intent i = new Intent(this, EditItemActivity.class);
        i.putExtra("item_id", c.getString(c.getColumnIndex("_id")));
        i.putExtra("item_type", c.getString(c.getColumnIndex("type")));
        i.putExtra("item_shop_name", c.getString(c.getColumnIndex("shop_name")));
        i.putExtra("item_price", c.getString(c.getColumnIndex("price")));
        i.putExtra("item_style", c.getString(c.getColumnIndex("style")));
        i.putExtra("item_color", c.getInt(c.getColumnIndex("color")));
        i.putExtra("item_photo", c.getString(c.getColumnIndex("photo")));
        i.putExtra("item_kind", c.getString(c.getColumnIndex("kind")));
        i.putExtra("item_category", c.getString(c.getColumnIndex("category")));
        i.putExtra("item_season", c.getString(c.getColumnIndex("season")));
        i.putExtra("item_notes", c.getString(c.getColumnIndex("notes")));
        startActivityForResult(i, 1);
    }
    
    /**
     * Hides progress indicator
     */
    public void hideProgress() {
        // The null check lets this run more than once, for example after both a reload and a
        // failed load.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Populates the pager adapter with data from cursor; finishes if there are no items
     * @param loader loader object containing parameters
     * @param cursor returned database cursor
     */
    public void showItems(Loader<Cursor> loader, Cursor cursor) {
        FragmentManager fm = getSupportFragmentManager();
        String[] projection = new String[] { "_id", "type", "style", 
                "shop_name", "color", "price", "photo",
                "kind", "category", "season", "notes" };
        // Indexes into projection: 1 is "type" and 3 is "shop_name".
        int[] legendArray = { 1, 3 };
        adapter = new ItemPagerAdapter(fm, ItemDetailsFragment.class, projection, cursor, legendArray);
        pager.setAdapter(adapter);
        // Restores the saved page without animation, since the adapter has just been replaced.
        pager.setCurrentItem(position, false);
        hideProgress();
        // An empty result, for example when a filter matches nothing, leaves no page to show, so
        // the activity closes.
        if (cursor.getCount() == 0) {
            finish();
        } else {
            // Only the first page's fragment gets the legend setting; the adapter may not have
            // created it yet, hence the null check.
            ItemDetailsFragment f = (ItemDetailsFragment) adapter.getFragment(0);
            if (f != null) {
                f.setLegendVisible(legendVisible);
            }
        }
    }
    
    /**
     * Shows progress indicator with given message
     * @param message progress message
     */
    public void showProgress(String message) {
        // Reuses an open dialog and only changes its title, so two progress dialogs never stack.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", message, true);
        } else {
            progressDialog.setTitle(message);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful edit (request code 1) refreshes the pages; a cancelled edit changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) { // edit item
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showProgress(getString(R.string.loading));
        
        setContentView(R.layout.activity_item);
        AdBanner.create(this, (RelativeLayout) findViewById(R.id.parent), false, DisplayUtils.dpToPixels(getWindowManager().getDefaultDisplay(), 64));
        
        // The activity expects to be started with extras; without them b is null and the reads
        // below throw.
        Bundle b = getIntent().getExtras();
        position = b.getInt("position");
        listId = b.getString("list_id");
        listName = b.getString("list");
        orderBy = b.getString("order_by");
        checkedOrderId = b.getInt("checked_order_id");
        filterBy = b.getString("filter_by");
        checkedFilterId = b.getInt("checked_filter_id");
        // searchText stays null unless the key is present, and that choice selects the list query
        // in onCreateLoader.
        if (b.containsKey("search_text")) {
            searchText  = b.getString("search_text");
        }
        
        getSupportActionBar().setTitle(listName);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setOnPageChangeListener(pageChangeListener);
        // initLoader reuses a loader that already exists, so a recreated activity gets its
        // existing cursor instead of a new query.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader;
        // Search mode: single quotes are doubled so the text stays inside the SQL literal, and a
        // trailing % makes it a prefix match. For example "Tom's" gives 'Tom''s%', which matches
        // values starting with Tom's in any of six item columns or the list name.
        if (searchText != null) {
            String escaped = searchText.replace("'", "''");
            String pattern = "'" + escaped + "%' ";
            String where = "(items.type LIKE " + pattern + "OR " + 
                    "items.shop_name LIKE " + pattern + "OR " + 
                    "items.kind LIKE " + pattern + "OR " + 
                    "items.style LIKE " + pattern + "OR " + 
                    "items.category LIKE " + pattern + "OR " +
                    "items.season LIKE " + pattern + "OR " + 
                    "lists.name LIKE " + pattern + ")";
            if (filterBy != null) { // the user selected kind filter
                where += " AND kind = '" + filterBy.replace("'", "''") + "'";
            }  
            loader = new CursorLoader(this, ShoppingProvider.SEARCH_ITEMS_URI, new String[] {}, where, null, orderBy);
        } else {
            // List mode keeps only this list's rows and asks for the same columns that showItems
            // hands to the adapter.
            String where = "LIST_ID = " + listId;
            if (filterBy != null) { // the user selected kind filter
                where += " AND kind = '" + filterBy.replace("'", "''") + "'";
            }
            String[] projection = new String[] { "_id", "type", "style", 
                    "shop_name", "color", "price", "photo",
                    "kind", "category", "season", "notes" };
            loader = new CursorLoader(this, ShoppingProvider.ITEMS_URI, projection, where, null, orderBy);
        }
        return loader;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_item, menu);

        populateFilterMenu(menu);

        return true;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        showItems(loader, data);
    }
    
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.setCursor(null);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every id handled here; only an id that is neither a fixed entry nor a
        // kind entry returns false.
        boolean consumed = true;
        
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        case R.id.edit_item:
            openItemEditor();
            break;
        case R.id.remove_item:
            confirmDeleteItem();
            break;
        case R.id.menu_settings:
            startActivity(new Intent(this, ShoppingPreferenceActivity.class));
            break;
        case R.id.menu_move_item:
            showMoveDialog();
            break;
        case R.id.menu_copy_item:
            showCopyDialog();
            break;
        case R.id.menu_orderby_none:
            orderBy = null;
            applyOrder(item);
            break;
        case R.id.menu_orderby_type:
            orderBy = "type";
            applyOrder(item);
            break;
        case R.id.menu_orderby_shop_name:
            orderBy = "shop_name";
            applyOrder(item);
            break;
        case R.id.menu_orderby_kind:
            orderBy = "kind";
            applyOrder(item);
            break;
        case R.id.menu_orderby_price:
            orderBy = "price";
            applyOrder(item);
            break;
        case R.id.menu_filterby_none:
            filterBy = null;
            applyFilter(item);
            break;
        default:
            // Kind entries get runtime ids, so they cannot be switch cases; the entry's title,
            // which is the kind name, becomes the filter value.
            if (filterIds.contains(item.getItemId())) {
                filterBy = item.getTitle().toString(); 
                applyFilter(item);
            } else {
                consumed = false;
            }
            break;
        }
        return consumed;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The filter id may name a kind entry that the rebuilt submenu no longer has, so only that
        // lookup is null-checked.
        menu.findItem(checkedOrderId).setChecked(true);
        MenuItem filterItem = menu.findItem(checkedFilterId);
        if (filterItem != null) {
            filterItem.setChecked(true);
        }
        return true;
    }
    
    /**
     * Field initializers run before onCreate, so this listener already exists when onCreate
     * attaches it to the pager.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ItemPageChangeListener(this);
}
