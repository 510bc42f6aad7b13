/*
 * Fills the form from the extras when editing; when no "item_id" extra is present, it starts from
 * a blank item with id -1. The color, photo and option fields open helper dialogs and listeners
 * that write back into the package-visible fields. A photo comes from the camera or the gallery
 * into a freshly numbered file, then gets thumbnails and becomes the item's photo. Saving checks
 * the four required fields and passes every value as a string to SaveItemTask behind a progress
 * dialog.
 */
package alnedor.shopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Edits an item: a new one for the "list_id" extra, or the one described by the "item_*" extras.
 * Photos are saved as item_N.jpg in the external files folder, with their thumbnails.
 */
public class EditItemActivity extends SherlockFragmentActivity {
    /**
     * The request code tells onActivityResult whether the image still has to be copied in, which
     * is the gallery case.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * White for a new item; replaced by the item's color when editing.
     */
    int color = Color.WHITE;
    Button colorButton;
    AutoCompleteTextView typeInput;
    TextView typeLabel;
    TextView kindView;
    TextView seasonView;
    TextView styleView;
    EditText notesInput;
    /**
     * Carries the photo name and category, which are saved from here and not from any field.
     */
    ShoppingItem item;
    int listId;
    private AutoCompleteTextView shopInput;
    private EditText priceInput;
    private ImageView photoView;
    /** The file that the camera or the gallery copy is writing. */
    private File newPhoto;
    private ProgressDialog progressDialog;

    /**
     * Picks the color from the item's photo; without a photo, the photo is asked for first.
     */
    void autoPickColor() {
        // An empty photo name means there is no photo yet, so the photo view's own click handler
        // runs instead of the color dialog.
        if (item.getPhoto().length() == 0) {
            photoView.performClick();
        } else {
            ColorPickerDialog dialog = new ColorPickerDialog(this, color, item);
            dialog.setYesListener(new ColorPickerClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Picks the color from the palette.
     */
    void showPaletteDialog() {
        PaletteColorPickerDialog dialog = new PaletteColorPickerDialog(this, color);
        dialog.setYesListener(new PaletteColorClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Picks the color from the color wheel.
     */
    void showColorDialog() {
        WheelColorPickerDialog dialog = new WheelColorPickerDialog(this, color);
        // With the alpha bar shown, the chosen color can be partly transparent.
        dialog.setAlphaSliderVisible(true);
        dialog.setYesListener(new WheelColorClickListener(this, dialog));
        dialog.show();
    }

    void capturePhoto() {
        // The target file is chosen before the camera starts, because onActivityResult reads
        // newPhoto afterwards.
        newPhoto = nextPhotoFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newPhoto));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void pickPhotoFromGallery() {
        newPhoto = nextPhotoFile();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The gallery is given no output file; its content is copied into newPhoto when the result
        // comes back.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * item_N.jpg with N one above the highest item photo in the folder.
     */
    private File nextPhotoFile() {
        File folder = getExternalFilesDir(null);
        int highest = 0;
        // Files with item_3.jpg and item_7.jpg give item_8.jpg, and an empty folder gives
        // item_1.jpg. Gaps in the numbering are not reused.
        for (String name : folder.list(new ItemPhotoFilter(this))) {
            // Cuts the "item_" prefix and the ".jpg" suffix off the name and parses the number
            // left between them.
            highest = Math.max(highest, Integer.parseInt(name.substring("item_".length(), name.length() - ".jpg".length())));
        }
        return new File(folder, "item_" + (highest + 1) + ".jpg");
    }

    private void showPhoto() {
        photoView.setImageBitmap(item.loadMediumPhoto(this));
    }

    /**
     * Offers the values already used under uri, the first column of each row.
     */
    private ArrayAdapter<String> suggestions(Uri uri) {
        ArrayList<String> values = new ArrayList<String>();
        // No projection is given, so the first column is whatever the provider returns first at
        // that URI.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        // The values are copied out first, so the adapter does not depend on the closed cursor.
        cursor.close();
        return new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, values);
    }

    private boolean isFilled(TextView view) {
        // An empty field is marked with an error and reported as not filled.
        if (view.length() == 0) {
            ErrorHelper.showError(view, getString(R.string.cant_be_empty));
            return false;
        }
        return true;
    }

    private void saveItem() {
        // Every empty field is marked, not only the first.
        if (isFilled(typeInput) & isFilled(kindView) & isFilled(seasonView) & isFilled(styleView)) {
            showProgress(getString(R.string.saving));
            String price = priceInput.getText().toString();
            // Color goes as a decimal int string, and an empty price as "0". The photo and
            // category come from item.
            new SaveItemTask(this).execute(typeInput.getText().toString(),
                    shopInput.getText().toString(),
                    Integer.toString(color),
                    price.length() == 0 ? "0" : price,
                    styleView.getText().toString(),
                    item.getPhoto(),
                    kindView.getText().toString(),
                    item.getCategory(),
                    seasonView.getText().toString(),
                    notesInput.getText().toString());
        }
    }

    public void hideProgress() {
        // Does nothing when no dialog is showing; clearing the field makes a second call a no-op.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgress(String message) {
        // Any earlier dialog is closed first, so at most one progress dialog is showing.
        hideProgress();
        progressDialog = ProgressDialog.show(this, "", message, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_item);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        photoView = (ImageView) findViewById(R.id.ivPhoto);
        typeLabel = (TextView) findViewById(R.id.tvTypeLabel);
        typeInput = (AutoCompleteTextView) findViewById(R.id.etType);
        shopInput = (AutoCompleteTextView) findViewById(R.id.etShopName);
        priceInput = (EditText) findViewById(R.id.etPrice);
        colorButton = (Button) findViewById(R.id.btnColor);
        kindView = (TextView) findViewById(R.id.tvKind);
        seasonView = (TextView) findViewById(R.id.tvSeason);
        styleView = (TextView) findViewById(R.id.tvStyle);
        notesInput = (EditText) findViewById(R.id.etNotes);

        Bundle b = getIntent().getExtras();
        // Editing: the id and price arrive as strings and are parsed; the color arrives as an int.
        if (b.containsKey("item_id")) {
            item = new ShoppingItem(Integer.parseInt(b.getString("item_id")),
                    b.getString("item_type"),
                    b.getString("item_shop_name"),
                    Double.parseDouble(b.getString("item_price")),
                    b.getInt("item_color"),
                    b.getString("item_style"),
                    b.getString("item_photo"),
                    b.getString("item_kind"),
                    b.getString("item_category"),
                    b.getString("item_season"),
                    b.getString("item_notes"));
            color = item.getColor();
            typeInput.setText(item.getType());
            shopInput.setText(item.getShopName());
            // The price field gets the extra's original text, not the parsed double.
            priceInput.setText(b.getString("item_price"));
            kindView.setText(item.getKind());
            seasonView.setText(item.getSeason());
            styleView.setText(item.getStyle());
            notesInput.setText(item.getNotes());
            showPhoto();
        } else {
            listId = b.getInt("list_id");
            // A new item has id -1, empty fields and category "None".
            item = new ShoppingItem(-1, "", "", 0, color, "", "", "", "None", "", "");
        }
        // The button shows the current color whether the item is new or being edited.
        colorButton.setBackgroundColor(color);

        typeInput.setAdapter(suggestions(ShoppingProvider.ITEM_TYPES_URI));
        shopInput.setAdapter(suggestions(ShoppingProvider.ITEM_SHOP_NAMES_URI));
        priceInput.setOnEditorActionListener(new EditorDoneListener(this));
        photoView.setOnClickListener(new PhotoSourceClickListener(this));
        colorButton.setOnClickListener(new ColorSourceClickListener(this));
        kindView.setOnClickListener(new KindClickListener(this));
        seasonView.setOnClickListener(new SeasonClickListener(this));
        styleView.setOnClickListener(new StyleClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves the item and its photo unchanged.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == REQUEST_GALLERY) {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    OutputStream out = new FileOutputStream(newPhoto);
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns 0 or -1.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                }
                // Thumbnails are made from the decoded full image before the item takes the new
                // name.
                ImageUtils.saveThumbnails(item, BitmapFactory.decodeFile(newPhoto.getPath()), Uri.fromFile(newPhoto), this);
                // Only the file name is stored; the folder is always the external files directory.
                item.setPhoto(newPhoto.getName());
                showPhoto();
            } catch (IOException e) {
                // On failure, setPhoto is never reached, so the item keeps its previous photo.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.activity_edit_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
        case android.R.id.home:
            // Leaving through home closes the screen without saving.
            finish();
            return true;
        case R.id.menu_save:
            saveItem();
            return true;
        default:
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
