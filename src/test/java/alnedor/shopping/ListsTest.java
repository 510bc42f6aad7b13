/*
 * Robolectric tests for managing shopping lists from the list screen and from the main screen's
 * list tile. They cover the demo data offer on a first open with no lists, and adding, renaming
 * and deleting lists from the Lists menu. They also cover the tile's picker rows and paging to a
 * chosen list. Results are checked by reading list names from the provider in _id order, alongside
 * the pager adapter's count.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class ListsTest extends ShoppingTestCase {

    static ItemListActivity openLists(Intent intent) {
        return start(ItemListActivity.class, intent);
    }

    /**
     * Fills the array by cursor position, so names come out in _id order, oldest list first.
     */
    static String[] listNames() {
        Cursor c = resolver().query(ShoppingProvider.LISTS_URI, new String[] { "name" }, null, null, "_id");
        String[] names = new String[c.getCount()];
        while (c.moveToNext()) {
            names[c.getPosition()] = c.getString(0);
        }
        c.close();
        return names;
    }

    /** Opens the Lists menu and picks one of its rows. */
    static void listsMenu(ItemListActivity activity, int row) {
        shadowOf(activity).clickMenuItem(R.id.menu_lists);
        pickRow(dialog(), row);
    }

    /**
     * Waits until both the pager and the provider show count lists, so neither lags behind the
     * other when a test checks them.
     */
    static void waitForLists(ItemListActivity activity, int count) {
        waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == count && listNames().length == count);
    }

    @Test
    public void demoDataAcceptedInsertsTheCatalogWithPhotos() {
        ItemListActivity activity = openLists(new Intent());
        Dialog offer = dialog();
        assertEquals(activity.getString(R.string.insert_demo_data), ((TextView) offer.findViewById(R.id.askMessage)).getText().toString());
        clickYes(offer);
        // Accepting the offer inserts 148 items across 8 lists. Each photo is written with small
        // and medium copies in the external files folder.
        waitUntil(() -> count(null) == 148);
        waitForLists(activity, 8);
        File folder = activity.getExternalFilesDir(null);
        assertTrue(new File(folder, "diesel_1.jpg").isFile());
        assertTrue(new File(folder, "diesel_1_small.jpg").isFile());
        assertTrue(new File(folder, "diesel_1_medium.jpg").isFile());
        // The newest list comes first.
        assertEquals("SHOPPING PARIS", activity.adapter.getPageTitle(0));
    }

    @Test
    public void declinedOfferAddsNewList() {
        ItemListActivity activity = openLists(new Intent());
        // Declining the offer still creates one list, named "New list".
        clickNo(dialog());
        waitForLists(activity, 1);
        assertArrayEquals(new String[] { "New list" }, listNames());
    }

    @Test
    public void screenClosedDuringTheOfferCloses() {
        // No assertions: the test only requires that the screen can be paused, stopped and
        // destroyed while the offer dialog is showing.
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class, new Intent()).setup();
        dialog();
        controller.pause().stop().destroy();
    }

    @Test
    public void cancelledOfferAddsNewList() {
        ItemListActivity activity = openLists(new Intent());
        dialog().cancel();
        waitForLists(activity, 1);
        assertArrayEquals(new String[] { "New list" }, listNames());
    }

    @Test
    public void listTileShowsCountsAndTotalsAndOpensThePickedList() {
        // Summer gets items at 10.5 and 20, and Winter is added later with none. In the picker,
        // Winter's row is first and shows "0 items - 0.00", while Summer's row is second and reads
        // "2. Summer" with "2 items - 30.50".
        int summer = addList("Summer");
        addItem(summer, "Shirt", "Shop", 10.5, "Tops", "Casual", "Spring/Summer");
        addItem(summer, "Pants", "Shop", 20, "Bottoms", "Casual", "Spring/Summer");
        addList("Winter");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.llList).performClick();
        Dialog picker = dialog();
        ListView rows = findList(picker.getWindow().getDecorView());
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        View first = rows.getAdapter().getView(0, null, rows);
        assertTrue(((TextView) first.findViewById(android.R.id.text2)).getText().toString().endsWith(" 0 items - 0.00"));
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("2. Summer", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        assertTrue(((TextView) second.findViewById(android.R.id.text2)).getText().toString().endsWith("2 items - 30.50"));

        // Picking row 1 opens the list screen paged to index 1, the same row it was picked from.
        pickRow(picker, 1);
        ItemListActivity lists = follow(main, ItemListActivity.class);
        waitForLists(lists, 2);
        assertEquals(1, lists.listPager.getCurrentItem());
    }

    @Test
    public void listTileWithNoListsOpensTheListScreen() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.llList).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ItemListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsAreAddedRenamedAndEmptyNamesRefused() {
        addList("Summer");
        ItemListActivity activity = openLists(new Intent());
        waitForLists(activity, 1);

        listsMenu(activity, 0);
        assertFalse(answerName(""));
        assertNotNull(nameField().getError());
        assertTrue(answerName("Party"));
        waitForLists(activity, 2);
        assertArrayEquals(new String[] { "Summer", "Party" }, listNames());

        // The new list is on the first page; rename it.
        listsMenu(activity, 1);
        // The rename dialog starts filled with the current list's name. An empty name is refused
        // here too, and only list [1] changes.
        assertEquals("Party", nameField().getText().toString());
        assertFalse(answerName(""));
        assertTrue(answerName("Wedding"));
        waitUntil(() -> listNames()[1].equals("Wedding"));
        assertEquals("Summer", listNames()[0]);
    }

    @Test
    public void currentListIsDeletedWithItsItemsAndAllListsAfterwards() {
        int summer = addList("Summer");
        addItem(summer, "Shirt", "Shop", 10, "Tops", "Casual", "Spring/Summer");
        int winter = addList("Winter");
        addItem(winter, "Coat", "Shop", 90, "Tops", "Casual", "Fall/Winter");
        int autumn = addList("Autumn");
        addItem(autumn, "Scarf", "Shop", 15, "Accessories", "Casual", "Fall/Winter");
        // A selection deletes only the selected list's items.
        resolver().delete(ShoppingProvider.LISTS_URI, "_id=?", new String[] { Integer.toString(autumn) });
        // Deleting Autumn through the provider also removed its Scarf, leaving Shirt and Coat.
        assertEquals(2, count(null));
        ItemListActivity activity = openLists(new Intent());
        waitForLists(activity, 2);

        // The current list is Winter on the first page. Deleting it after Yes removes its Coat and
        // keeps Summer's Shirt.
        listsMenu(activity, 2);
        clickYes(dialog());
        waitForLists(activity, 1);
        assertArrayEquals(new String[] { "Summer" }, listNames());
        assertEquals(0, count("list_id=" + winter));
        assertEquals(1, count("list_id=" + summer));

        // Deleting all lists after Yes removes every list and every item.
        listsMenu(activity, 3);
        clickYes(dialog());
        waitUntil(() -> listNames().length == 0);
        assertEquals(0, count(null));
    }

    @Test
    public void goToListPagesToThePickedList() {
        addList("A");
        addList("B");
        addList("C");
        ItemListActivity activity = openLists(new Intent());
        waitForLists(activity, 3);
        shadowOf(activity).clickMenuItem(R.id.menu_goto_list);
        // Row 2 of the go-to dialog pages the pager to index 2.
        pickRow(dialog(), 2);
        assertEquals(2, activity.listPager.getCurrentItem());
    }
}
