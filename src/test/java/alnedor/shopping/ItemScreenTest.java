/*
 * Robolectric tests for the item screen, opened by tapping a row of the list screen after sorting
 * it by price. tapRow and opened wait until the pager has built its fragment and view before a
 * test touches them. The tests cover paging, the legend and zoom toggle, sorting and filtering,
 * and deleting, moving and copying the item on screen.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Before;
import org.junit.Test;

public class ItemScreenTest extends ShoppingTestCase {

    @Before
    public void addLists() {
        addSummerAndWinter();
    }

    /** Taps a row of the list screen, sorted by price, and opens the item screen. */
    private ItemActivity tapRow(int position) {
        ItemListActivity lists = start(ItemListActivity.class, new Intent());
        ItemListFragment page = firstPage(lists, 3);
        shadowOf(lists).clickMenuItem(R.id.menu_orderby_price);
        waitUntil(() -> page.adapter.getCursor().moveToFirst() && page.adapter.getCursor().getString(1).equals("Pants"));
        page.getListView().performItemClick(null, position, page.adapter.getItemId(position));
        return opened(follow(lists, ItemActivity.class), 3);
    }

    /**
     * Waits until the pager holds the expected number of pages and the current page's fragment has
     * a view. Checks made before that would see no fragment or no view.
     */
    private static ItemActivity opened(ItemActivity items, int pages) {
        waitUntil(() -> items.adapter != null && items.adapter.getCount() == pages
                && items.adapter.getFragment(items.pager.getCurrentItem()) != null
                && items.adapter.getFragment(items.pager.getCurrentItem()).getView() != null);
        return items;
    }

    /**
     * Can return null for a page the pager has not built yet, which is why callers wait first.
     */
    private static ItemDetailsFragment page(ItemActivity items, int position) {
        return (ItemDetailsFragment) items.adapter.getFragment(position);
    }

    @Test
    public void pagesFollowTheListLegendTogglesAndZoomOpensThePhoto() {
        // Position 1 in price order is Cap, and the pager opens on that same index.
        ItemActivity items = tapRow(1);
        assertEquals(1, items.pager.getCurrentItem());
        assertEquals("PANTS MANGO;CAP NIKE;SHIRT ZARA;", titles(items));

        // The first page opens with the legend and zoom icon; a tap on the photo toggles them.
        ItemDetailsFragment cap = page(items, 1);
        View legend = cap.getView().findViewById(R.id.llLegend);
        View zoom = cap.getView().findViewById(R.id.ivZoom);
        assertTrue(cap.isLegendVisible());
        View photo = cap.getView().findViewById(R.id.imageView1);
        photo.performClick();
        assertEquals(View.INVISIBLE, legend.getVisibility());
        assertEquals(View.INVISIBLE, zoom.getVisibility());
        photo.performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertEquals(View.VISIBLE, zoom.getVisibility());

        // The zoom icon opens the item's photo file as image/jpeg with ACTION_VIEW.
        zoom.performClick();
        Intent view = shadowOf(items).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        assertTrue(view.getData().getPath().endsWith("/Cap.jpg"));

        // The next page shows the legend too.
        items.pager.setCurrentItem(2);
        // Paging to the next item builds its fragment later, so the test waits for its view before
        // checking the legend.
        waitUntil(() -> page(items, 2) != null && page(items, 2).getView() != null);
        assertTrue(page(items, 2).isLegendVisible());

        page(items, 2).getView().findViewById(R.id.imageView1).performClick();
        assertFalse(page(items, 2).isLegendVisible());
        assertEquals(View.INVISIBLE, page(items, 2).getView().findViewById(R.id.ivZoom).getVisibility());
    }

    @Test
    public void itemScreenSortsAndFilters() {
        ItemActivity items = tapRow(0);
        // Sorting by type reorders the pages alphabetically: Cap, Pants, Shirt.
        shadowOf(items).clickMenuItem(R.id.menu_orderby_type);
        waitUntil(() -> titles(items).equals("CAP NIKE;PANTS MANGO;SHIRT ZARA;"));

        // Entry 1 of the kind filter is Tops, a plain entry with no submenu, and it leaves only
        // Shirt.
        MenuItem tops = filterEntry(items, 1);
        assertEquals("Tops", tops.getTitle().toString());
        assertFalse(tops.hasSubMenu());
        items.onOptionsItemSelected(tops);
        waitUntil(() -> titles(items).equals("SHIRT ZARA;"));
    }

    @Test
    public void itemOnScreenIsDeletedMovedAndCopied() {
        ItemActivity items = tapRow(1);
        // Deleting Cap after Yes leaves two pages and no Cap rows.
        shadowOf(items).clickMenuItem(R.id.remove_item);
        clickYes(dialog());
        opened(items, 2);
        assertEquals(0, count("type=?", "Cap"));

        // Cap is gone, so page 1 holds the shirt.
        shadowOf(items).clickMenuItem(R.id.menu_move_item);
        // Row 1 of the list picker is Winter. After the move one page is left, holding Pants.
        pickRow(dialog(), 1);
        opened(items, 1);
        assertEquals(1, count("list_id=? AND type=?", Integer.toString(winter), "Shirt"));

        // Copying Pants puts a second item into Winter, while Summer keeps its own Pants.
        shadowOf(items).clickMenuItem(R.id.menu_copy_item);
        pickRow(dialog(), 1);
        waitUntil(() -> count("list_id=" + winter) == 2);
        assertEquals(1, count("list_id=? AND type=?", Integer.toString(summer), "Pants"));
        assertEquals(1, count("list_id=? AND type=?", Integer.toString(winter), "Pants"));
    }
}
