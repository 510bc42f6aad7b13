/*
 * Shows every shopping list as a page of a ViewPager, each page an ItemListFragment, and hosts the
 * list-level actions: add, rename, delete, combine, share, go to, search and new item. onCreate
 * starts loader 0 over all lists with the highest id first; showLists then either offers demo data
 * when there are no lists, or builds the adapter, restores the page and runs any add or combine
 * action the launching intent asked for. Sort and filter choices do not restart the loader here;
 * they are handed to the fragment on the current page, which keeps them. Combining starts
 * CombineActivity with request code 2, and its result goes to CombineItemsTask while a progress
 * dialog shows.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

public class ItemListActivity extends SherlockFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    ViewPager listPager;
    EditText searchEditText;
    /**
     * Index of the current page; restored from saved state or from the intent, and read back from
     * the pager before any action on the current list.
     */
    int position = 0;
    
    private ArrayList<Integer> filterIds = new ArrayList<Integer>();
    String orderBy = null;
    int checkedOrderId = R.id.menu_orderby_none;
    String filterBy = null;
    int checkedFilterId = R.id.menu_filterby_none;
    private ProgressDialog progressDialog;
    
    /**
     * Set when the intent carries "addNew" and cleared in showLists, so the new-list dialog opens
     * once, after the adapter exists.
     */
    private boolean addNewPending = false;
    /**
     * Call combine activity after loading lists
     */
    private boolean combinePending = false;
    ItemPagerAdapter adapter = null;
    public ActionMode actionMode = null;
    
    /**
     * Pads string with spaces on the right
     * @param value string to pad
     * @param length minimal length of the result
     * @return padded string
     */
    public static String padRight(String value, int length) {
        // Left-justifies within the width: padRight("ab", 5) gives "ab   ", and a value already
        // that long or longer is returned unchanged.
        return String.format("%1$-" + length + "s", value);
    }

    /**
     * Builds the filter submenu from the kinds table: "None" plus one entry per kind, with id row
     * position + 1000, for example 1000 for the first row. Those ids are kept in filterIds so kind
     * choices can be recognized in onOptionsItemSelected.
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
            submenu.setGroupCheckable(group, true, true);
        }
        c.close();
    }

    private void applyOrder(MenuItem item) {
        // The order is kept by the fragment on the current page; if that fragment does not exist
        // yet, nothing changes, not even the checked menu item.
        final ItemListFragment currentFragment = (ItemListFragment) adapter.getFragment(listPager.getCurrentItem());
        if (currentFragment != null) {
            checkedOrderId = item.getItemId();
            invalidateOptionsMenu();
            currentFragment.setOrderBy(orderBy);
            currentFragment.setCheckedOrderId(checkedOrderId);
        }
    }

    /**
     * A destinationListId of -1, the default when CombineActivity returns none, selects the
     * generating-list message.
     */
    private void combineItems(ArrayList<ShoppingItem> items, int destinationListId, boolean move, String listName) {
        // The items go to the task as an array, with the destination id, move flag and list name,
        // so the task runs with the progress dialog open.
        showProgress(destinationListId == -1 ? getString(R.string.generating_list) : getString(R.string.inserting_items));
        new CombineItemsTask(this).execute(items.toArray(new ShoppingItem[items.size()]), destinationListId, move, listName);
    }

    /**
     * Pads string with spaces on the left
     * @param value string to pad
     * @param length minimal length of the result
     * @return padded string
     */
    public static String padLeft(String value, int length) {
        // Right-justifies within the width: padLeft("ab", 5) gives "   ab".
        return String.format("%1$" + length + "s", value);
    }
    
    /**
     * Show go to list dialog
     */
    private void showGotoDialog() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this,  getString(R.string.menu_goto_list));
        listPickerDialog.setSelectListener(new PageSelectListener(this));
        listPickerDialog.show();
    }

    private void applyFilter(MenuItem item) {
        // Like applyOrder, the kind filter goes to the current page's fragment, and the caller
        // must have set filterBy first.
        ItemListFragment f = (ItemListFragment) adapter.getFragment(listPager.getCurrentItem());
        if (f != null) {
            checkedFilterId = item.getItemId();
            invalidateOptionsMenu();
            f.setFilterKind(filterBy);
            f.setCheckedFilterId(checkedFilterId);
        }
    }

    /**
     * Runs the e-mail task
     */
    private void emailList() {
        new ShareItemsTask(this).execute();
    }

    /**
     * Reads the _id of the list shown on the current page and passes it to EditItemActivity as
     * list_id; request code 1 is ignored when the editor returns.
     */
    private void newItem() {
        position = listPager.getCurrentItem();
        Cursor c = adapter.getCursor();
        c.moveToPosition(position);
        int listId = c.getInt(c.getColumnIndex("_id"));
        
        Intent intent = new Intent(this, EditItemActivity.class);
        intent.putExtra("list_id", listId);
        startActivityForResult(intent, 1);
    }

    /**
     * Asks user to confirm deleting current list
     */
    final void confirmDeleteList() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.confirmation), getString(R.string.delete_current_list), getString(R.string.no), getString(R.string.yes));
        dialog.setYesListener(new DeleteListClickListener(this));
        dialog.show();
    }

    /**
     * Asks user to confirm deleting all lists
     */
    final void confirmDeleteAllLists() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.confirmation), getString(R.string.delete_all_lists), getString(R.string.no), getString(R.string.yes));
        dialog.setYesListener(new DeleteAllListsClickListener(this));
        dialog.show();
    }
    
    /**
     * Reuses the list-name layout; the default text is selected so typing replaces it.
     */
    final void newListDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.new_list), "", getString(R.string.cancel), getString(R.string.ok));
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout editLayout = (LinearLayout) inflater.inflate(R.layout.dialog_edit_list, null, false);
                    
        EditText editText = (EditText) editLayout.findViewById(R.id.etListName); 
        editText.setText(getString(R.string.name));
        editText.selectAll();
        
        dialog.setCustomView(editLayout);
        dialog.setValidator(new NewListNameValidator(this));
        dialog.setYesListener(new AddListClickListener(this));
        dialog.show();
    }
    
    final void editListDialog() {
        // Moves the shared cursor to the shown page so the name read below belongs to the current
        // list.
        position = listPager.getCurrentItem();
        Cursor c = adapter.getCursor();
        c.moveToPosition(position);
        
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.edit_list), "", getString(R.string.cancel), getString(R.string.ok));
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout editLayout = (LinearLayout) inflater.inflate(R.layout.dialog_edit_list, null, false);
        
        EditText editText = (EditText) editLayout.findViewById(R.id.etListName); 
        String listName = c.getString(c.getColumnIndex("name"));
        editText.setText(listName);
        editText.selectAll();
        
        dialog.setCustomView(editLayout);
        dialog.setValidator(new RenameListValidator(this));
        dialog.setYesListener(new RenameListClickListener(this));
        dialog.show();
    }
    
    /**
     * Sends the current list's name and id to CombineActivity; request code 2 routes its result to
     * combineItems. Also runs from showLists when the intent asked for a combine.
     */
    private void combineList() {
        Intent i = new Intent(this, CombineActivity.class);
        position = listPager.getCurrentItem();
        Cursor c = adapter.getCursor();
        c.moveToPosition(position);
        String listName = c.getString(c.getColumnIndex("name"));
        i.putExtra("list", listName); // current list name
        i.putExtra("list_id", c.getInt(c.getColumnIndex("_id")));
        startActivityForResult(i, 2);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            }
        }
    
    public void showLists(Loader<Cursor> loader, Cursor cursor) {
        // With no lists, the user is offered demo data: yes inserts it, while no or cancel go to
        // the new-list listeners.
        if (cursor.getCount() == 0) {
            hideProgress();
            ConfirmDialog dialog = new ConfirmDialog(this, 
                    getString(R.string.confirmation), 
                    getString(R.string.insert_demo_data), 
                    getString(R.string.no), 
                    getString(R.string.yes));
            dialog.setYesListener(new DemoDataClickListener(this));
            dialog.setOnCancelListener(new NewListCancelListener(this));
            dialog.setNoListener(new NewListClickListener(this));
            dialog.show();
        } else {
            // The pending flags are cleared before their dialogs open, so a later delivery of the
            // cursor does not repeat them.
            adapter = new ItemPagerAdapter(getSupportFragmentManager(), ItemListFragment.class, new String[] { "list_id", "list_name" }, cursor, new int[] { 1 });
            listPager.setAdapter(adapter);
            listPager.setCurrentItem(position, false);
            hideProgress();
            if (addNewPending) {
                addNewPending = false;
                newListDialog();
            }
            if (combinePending) {
                combinePending = false;
                combineList();
            }
        }
    }

    public void showProgress(String message) {
        // Any open dialog is dismissed before a new one opens, so only one is ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialog.show(this, "", message, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) { // edit item was called
                // do nothing
            } else if (requestCode == 2) { // combine lists activity
                // The page and the destination come back from CombineActivity; a missing
                // dest_list_id falls back to -1, which combineItems treats as generating a list.
                position = data.getIntExtra("position", 0);
                int destinationListId = data.getIntExtra("dest_list_id", -1);
                ArrayList<ShoppingItem> items = data.getParcelableArrayListExtra("selected_items");
                boolean move = data.getBooleanExtra("move", false);
                String listName = data.getStringExtra("list_name");
                combineItems(items, destinationListId, move, listName);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        showProgress(getString(R.string.loading));
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdBanner.create(this, (RelativeLayout) findViewById(R.id.parent), false, DisplayUtils.dpToPixels(getWindowManager().getDefaultDisplay(), 13));
        listPager = (ViewPager) findViewById(R.id.listPager);
        listPager.setOnPageChangeListener(pageChangeListener);
        
        // Saved state takes precedence over the intent, so recreating the activity restores the
        // page without running the add or combine request again.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            Intent intent = getIntent();
            if (intent.hasExtra("addNew")) {
                addNewPending = true;
            }
            if (intent.hasExtra("combine")) {
                combinePending = true;
            }
            if (intent.hasExtra("position")) {
                position = intent.getIntExtra("position", 0);
            }
        }
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Pages follow this order: the list with the highest _id is page 0.
        return new CursorLoader(this, ShoppingProvider.LISTS_URI, new String[] { "_id", "name", "date" }, null, null, "_id DESC");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_item_list, menu);
        
        populateFilterMenu(menu);
            
        MenuItem item = menu.findItem(R.id.menu_search);
        // The search action view's EditText keeps its menu item as its tag, and both listeners
        // receive this activity.
        searchEditText = (EditText) item.getActionView().findViewById(R.id.etSearch);
        searchEditText.setTag(item);
        item.setOnActionExpandListener(new SearchActionExpandListener(this));
        
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // donate option is hidden
        menu.findItem(R.id.menu_donate).setVisible(false);
        return true;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        showLists(loader, data);
    }
    
    
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // adapter is still null when no lists were found or nothing has loaded yet.
        if (adapter != null)
            adapter.setCursor(null);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled id, including donate, returns true; the default branch returns false only
        // when the id is not a kind entry.
        super.onOptionsItemSelected(item);
        
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        case R.id.menu_lists:
            ListMenuDialog listMenuDialog = new ListMenuDialog(this, getString(R.string.lists), new String[] { 
                    getString(R.string.menu_add_list),
                    getString(R.string.menu_edit_list),
                    getString(R.string.menu_remove_list),
                    getString(R.string.menu_remove_all_lists)
                    });
            listMenuDialog.setItemListener(new OptionsMenuListener(this));
            listMenuDialog.show();
            break;
        case R.id.menu_goto_list:
            showGotoDialog();
            break;
        case R.id.menu_settings:
            startActivity(new Intent(this, ShoppingPreferenceActivity.class));
            break;
        case R.id.menu_combine:
            combineList();
            break;
        case R.id.menu_email:
            emailList();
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
        case R.id.menu_new:
            newItem();
            break;
        case R.id.menu_donate:
            break;
        default:
            if (filterIds.contains(item.getItemId())) {
                filterBy = item.getTitle().toString(); 
                applyFilter(item);
                break;
            }
            return false; 
        }
        return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(checkedOrderId).setChecked(true);
        MenuItem filterItem = menu.findItem(checkedFilterId);
        if (filterItem != null) {
            filterItem.setChecked(true);
        }
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The contains check keeps a missing key from hiding the donate entry; only a stored true
        // hides it.
        if (prefs.contains("DONATED") && prefs.getBoolean("DONATED", true)) {
            menu.findItem(R.id.menu_donate).setVisible(false);
        }
        return true;
    }
    
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the page from the pager at save time, so onCreate returns to it after recreation.
        position = listPager.getCurrentItem();
        outState.putInt("position", position);
    }
    
    /**
     * Initialized before onCreate runs, where it is attached to the pager.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ItemListPageChangeListener(this);
    
}
