/*
 * Robolectric tests for the item editor, which is reached either from the list screen's New entry
 * or from the item screen's edit action. A photo can come from the camera or the gallery. A colour
 * can come from a palette grid, a point on the photo or a colour wheel. Kind, season and style are
 * chosen through dialogs that open one after another. Each test drives the screens through menu
 * clicks, dialogs and faked activity results, then checks the stored item through the content
 * resolver. MediaStoreStandIn must be registered before the camera flow starts.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

public class EditItemTest extends ShoppingTestCase {

    /**
     * The device's media store, as far as the camera intent needs it: Android has it scan the
     * file:// output of an app that targets an old SDK, and hands the camera the URI it returns,
     * here the file's own.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * Returning true marks the provider as loaded, so Robolectric can attach it under the
         * media store authority.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations are inert, with null for lookups and 0 rows for changes,
         * because the camera flow only goes through call.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the editor for a new item from the list screen's New. */
    private ItemListActivity lists;

    /**
     * Kept in the lists field so a test can check the list screen after the editor saves. The
     * started intent must carry list_id equal to listId, and the -1 default makes a missing extra
     * fail. The intent is only peeked, which leaves it queued for follow to open the editor.
     */
    private EditItemActivity newItemEditor(int listId) {
        lists = start(ItemListActivity.class, new Intent());
        waitUntil(() -> lists.adapter != null);
        shadowOf(lists).clickMenuItem(R.id.menu_new);
        Intent intent = shadowOf(lists).peekNextStartedActivity();
        assertEquals(listId, intent.getIntExtra("list_id", -1));
        return follow(lists, EditItemActivity.class);
    }

    /** Answers the camera intent with a catalog photo written where the editor asked. */
    private void takePhoto(EditItemActivity editor) throws Exception {
        // Registered before the photo click so the media store authority resolves while the editor
        // builds the camera intent.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        editor.findViewById(R.id.ivPhoto).performClick();
        // Row 0 of the photo source dialog is the camera, as the ACTION_IMAGE_CAPTURE assertion
        // below confirms.
        pickRow(dialog(), 0);
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A real JPEG is decoded from the bundled asset and recompressed at quality 90 into the
        // file named by EXTRA_OUTPUT. This way, when the result arrives, the editor finds a
        // readable image where it asked the camera to write.
        Bitmap photo = BitmapFactory.decodeStream(editor.getAssets().open("diesel_1.jpg"));
        photo.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(output.getPath()));
        // The result carries no data intent, as with a camera given EXTRA_OUTPUT, so the editor
        // has to read the photo from the output path itself.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Sends a down and an up at the same instant and point, in the view's own coordinates, which
     * the pickers handle as a single tap.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The source rows used in these tests are 0 for a point on the photo, 1 for the palette and 2
     * for the wheel.
     */
    private static void chooseColor(EditItemActivity editor, int source) {
        editor.colorButton.performClick();
        pickRow(dialog(), source);
    }

    @Test
    public void newItemWithCameraPhotoPaletteColorAndChoicesIsSavedIntoTheList() throws Exception {
        int list = addList("Summer");
        EditItemActivity editor = newItemEditor(list);

        // After the camera result the editor writes small and medium copies next to the photo, and
        // the photo itself is later saved as item_1.jpg.
        takePhoto(editor);
        File folder = editor.getExternalFilesDir(null);
        assertTrue(new File(folder, "item_1_small.jpg").isFile());
        assertTrue(new File(folder, "item_1_medium.jpg").isFile());

        chooseColor(editor, 1);
        Dialog palette = dialog();
        GridView grid = (GridView) palette.findViewById(R.id.gridViewColors);
        // Position 3 of the palette grid is clicked with no view and id 0. The colour reaches
        // editor.color only after Yes.
        grid.performItemClick(null, 3, 0);
        clickYes(palette);
        assertEquals(Color.rgb(255, 48, 0), editor.color);

        editor.typeInput.setText("Jacket");
        // Kind row 0 gives Tops. That choice opens the season dialog, where row 1 gives
        // Fall/Winter, which in turn opens the style dialog, where row 2 gives Casual.
        editor.kindView.performClick();
        pickRow(dialog(), 0);
        // Kind leads on to season, and season to style.
        pickRow(dialog(), 1);
        pickRow(dialog(), 2);
        assertEquals("Tops", editor.kindView.getText().toString());
        assertEquals("Fall/Winter", editor.seasonView.getText().toString());
        assertEquals("Casual", editor.styleView.getText().toString());

        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitUntil(editor::isFinishing);
        // The new row is found through its list_id, which shows the editor kept the list it was
        // opened for.
        Cursor c = resolver().query(ShoppingProvider.ITEMS_URI, null, "list_id=" + list, null, null);
        assertTrue(c.moveToFirst());
        ShoppingItem saved = ShoppingItem.fromCursor(c);
        c.close();
        assertEquals("Jacket", saved.getType());
        assertEquals("item_1.jpg", saved.getPhoto());
        assertEquals(Color.rgb(255, 48, 0), saved.getColor());
        // No category was chosen, so the saved item carries "None".
        assertEquals("None", saved.getCategory());
        // The list screen's first page must now show exactly the one saved item.
        firstPage(lists, 1);
    }

    @Test
    public void emptyKindIsRefused() {
        int list = addList("Summer");
        EditItemActivity editor = newItemEditor(list);
        editor.typeInput.setText("Jacket");
        editor.seasonView.setText("Fall/Winter");
        editor.styleView.setText("Casual");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        assertNotNull(editor.kindView.getError());
        assertNull(editor.typeInput.getError());
        assertFalse(editor.isFinishing());
        assertEquals(0, count(null));
    }

    @Test
    public void editFromTheItemScreenUpdatesTheRow() {
        int list = addList("Summer");
        int id = addItem(list, "Shirt", "Zara", 30, "Tops", "Casual", "Spring/Summer");
        ItemListActivity lists = start(ItemListActivity.class, new Intent());
        // The click passes the row id, so the item screen opens on that item.
        firstPage(lists, 1).getListView().performItemClick(null, 0, id);
        ItemActivity items = follow(lists, ItemActivity.class);
        waitUntil(() -> items.adapter != null && items.adapter.getCount() == 1);
        shadowOf(items).clickMenuItem(R.id.edit_item);
        ShadowActivity.IntentForResult edit = shadowOf(items).getNextStartedActivityForResult();
        EditItemActivity editor = start(EditItemActivity.class, edit.intent);
        assertEquals("Shirt", editor.typeInput.getText().toString());
        assertEquals("Tops", editor.kindView.getText().toString());
        // The type field suggests the types already used.
        assertEquals("Shirt", editor.typeInput.getAdapter().getItem(0));
        editor.typeInput.setText("Blouse");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitUntil(editor::isFinishing);

        Cursor c = resolver().query(ShoppingProvider.ITEMS_URI, null, "_id=" + id, null, null);
        assertTrue(c.moveToFirst());
        // Only the type was changed: shop_name and list_id must survive the update, and the row
        // count stays 1.
        assertEquals("Blouse", c.getString(c.getColumnIndex("type")));
        assertEquals("Zara", c.getString(c.getColumnIndex("shop_name")));
        assertEquals(list, c.getInt(c.getColumnIndex("list_id")));
        c.close();
        assertEquals(1, count(null));
        shadowOf(items).receiveResult(edit.intent, Activity.RESULT_OK, null);
        // Once the result arrives, the pager titles must show the new type, upper-cased as BLOUSE
        // ZARA.
        waitUntil(() -> titles(items).equals("BLOUSE ZARA;"));
    }

    @Test
    public void colorFromAGalleryPhotoAndFromTheWheelReachTheColorButton() throws Exception {
        EditItemActivity editor = newItemEditor(addList("Summer"));
        File folder = editor.getExternalFilesDir(null);
        assertTrue(new File(folder, "item_4.jpg").createNewFile());
        // Without a photo, picking from the photo asks for the photo first.
        chooseColor(editor, 0);
        // Row 1 of the photo source dialog picks the gallery, which is sent as ACTION_GET_CONTENT.
        pickRow(dialog(), 1);
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        BitmapFactory.decodeStream(editor.getAssets().open("diesel_1.jpg")).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Equal lengths show the picked file was copied byte for byte, and a small copy is made
        // from it as well.
        assertEquals(picked.length(), new File(folder, "item_5.jpg").length());
        assertTrue(new File(folder, "item_5_small.jpg").isFile());

        chooseColor(editor, 0);
        ColorPickerDialog fromPhoto = (ColorPickerDialog) dialog();
        fromPhoto.onWindowFocusChanged(true);
        // The tap lands at (100, 150) in the image view's coordinates.
        touch(fromPhoto.findViewById(R.id.image_picker_view), 100, 150);
        clickYes(fromPhoto);
        int photoColor = Color.parseColor("#9c9c9e");
        // Red and blue must each be within 4 of the expected value; green is not checked.
        assertEquals(Color.red(photoColor), Color.red(editor.color), 4);
        assertEquals(Color.blue(photoColor), Color.blue(editor.color), 4);

        chooseColor(editor, 2);
        WheelColorPickerDialog wheel = (WheelColorPickerDialog) dialog();
        ColorPickerView picker = (ColorPickerView) wheel.findViewById(R.id.color_picker_view);
        // The drawing offset and the touch points below depend on the view's size, so the test
        // waits until layout has given it a width.
        waitUntil(() -> picker.getWidth() > 0);
        float offset = picker.getDrawingOffset();
        // The top of the hue bar is red, the top edge of the square full value, and the middle of
        // the alpha bar half transparent.
        touch(picker, picker.getWidth() - offset - 2, offset + 1);
        touch(picker, picker.getWidth() / 2f, offset + 1);
        touch(picker, picker.getWidth() / 2f, picker.getHeight() - offset - 2);
        clickYes(wheel);
        // The editor takes the picker's exact colour. The checks allow a value of at least 0.98, a
        // hue within 3 degrees of 0 on either side of the wrap at 360, and alpha 128 give or take
        // 2.
        assertEquals(picker.getColor(), editor.color);
        float[] hsv = new float[3];
        Color.colorToHSV(editor.color, hsv);
        assertEquals(1f, hsv[2], 0.02f);
        assertTrue(hsv[0] < 3 || hsv[0] > 357);
        assertEquals(128, Color.alpha(editor.color), 2);
    }
}
