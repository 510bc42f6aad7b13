/*
 * Checks item search from two entry points, the list screen's search field and the home screen's
 * find tile, and also a system ACTION_SEARCH intent. Four items in two lists are seeded before
 * each test. Queries match across lists, and a result opens the item pager, whose order can be
 * switched to price. Screens are not launched by the system: follow() starts whatever intent the
 * previous screen queued, and waitUntil covers the loaders.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

public class SearchTest extends ShoppingTestCase {

    @Before
    public void addLists() {
        // Each query below matches two of these four items: "sh" the shirt and the shoes, "zar"
        // the two Zara items, and "Winter" the coat and the shoes.
        int summer = addList("Summer");
        addItem(summer, "Shirt", "Zara", 30, "Tops", "Casual", "Spring/Summer");
        addItem(summer, "Pants", "Mango", 10, "Bottoms", "Dressy", "Spring/Summer");
        int winter = addList("Winter");
        addItem(winter, "Coat", "Zara", 90, "Tops", "Dressy", "Fall/Winter");
        addItem(winter, "Shoes", "Nike", 60, "Shoes", "Sport", "Fall/Winter");
    }

    private static ListView results(SearchableActivity search, int count) {
        ListView list = (ListView) search.findViewById(R.id.lvSearch);
        // Requiring a cursor as well keeps the count check from passing on an adapter that has not
        // yet been given the loader's rows.
        waitUntil(() -> search.adapter.getCursor() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Types the query into the list screen's search field and sends it. */
    private static ItemListActivity searchFromLists(String query) {
        ItemListActivity lists = start(ItemListActivity.class, new Intent());
        waitUntil(() -> lists.adapter != null);
        lists.searchEditText.setText(query);
        // Sending IME_ACTION_SEARCH runs the field's editor action, as the keyboard's search key
        // would. Any intent it starts is only queued on the shadow.
        lists.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return lists;
    }

    @Test
    public void listScreenSearchFindsItemsOfBothListsAndOpensThemSortable() {
        ItemListActivity lists = searchFromLists("sh");
        SearchableActivity search = follow(lists, SearchableActivity.class);
        ListView list = results(search, 2);
        // Row 0 is the shoes even though the shirt was added first. Its description begins with
        // the list name, then the shop, then Shoes.
        TextView shoes = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvDescription);
        assertTrue(shoes.getText().toString().startsWith("Winter | Nike | Shoes"));

        // Row 1 is the shirt, so the pager should open on both results with page 1 selected.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        ItemActivity items = follow(search, ItemActivity.class);
        waitUntil(() -> items.adapter != null && items.adapter.getCount() == 2);
        assertEquals(1, items.pager.getCurrentItem());
        // The pager keeps the search order, and its titles are the type and shop in upper case.
        assertEquals("SHOES NIKE;SHIRT ZARA;", titles(items));

        shadowOf(items).clickMenuItem(R.id.menu_orderby_price);
        // Ordering by price puts the shirt (30) before the shoes (60). The reorder is
        // asynchronous, so the test waits for it instead of asserting at once.
        waitUntil(() -> titles(items).equals("SHIRT ZARA;SHOES NIKE;"));
    }

    @Test
    public void findTileSearchesWhatIsTypedAndTheSearchIntentReachesTheScreen() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.llFind).performClick();
        SearchableActivity search = follow(main, SearchableActivity.class);
        search.searchField.setText("zar");
        search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results(search, 2);

        // setPackage limits resolution to this app, so the assertion shows that the manifest sends
        // ACTION_SEARCH to SearchableActivity.
        Intent intent = new Intent(Intent.ACTION_SEARCH).setPackage("alnedor.shopping").putExtra(SearchManager.QUERY, "Winter");
        assertEquals(SearchableActivity.class.getName(),
                main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Started this way, the screen must read its query from the SearchManager.QUERY extra.
        results(start(SearchableActivity.class, intent), 2);
    }

    @Test
    public void emptyQueryInTheListScreenStartsNothing() {
        ItemListActivity lists = searchFromLists("");
        // An empty query must queue no intent at all.
        assertNull(shadowOf(lists).getNextStartedActivity());
    }
}
