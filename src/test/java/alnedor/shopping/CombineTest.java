/*
 * Runs the combine flow under Robolectric with helpers from ShoppingTestCase. Setup starts from
 * the main screen, chooses Summer, opens the combine screen from the list screen's request and
 * ticks two of its three items. Each test picks a menu row, passes the result back to the list
 * screen and waits for the database counts to change.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CombineTest extends ShoppingTestCase {
    private ItemListActivity lists;
    private ShadowActivity.IntentForResult request;
    private CombineActivity combine;

    /** From the combine tile: pick Summer, then tick its first two items. */
    @Before
    public void combineSummer() {
        addSummerAndWinter();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.llCombine).performClick();
        pickRow(dialog(), 0);
        lists = follow(main, ItemListActivity.class);
        waitUntil(() -> shadowOf(lists).peekNextStartedActivityForResult() != null);
        request = shadowOf(lists).getNextStartedActivityForResult();
        // The list screen starts the combine screen with request code 2.
        assertEquals(2, request.requestCode);
        combine = start(CombineActivity.class, request.intent);
        ViewPager pager = (ViewPager) combine.findViewById(R.id.pager);
        // The adapter appears only after the loader finishes; Summer has three items.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        View first = page(0);
        // The first page's arrows come from the posted run call, not from a page-selected event.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tvBackward).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvForward).getVisibility());
        ((CheckBox) first.findViewById(R.id.cbSelected)).setChecked(true);
        pager.setCurrentItem(1);
        ((CheckBox) page(1).findViewById(R.id.cbSelected)).setChecked(true);
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.tvBackward).getVisibility());
        // The title joins the selected count with the summed price of the ticked items.
        assertEquals("2 selected 40.00", combine.getSupportActionBar().getTitle().toString());
    }

    private View page(int position) {
        ViewPager pager = (ViewPager) combine.findViewById(R.id.pager);
        return ((ItemPagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    /** Picks a row of the combine menu. */
    private void combineMenu(int row) {
        shadowOf(combine).clickMenuItem(R.id.menu_combine);
        pickRow(dialog(), row);
    }

    /** Hands the combine screen's result back to the list screen. */
    private void returnToLists() {
        assertTrue(combine.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(combine).getResultCode());
        // Passes the result intent to the list screen as if the combine screen had finished.
        shadowOf(lists).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(combine).getResultIntent());
    }

    @Test
    public void copiesToANewListAndRefusesAnEmptyName() {
        combineMenu(0);
        // The empty name is refused, the dialog stays open and the field shows an error.
        assertFalse(answerName(""));
        assertNotNull(nameField().getError());
        assertTrue(answerName("Picked"));
        returnToLists();
        waitUntil(() -> count("list_id=(SELECT _id FROM lists WHERE name='Picked')") == 2);
        assertEquals(1, count("list_id=(SELECT _id FROM lists WHERE name='Picked') AND type='Shirt'"));
        // A copy leaves all three of Summer's items in place.
        assertEquals(3, count("list_id=" + summer));
    }

    @Test
    public void movesToAnExistingList() {
        // Row 3 is "move to list", and the next picker chooses row 1.
        combineMenu(3);
        pickRow(dialog(), 1);
        returnToLists();
        waitUntil(() -> count("list_id=" + winter) == 2);
        assertEquals(1, count("list_id=" + summer));
        // Only the unticked Cap remains in Summer.
        assertEquals(1, count("list_id=? AND type=?", Integer.toString(summer), "Cap"));
        // The list pager moves to the destination position returned in the result.
        waitUntil(() -> lists.listPager.getCurrentItem() == 1);
    }
}
