/*
 * Robolectric tests for the settings screen and the kind and style list screens. A shared routine
 * runs both list screens through the same steps: adding with an empty name refused, renaming, and
 * deleting refused while an item still uses the entry. Renaming an entry is checked to carry
 * through to items that use it. The editor's last kind and style rows are checked to open these
 * screens.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class KindsStylesSettingsTest extends ShoppingTestCase {

    /**
     * Joins the name column in _id order with a ';' after each name, so four kinds give
     * "Tops;Bottoms;Shoes;Accessories;".
     */
    private static String names(Uri uri) {
        Cursor c = resolver().query(uri, new String[] { "name" }, null, null, "_id");
        StringBuilder names = new StringBuilder();
        while (c.moveToNext()) {
            names.append(c.getString(0)).append(';');
        }
        c.close();
        return names.toString();
    }

    /**
     * Finds the screen's list view and waits until its adapter shows count rows.
     */
    private static ListView rows(Activity activity, int count) {
        ListView list = findList(activity.getWindow().getDecorView());
        waitUntil(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Calls the long-click listener directly with no view, then confirms the dialog it opens with
     * Yes.
     */
    private static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getAdapter().getItemId(position));
        clickYes(dialog());
    }

    /**
     * Adds "Hats", renames it "Caps" (an item of it follows), is refused deleting it while the item
     * uses it, then deletes it.
     */
    private void addRenameAndDelete(Class<? extends Activity> screen, Uri uri, String column, String defaults) {
        int list = addList("Summer");
        Activity activity = start(screen, new Intent());
        ListView rows = rows(activity, 4);
        assertEquals(defaults, names(uri));

        shadowOf(activity).clickMenuItem(R.id.menu_add);
        // An empty name is rejected: the dialog stays open and the name field shows an error.
        assertFalse(answerName(""));
        assertNotNull(nameField().getError());
        assertTrue(answerName("Hats"));
        rows(activity, 5);
        assertEquals(defaults + "Hats;", names(uri));

        // The item is created with stock values, then its kind or style column is set to Hats in
        // the provider, so the item uses the new entry.
        int item = addItem(list, "Cap", "Nike", 20, "Accessories", "Sport", "Summer");
        resolver().update(ShoppingProvider.ITEMS_URI, contentValues(column, "Hats"), "_id=" + item, null);
        // Row 4 is the fifth row, the added entry, and a click on it opens the rename dialog.
        rows.performItemClick(null, 4, rows.getAdapter().getItemId(4));
        assertTrue(answerName("Caps"));
        waitUntil(() -> names(uri).equals(defaults + "Caps;"));
        assertEquals(1, count(column + "=?", "Caps"));

        // While an item still uses the entry, deleting it only shows a toast containing "in use"
        // and leaves the names unchanged.
        longPress(rows, 4);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("in use"));
        assertEquals(defaults + "Caps;", names(uri));

        // With every item gone, the same long press deletes the entry and the list falls back to
        // its four defaults.
        resolver().delete(ShoppingProvider.ITEMS_URI, null, null);
        longPress(rows, 4);
        rows(activity, 4);
        assertEquals(defaults, names(uri));
    }

    private static ContentValues contentValues(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }

    @Test
    public void kindsAreAddedRenamedWithTheirItemsAndDeletedOnlyWhenUnused() {
        addRenameAndDelete(KindListActivity.class, ShoppingProvider.KINDS_URI, "kind", "Tops;Bottoms;Shoes;Accessories;");
    }

    @Test
    public void stylesAreAddedRenamedWithTheirItemsAndDeletedOnlyWhenUnused() {
        addRenameAndDelete(StyleListActivity.class, ShoppingProvider.STYLES_URI, "style", "All;Dressy;Casual;Sport;");
    }

    @Test
    public void settingsShowTheVersionAndOpenKindsAndStyles() {
        ShoppingPreferenceActivity settings = start(ShoppingPreferenceActivity.class, new Intent());
        // Preference 4's title ends with " v" followed by the version_name string.
        String version = settings.getPreferenceScreen().getPreference(4).getTitle().toString();
        assertTrue(version.endsWith(" v" + settings.getString(R.string.version_name)));

        ListView list = settings.getListView();
        // Rows 1 and 2 of the settings list start the kind list and the style list.
        list.performItemClick(null, 1, 0);
        assertEquals(KindListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 0);
        assertEquals(StyleListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorsLastKindAndStyleEntriesOpenTheirScreens() {
        // The editor is started directly with a list_id. Season is filled first, and the kind and
        // style dialogs are opened by clicking their fields.
        EditItemActivity editor = start(EditItemActivity.class, new Intent().putExtra("list_id", addList("Summer")));
        editor.seasonView.setText("Fall/Winter");
        editor.kindView.performClick();
        // In each dialog, row 4 follows the four default entries and opens that entry's list
        // screen.
        pickRow(dialog(), 4);
        assertEquals(KindListActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.styleView.performClick();
        pickRow(dialog(), 4);
        assertEquals(StyleListActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
