/*
 * Holds one row of the items table. fromCursor builds an instance from a query row, and
 * toContentValues turns it back into column values for an insert or update. The Parcel constructor
 * and writeToParcel let it be passed between components, and those two must read and write the
 * eleven fields in the same order. The photo field is a file name under the app's external files
 * directory; the small and medium variants are found by inserting a suffix before ".jpg".
 */
package alnedor.shopping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * The shopping item entity.
 */
public class ShoppingItem implements Parcelable {

    /** Item ID. */
    private int id;

    /** The item type. */
    private String type;

    /** Shop name. */
    private String shopName;

    private double price;
    
    private int color;
    private String style;
    private String photo;
    private String kind;
    private String category;
    private String season;
    private String notes;
    
    /**
     *  Creates an item from the parcel.
     */
    ShoppingItem(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one order
        // without the other shifts every later value into the wrong field.
        id = in.readInt();
        type = in.readString();
        shopName = in.readString();
        price = in.readDouble();
        color = in.readInt();
        style = in.readString();
        photo = in.readString();
        kind = in.readString();
        category = in.readString();
        season = in.readString();
        notes = in.readString();
    }
    
    /**
     * Creates item with the specified attributes.
     */
    public ShoppingItem(int id, String type, String shopName, double price, int color, String style, 
    		String photo, String kind, String category, String season, String notes) {
        this.id = id;
        this.type = type;
        this.shopName = shopName;
        this.price = price;
        this.color = color;
        this.style = style;
        this.photo = photo;
        this.kind = kind;
        this.category = category;
        this.season = season;
        this.notes = notes;
    }

    /** Load specific bitmap */
    private Bitmap loadBitmap(String photo, Context context)
    {
    	// Files are looked up in the app-specific external files directory returned for a null
    	// type.
    	File sdCardDirectory = context.getExternalFilesDir(null);
        File image = new File(sdCardDirectory, photo);
        // A missing file yields null instead of an exception, and BitmapFactory.decodeFile also
        // returns null for a file it cannot decode, so callers must handle null.
        if(image.exists())
        {
            return BitmapFactory.decodeFile(image.getAbsolutePath());
        }
        return null;
    }

    /** Create item from database cursor. */
    public static ShoppingItem fromCursor(Cursor cursor) {
        // Columns are found by name, so the cursor must already be positioned on a row and expose
        // all eleven columns, including _id.
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        String shopName = cursor.getString(cursor.getColumnIndex("shop_name"));
        double price = cursor.getDouble(cursor.getColumnIndex("price"));
        int color = cursor.getInt(cursor.getColumnIndex("color"));
        String style = cursor.getString(cursor.getColumnIndex("style"));
        String photo = cursor.getString(cursor.getColumnIndex("photo"));
        String kind = cursor.getString(cursor.getColumnIndex("kind"));
        String category = cursor.getString(cursor.getColumnIndex("category"));
        String season = cursor.getString(cursor.getColumnIndex("season"));
        String notes = cursor.getString(cursor.getColumnIndex("notes"));

        return new ShoppingItem(
        		id, type, shopName, price, color, 
        		style, photo, kind, category, season, notes);
    }
    
    /**
     * Gets item ID.
     * 
     * @return Item ID.
     */
    public int getId() {
        return id;
    }
    
    /**
     * Set item photo.
     */
    public void setPhoto(String in) {
    	photo = in;
    }
    
    /**
     * Set item Id.
     */
    public void setId(int in) {
        id = in;
    }

    /**
     * Return item type
     */
    public String getType() {
        return type;
    }
    
    /**
     * Get shop name
     */
    public String getShopName() {
        return shopName;
    }
    
    /**
     * Get item price
     */
    public double getPrice() {
        return price;
    }
    
    
    /**
     * Returns photo path
     */
    public String getPhoto() {
        return photo;
    }
    
    /**
     * Returns the kind
     */
    public String getKind() {
        return kind;
    }
    
    /**
     * Returns the category
     */
    public String getCategory() {
        return category;
    }
    
    /**
     * Returns the season
     */
    public String getSeason() {
        return season;
    }
    
    /**
     * Returns the style
     */
    public String getStyle() {
        return style;
    }
    
    /**
     * Returns the color
     */
    public int getColor() {
        return color;
    }
    
    /**
     * Returns the notes
     */
    public String getNotes() {
        return notes;
    }
    
    /** Return thumbnail bitmap. */
    public Bitmap loadThumbnail(Context context) {
    	// Thumbnails use the small variant; no separate thumbnail file is read.
    	return loadSmallPhoto(context);
    }
    
    /** Return small bitmap. */
    public Bitmap loadSmallPhoto(Context context) {
    	// For photo "p12.jpg" this loads "p12_small.jpg". A name without ".jpg" is left as it is,
    	// so the full-size file is loaded instead.
    	return loadBitmap(photo.replace(".jpg", "_small.jpg"), context);
    }
    
    /** Return medium bitmap. */
    public Bitmap loadMediumPhoto(Context context) {
    	return loadBitmap(photo.replace(".jpg", "_medium.jpg"), context);
    }
    
    /** Return large bitmap. */
    public Bitmap loadPhoto(Context context) {
    	// The stored name is used unchanged, so this is the full-size image.
    	return loadBitmap(this.photo, context);
    }
    
    /** Return shopping item data in the queriable format */
    public ContentValues toContentValues() {

    	// The id is left out, so an insert lets the database assign _id; updates pick the row
    	// through the URI or the selection instead.
    	ContentValues values = new ContentValues();
    	
        values.put("type", getType());
        values.put("shop_name", getShopName());
        values.put("color", getColor());
        values.put("price", getPrice());
        values.put("style", getStyle());
        values.put("photo", getPhoto());
        values.put("kind", getKind());
        values.put("category", getCategory());
        values.put("season", getSeason());
        values.put("notes", getNotes());

        return values;
    }
    
    /**
     * Pretty-print the shopping item.
     */
    @Override
    public String toString() {
        // An item with type "Shirt" and shop "Mall" prints as "Shirt (Mall)".
        return type + " (" + shopName + ")";
    }
    
    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Must mirror the Parcel constructor field by field.
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(shopName); 
        dest.writeDouble(price); 
        dest.writeInt(color); 
        dest.writeString(style); 
        dest.writeString(photo); 
        dest.writeString(kind); 
        dest.writeString(category); 
        dest.writeString(season); 
        dest.writeString(notes);
    }

    /**
     * Parcel creator for the shopping item entity.
     */
    public static final Parcelable.Creator<ShoppingItem> CREATOR = new ShoppingItemCreator();
}
