/*
 * Robolectric tests for the list screen, run on the Summer list that setup fills with three items.
 * Each test reads rows by building views straight from the current page fragment's adapter. It
 * then checks text, sorting, kind filtering, the selection action mode, deleting, moving and
 * copying between lists, and the shared e-mail text. Setup waits for the three rows, so every test
 * starts from a loaded page.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Before;
import org.junit.Test;

public class ItemListTest extends ShoppingTestCase {
    private ItemListActivity activity;

    @Before
    public void openSummer() {
        addSummerAndWinter();
        activity = start(ItemListActivity.class, new Intent());
        page(3);
    }

    /** The fragment on screen, if the pager has made it. */
    private ItemListFragment current() {
        // Returns null until the pager adapter exists. After that it is the fragment at the
        // pager's current index.
        return activity.adapter == null ? null : (ItemListFragment) activity.adapter.getFragment(activity.listPager.getCurrentItem());
    }

    /** Waits until the fragment on screen shows the given number of rows. */
    private void page(int rows) {
        // The cursor must be present before the count is trusted, so a page that has not yet
        // queried cannot pass as an empty page.
        waitUntil(() -> current() != null && current().adapter.getCursor() != null && current().adapter.getCount() == rows);
    }

    private View row(int position) {
        // With no view to reuse, each call inflates a fresh row bound to the current cursor. A
        // test therefore keeps hold of the view it ticks.
        return current().adapter.getView(position, null, current().getListView());
    }

    private String type(int position) {
        return ((TextView) row(position).findViewById(R.id.tvType)).getText().toString();
    }

    private void tick(View row, boolean checked) {
        ((CheckBox) row.findViewById(R.id.cbSelect)).setChecked(checked);
    }

    @Test
    public void rowsShowItemsAndFollowSortAndKindFilter() {
        View first = row(0);
        assertEquals("Shirt", type(0));
        assertEquals("30.00", ((TextView) first.findViewById(R.id.tvPrice)).getText().toString());
        TextView badge = (TextView) first.findViewById(R.id.tvColor);
        // The badge shows the row's position followed by a dot, drawn in the item's colour.
        assertEquals("1.", badge.getText().toString());
        assertEquals(Color.rgb(0xcc, 0x99, 0x66), badge.getCurrentTextColor());
        assertEquals("Zara | Tops\nCasual | Spring/Summer", ((TextView) first.findViewById(R.id.tvDescription)).getText().toString());

        // Price order is ascending: Pants at 10, Cap at 20, Shirt at 30.
        shadowOf(activity).clickMenuItem(R.id.menu_orderby_price);
        waitUntil(() -> type(0).equals("Pants"));
        assertEquals("Cap", type(1));
        assertEquals("Shirt", type(2));

        // Entry 2 of the kind filter is Bottoms, a plain entry with no submenu. It is applied by
        // calling onOptionsItemSelected directly and leaves only Pants.
        MenuItem bottoms = filterEntry(activity, 2);
        assertEquals("Bottoms", bottoms.getTitle().toString());
        assertFalse(bottoms.hasSubMenu());
        activity.onOptionsItemSelected(bottoms);
        page(1);
        assertEquals("Pants", type(0));
    }

    @Test
    public void tickingRowsTitlesTheActionModeAndUntickingEndsIt() {
        // In the default order row 0 is Shirt at 30 and row 2 is Cap at 20. The title therefore
        // reads "2 selected 50.00" and drops to 20.00 once Shirt is unticked.
        View shirt = row(0);
        View cap = row(2);
        tick(shirt, true);
        tick(cap, true);
        assertEquals("2 selected 50.00", activity.actionMode.getTitle().toString());
        tick(shirt, false);
        assertEquals("1 selected 20.00", activity.actionMode.getTitle().toString());
        tick(cap, false);
        // Runs any pending main-thread work before checking that unticking the last row ended the
        // action mode.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.actionMode);
    }

    @Test
    public void selectedItemsAreDeletedAfterConfirmation() {
        // Shirt and Pants are ticked and deleted after Yes, which leaves only Cap in Summer and
        // closes the action mode.
        tick(row(0), true);
        tick(row(1), true);
        activity.actionMode.getMenu().performIdentifierAction(R.id.menu_delete_items, 0);
        clickYes(dialog());
        page(1);
        assertEquals("Cap", type(0));
        assertEquals(1, count("list_id=" + summer));
        assertNull(activity.actionMode);
        // A new selection counts from 0, not from the deleted items' total.
        tick(row(0), true);
        assertEquals("1 selected 20.00", activity.actionMode.getTitle().toString());
    }

    @Test
    public void selectedItemsAreMovedOrCopiedToThePickedList() {
        // Row 1 of the list picker is Winter. Moving Shirt there leaves two rows on the Summer
        // page.
        tick(row(0), true);
        activity.actionMode.getMenu().performIdentifierAction(R.id.menu_move_items, 0);
        pickRow(dialog(), 1);
        page(2);
        assertEquals(1, count("list_id=? AND type=?", Integer.toString(winter), "Shirt"));

        // After the move, row 0 is Pants. Copying it leaves Summer with two items and gives Winter
        // a second one.
        tick(row(0), true);
        activity.actionMode.getMenu().performIdentifierAction(R.id.menu_copy_items, 0);
        pickRow(dialog(), 1);
        waitUntil(() -> count("list_id=" + winter) == 2);
        assertEquals(2, count("list_id=" + summer));
        assertEquals(1, count("list_id=? AND type=?", Integer.toString(winter), "Pants"));
    }

    @Test
    public void emailSharesATableOfThePageItems() {
        shadowOf(activity).clickMenuItem(R.id.menu_email);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is a fixed-width table with CRLF line ends: first a header, then one line per
        // item with photo, type, shop and price. One stream is attached per item, three in all.
        String[] lines = share.getStringExtra(Intent.EXTRA_TEXT).split("\r\n");
        assertEquals("Photo         Type      Shop           Price", lines[0]);
        assertEquals("Shirt.jpg     Shirt     Zara           30.00", lines[1]);
        assertEquals("Pants.jpg     Pants     Mango          10.00", lines[2]);
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
