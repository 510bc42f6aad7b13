package alnedor.shopping;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens under Robolectric: waits for its tasks and loaders, answers its dialogs
 * and seeds the provider.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShoppingTestCase {

    /**
     * Robolectric makes the manifest's provider on first use and keeps it for the test. A loader
     * of the previous test still querying at the start of this one could make it on the old
     * application, with the old database; this test's own provider replaces it.
     */
    @Before
    public void registerProvider() {
        Robolectric.setupContentProvider(ShoppingProvider.class, "ba.alnedor.shopping");
    }

    int winter;
    int summer;

    /** Winter, empty, and then Summer with a shirt (30), pants (10) and a cap (20). */
    void addSummerAndWinter() {
        winter = addList("Winter");
        summer = addList("Summer");
        addItem(summer, "Shirt", "Zara", 30, "Tops", "Casual", "Spring/Summer");
        addItem(summer, "Pants", "Mango", 10, "Bottoms", "Dressy", "Spring/Summer");
        addItem(summer, "Cap", "Nike", 20, "Accessories", "Sport", "Spring/Summer");
    }

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    static int addList(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("date", System.currentTimeMillis());
        return Integer.parseInt(resolver().insert(ShoppingProvider.LISTS_URI, values).getLastPathSegment());
    }

    static int addItem(int listId, String type, String shop, double price, String kind, String style, String season) {
        ContentValues values = new ShoppingItem(-1, type, shop, price, 0xff336699, style, type + ".jpg", kind, "None", season, "").toContentValues();
        values.put("list_id", listId);
        return Integer.parseInt(resolver().insert(ShoppingProvider.ITEMS_URI, values).getLastPathSegment());
    }

    static int count(String where, String... args) {
        android.database.Cursor c = resolver().query(ShoppingProvider.ITEMS_URI, new String[] { "_id" }, where, args, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** The newest dialog that is showing, once it is there. */
    static Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void clickYes(Dialog dialog) {
        dialog.findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickNo(Dialog dialog) {
        dialog.findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list screen's first page, once it shows the given number of rows. */
    static ItemListFragment firstPage(ItemListActivity lists, int rows) {
        waitUntil(() -> lists.adapter != null && lists.adapter.getFragment(0) != null
                && ((ItemListFragment) lists.adapter.getFragment(0)).adapter.getCount() == rows);
        return (ItemListFragment) lists.adapter.getFragment(0);
    }

    /** The name field of the open name dialog. */
    static EditText nameField() {
        return (EditText) dialog().findViewById(R.id.etListName);
    }

    /** Types a name into the open name dialog and confirms it; returns whether the dialog closed. */
    static boolean answerName(String name) {
        Dialog dialog = dialog();
        nameField().setText(name);
        clickYes(dialog);
        return !dialog.isShowing();
    }

    /** The entry at the given index of the screen's filter menu, built as the screen builds it. */
    static MenuItem filterEntry(SherlockFragmentActivity activity, int index) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menu_filterby).getSubMenu().getItem(index);
    }

    /** The page titles of the item screen, each followed by ';'. */
    static String titles(ItemActivity items) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < items.adapter.getCount(); i++) {
            titles.append(items.adapter.getPageTitle(i)).append(';');
        }
        return titles.toString();
    }

    /** Picks a row of a list dialog (ListMenuDialog or ListPickerDialog), once it has loaded. */
    static void pickRow(Dialog dialog, int position) {
        ListView list = findList(dialog.getWindow().getDecorView());
        waitUntil(() -> list.getAdapter().getCount() > position);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
