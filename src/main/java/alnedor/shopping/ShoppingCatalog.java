/*
 * Builds a fixed catalog of clothing items, grouped into eight named sections, when the class
 * loads, and writes that catalog to storage on request. Each section is a static list filled once
 * in the static initializer. `sectionsByName` maps a display name to its list, and `sectionNames`
 * fixes the order in which `saveCatalog` walks the sections. `saveCatalog` first empties the app's
 * external files directory. Then, for each section, it inserts a list row through
 * `ShoppingProvider.LISTS_URI`, re-encodes each item's asset photo into that directory, has
 * `ImageUtils` make thumbnails, inserts an item row linked by `list_id`, and writes the new row id
 * back into the in-memory item. An optional static `ProgressListener`, set through
 * `setProgressListener` before the call, is told which section is starting.
 */
package alnedor.shopping;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * All state is static and shared by every caller in the process, so the lists, the map and the
 * listener are the same objects wherever they are reached. `saveCatalog` changes the items in
 * place through `setId`.
 */
public class ShoppingCatalog {
	/**
	 * Public and mutable, so it can be assigned directly or through `setProgressListener`. While
	 * it is null, `saveCatalog` skips every progress callback. Its value is read once per section,
	 * at the start of that section's work.
	 */
	public static ProgressListener progressListener = null;
	/**
	 * The items of each section, in the order saveCatalog inserts them.
	 */
	public static final ArrayList<ShoppingItem> parisShoppingItems = new ArrayList<ShoppingItem>();
	/**
	 * Filled in the same interleaved run of `add` calls as the Paris list. This list receives 40
	 * items in all, and the Paris list receives 47.
	 */
	public static final ArrayList<ShoppingItem> newYorkShoppingItems = new ArrayList<ShoppingItem>();
	/**
	 * Holds four entries that repeat the field values of items already added to the Paris list.
	 * They are separate objects, so each gets its own item row and its own id when saved.
	 */
	public static final ArrayList<ShoppingItem> johnOutfitItems = new ArrayList<ShoppingItem>();
	/**
	 * Holds four entries repeated from the Fall/Winter closet list. They are distinct objects, so
	 * saving them inserts four more rows.
	 */
	public static final ArrayList<ShoppingItem> johnMountainOutfitItems = new ArrayList<ShoppingItem>();
	/**
	 * Holds three entries whose values repeat items from the New York list.
	 */
	public static final ArrayList<ShoppingItem> catherineSaturdayItems = new ArrayList<ShoppingItem>();
	/**
	 * Holds three entries repeated from the Spring/Summer closet list, plus one repeated from the
	 * New York list.
	 */
	public static final ArrayList<ShoppingItem> catherineOutfitItems = new ArrayList<ShoppingItem>();
	/**
	 * Receives 22 entries, one for each `zima_` photo numbered 1 through 22, in that order.
	 */
	public static final ArrayList<ShoppingItem> closetFallWinterItems = new ArrayList<ShoppingItem>();
	/**
	 * Receives 24 entries, one for each `ljeto_` photo numbered 1 through 24, in that order.
	 */
	public static final ArrayList<ShoppingItem> closetSpringSummerItems = new ArrayList<ShoppingItem>();
	/**
	 * Keys are the display names, and each is also stored as the `name` column of a list row.
	 * `saveCatalog` looks lists up here by the strings in `sectionNames`, so each of those strings
	 * must be a key exactly as written, including case and apostrophes. A missing key returns null
	 * and fails at `section.size()`.
	 */
	public static final HashMap<String, ArrayList<ShoppingItem>> sectionsByName = new HashMap<String, ArrayList<ShoppingItem>>();
	/**
	 * A blank final, assigned once at the end of the static block. Because a `HashMap` gives no
	 * iteration order, this array is what decides the order in which sections are inserted and
	 * reported as progress.
	 */
	public static final String[] sectionNames;
	
	static {
		// shopping paris / shopping new york
		parisShoppingItems.add(new ShoppingItem(1, "Cap", "Diesel", 15.00, 
				Color.parseColor("#9c9c9e"), "Casual", 
				"diesel_1.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));	
		// The Paris and New York lists are appended to alternately, following the brand order of
		// the photos. Each list keeps only the relative order of its own `add` calls, and that is
		// the order its items are saved.
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Diesel", 64.95, 
				Color.parseColor("#73758c"), "All", 
				"diesel_2.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		// `Color.parseColor` on a six-digit `#RRGGBB` string returns an opaque ARGB int. For
		// example, `"#e2c359"` becomes `0xFFE2C359`. A malformed string throws
		// `IllegalArgumentException`, which would abort this static initializer and leave the
		// class unusable.
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Diesel", 35.00, 
				Color.parseColor("#e2c359"), "Sport", 
				"diesel_3.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Cap", "Diesel", 14.45, 
				Color.parseColor("#b33536"), "Sport", 
				"diesel_4.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Prices are double literals such as 125.99, which binary floating point holds only
		// approximately. `saveCatalog` passes the getter's value straight into `ContentValues`
		// with no rounding.
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Diesel", 125.99, 
				Color.parseColor("#c9d2d7"), "Casual", 
				"diesel_5.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Diesel", 44.85, 
				Color.parseColor("#909787"), "All", 
				"diesel_6.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Diesel", 137.00, 
				Color.parseColor("#262834"), "Casual", 
				"diesel_7.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		// Another New York entry placed between Paris entries. Which list an entry joins depends
		// only on the receiver of `add`, not on its position in this block.
		newYorkShoppingItems.add(new ShoppingItem(1, "Dress", "Diesel", 189.99, 
				Color.parseColor("#c0223b"), "Dressy", 
				"diesel_8.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Diesel", 29.95, 
				Color.parseColor("#7e1655"), "Dressy", 
				"diesel_9.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Diesel", 19.99, 
				Color.parseColor("#f46459"), "Casual", 
				"diesel_10.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Cap", "Diesel", 22.35, 
				Color.parseColor("#7284c2"), "Sport", 
				"diesel_11.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Diesel", 88.95, 
				Color.parseColor("#a17778"), "Casual", 
				"diesel_12.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Diesel", 125.00, 
				Color.parseColor("#231f20"), "Dressy", 
				"diesel_13.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Diesel", 95.55, 
				Color.parseColor("#22211f"), "Dressy", 
				"diesel_14.jpg", "Accessories", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Pants", "Diesel", 134.99, 
				Color.parseColor("#2c3b5a"), "Casual", 
				"diesel_15.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Skirt", "Diesel", 99.99, 
				Color.parseColor("#28446b"), "Casual", 
				"diesel_16.jpg", "Bottoms", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Paris entries resume here. The photo names go up in order across both lists, so gaps in
		// one list's numbering are filled in the other.
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Diesel", 45.55, 
				Color.parseColor("#1a315d"), "All", 
				"diesel_17.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Diesel", 144.65, 
				Color.parseColor("#1f2732"), "Casual", 
				"diesel_18.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));	
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Diesel", 55.00, 
				Color.parseColor("#0099c2"), "All", 
				"diesel_19.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));	
		// These entries wrap their arguments over more lines but pass the same eleven values in
		// the same positions as the entries above.
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Tommy Hilfiger", 115.95, 
				Color.parseColor("#486376"), "Casual", 
				"tommyhilfiger_1.jpg", "Bottoms", 
				"None", "All", 
				"Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Cap", "Tommy Hilfiger", 22.00, 
				Color.parseColor("#837a7d"), "All", 
				"tommyhilfiger_2.jpg", "Accessories", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		// Two New York bags in a row, each with its own photo name, so saving them writes two
		// separate files.
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Tommy Hilfiger", 55.95, 
				Color.parseColor("#473e3f"), "All", 
				"tommyhilfiger_3.jpg", "Accessories", 
				"None", "All", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Tommy Hilfiger", 45.00, 
				Color.parseColor("#222834"), "All", 
				"tommyhilfiger_4.jpg", "Accessories", 
				"None", "All", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "skirt", "Tommy Hilfiger", 65.99, 
				Color.parseColor("#c82f4d"), "Casual", 
				"tommyhilfiger_5.jpg", "Bottoms", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Tommy Hilfiger", 44.99, 
				Color.parseColor("#f34648"), "Casual", 
				"tommyhilfiger_6.jpg", "Tops", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Sneakers", "Tommy Hilfiger", 110.75, 
				Color.parseColor("#f0ebef"), "All", 
				"tommyhilfiger_7.jpg", "Shoes", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		// Another New York entry between Paris entries. Each `add` appends to the end of its own
		// list only.
		newYorkShoppingItems.add(new ShoppingItem(1, "Dress", "Tommy Hilfiger", 175.00, 
				Color.parseColor("#80133d"), "Dressy", 
				"tommyhilfiger_8.jpg", "Tops", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Sneakers", "Tommy Hilfiger", 135.85, 
				Color.parseColor("#605f71"), "All", 
				"tommyhilfiger_9.jpg", "Shoes", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Thongs", "Tommy Hilfiger", 45.35, 
				Color.parseColor("#744c44"), "All", 
				"tommyhilfiger_10.jpg", "Shoes", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Cap", "Tommy Hilfiger", 32.00, 
				Color.parseColor("#2e293d"), "Sport", 
				"tommyhilfiger_11.jpg", "Accessories", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Tommy Hilfiger", 121.20, 
				Color.parseColor("#f0efeb"), "Dressy", 
				"tommyhilfiger_12.jpg", "Shoes", 
				"None", "All", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Tommy Hilfiger", 38.99, 
				Color.parseColor("#d99a95"), "All", 
				"tommyhilfiger_13.jpg", "Tops", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Shorts", "Tommy Hilfiger", 52.00, 
				Color.parseColor("#eeeff4"), "Casual", 
				"tommyhilfiger_14.jpg", "Bottoms", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Tommy Hilfiger", 35.00, 
				Color.parseColor("#c4c1bc"), "All", 
				"tommyhilfiger_15.jpg", "Accessories", 
				"None", "Spring/Summer", 
				"Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Tommy Hilfiger", 144.99, 
				Color.parseColor("#4c505c"), "Casual", 
				"tommyhilfiger_16.jpg", "Bottoms", 
				"None", "All", 
				"Additional notes goes here."));
		// Replay entries follow the same pattern. Paris takes eleven of the sixteen Replay photos
		// and New York takes five.
		newYorkShoppingItems.add(new ShoppingItem(1, "Dress", "Replay", 225.00, 
				Color.parseColor("#30445d"), "All", 
				"replay_1.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Replay", 79.00, 
				Color.parseColor("#995473"), "All", 
				"replay_2.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Replay", 165.99, 
				Color.parseColor("#5f6d90"), "Casual", 
				"replay_3.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Replay", 75.00, 
				Color.parseColor("#d54c54"), "Casual", 
				"replay_4.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Replay", 56.99, 
				Color.parseColor("#991024"), "Casual", 
				"replay_5.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Replay", 55.00, 
				Color.parseColor("#e7e7e7"), "Sport", 
				"replay_6.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Cap", "Replay", 30.00, 
				Color.parseColor("#28282a"), "All", 
				"replay_7.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Replay", 63.25, 
				Color.parseColor("#d63142"), "Casual", 
				"replay_8.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Replay", 112.00, 
				Color.parseColor("#425168"), "All", 
				"replay_9.jpg", "Accessories", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Replay", 145.95, 
				Color.parseColor("#424453"), "Dressy", 
				"replay_10.jpg", "Shoes", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Replay", 45.00, 
				Color.parseColor("#4b2c70"), "All", 
				"replay_11.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// The same values, with the same photo name, appear again in John's outfit. There they are
		// a second `ShoppingItem`, so it gets its own row, and writing its photo replaces the
		// Paris copy's file with an identical re-encoding.
		parisShoppingItems.add(new ShoppingItem(1, "Sneakers", "Replay", 195.99, 
				Color.parseColor("#2f3042"), "Casual", 
				"replay_12.jpg", "Shoes", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Belt", "Replay", 44.15, 
				Color.parseColor("#3b3a4c"), "All", 
				"replay_13.jpg", "Accessories", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Replay", 50.00, 
				Color.parseColor("#ce9c5f"), "All", 
				"replay_14.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Replay", 139.65, 
				Color.parseColor("#8592a3"), "Casual", 
				"replay_15.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Replay", 170.00, 
				Color.parseColor("#2e3b4c"), "Casual", 
				"replay_16.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		// Dolce & Gabbana entries: nine go to Paris and eleven to New York. Several of them are
		// repeated later in outfit sections.
		parisShoppingItems.add(new ShoppingItem(1, "Sneakers", "Dolce & Gabbana", 155.00, 
				Color.parseColor("#1a1a1c"), "All", 
				"dg_1.jpg", "Shoes", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Dolce & Gabbana", 99.95, 
				Color.parseColor("#42353f"), "Dressy", 
				"dg_2.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Bag", "Dolce & Gabbana", 77.15, 
				Color.parseColor("#2e2a2b"), "All", 
				"dg_3.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Shirt", "Dolce & Gabbana", 105.00, 
				Color.parseColor("#f0f0f0"), "Dressy", 
				"dg_4.jpg", "Tops", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Pants", "Dolce & Gabbana", 175.39, 
				Color.parseColor("#7c91ac"), "Casual", 
				"dg_5.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Pants", "Dolce & Gabbana", 165.00, 
				Color.parseColor("#394053"), "Casual", 
				"dg_6.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Bag", "Dolce & Gabbana", 69.00, 
				Color.parseColor("#9e8370"), "Sport", 
				"dg_7.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shirt", "Dolce & Gabbana", 99.99, 
				Color.parseColor("#f97c84"), "Dressy", 
				"dg_8.jpg", "Tops", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Shoes", "Dolce & Gabbana", 185.99, 
				Color.parseColor("#4e4d49"), "All", 
				"dg_9.jpg", "Shoes", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Dolce & Gabbana", 63.30, 
				Color.parseColor("#867f6d"), "All", 
				"dg_10.jpg", "Accessories", "None", 
				"All", "Additional notes goes here."));
		// Repeated later in the Catherine Saturday section as a separate object with the same
		// values and photo name.
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Dolce & Gabbana", 95.95, 
				Color.parseColor("#fe2248"), "All", 
				"dg_11.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Dolce & Gabbana", 85.99, 
				Color.parseColor("#b69d7f"), "Dressy", 
				"dg_12.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Dolce & Gabbana", 75.50, 
				Color.parseColor("#e06eaa"), "Dressy", 
				"dg_13.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Dress", "Dolce & Gabbana", 199.99, 
				Color.parseColor("#ecbea4"), "All", 
				"dg_14.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Dolce & Gabbana", 175.99, 
				Color.parseColor("#bbafb9"), "Dressy", 
				"dg_15.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Dolce & Gabbana", 45.55, 
				Color.parseColor("#e2e2e4"), "Casual", 
				"dg_16.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Jacket", "Dolce & Gabbana", 255.99, 
				Color.parseColor("#625e5d"), "Casual", 
				"dg_17.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Dolce & Gabbana", 50.00, 
				Color.parseColor("#75b2df"), "All", 
				"dg_18.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Dolce & Gabbana", 115.00, 
				Color.parseColor("#8a8895"), "Sport", 
				"dg_19.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Dolce & Gabbana", 55.85, 
				Color.parseColor("#e9eae5"), "Casual", 
				"dg_20.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Lacoste entries: eleven go to Paris and five to New York. `lacoste_4` is repeated in
		// Catherine's outfit.
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Lacoste", 37.55, 
				Color.parseColor("#e9edf6"), "Casual", 
				"lacoste_1.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Sneakers", "Lacoste", 165.00, 
				Color.parseColor("#e2e1e9"), "Casual", 
				"lacoste_2.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Cap", "Lacoste", 45.00, 
				Color.parseColor("#373832"), "Casual", 
				"lacoste_3.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Lacoste", 72.19, 
				Color.parseColor("#e4dfdc"), "All", 
				"lacoste_4.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Lacoste", 69.99, 
				Color.parseColor("#fe646c"), "Casual", 
				"lacoste_5.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Jacket", "Lacoste", 275.00, 
				Color.parseColor("#2b292a"), "All", 
				"lacoste_6.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Lacoste", 147.99, 
				Color.parseColor("#404a56"), "Casual", 
				"lacoste_7.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Pants", "Lacoste", 153.99, 
				Color.parseColor("#1a1a1c"), "Casual", 
				"lacoste_8.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Jacket", "Lacoste", 212.00, 
				Color.parseColor("#1b1a22"), "All", 
				"lacoste_9.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "T-shirt", "Lacoste", 75.00, 
				Color.parseColor("#c6471c"), "Casual", 
				"lacoste_10.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Shoes", "Lacoste", 199.99, 
				Color.parseColor("#3d3d3d"), "Casual", 
				"lacoste_11.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "T-shirt", "Lacoste", 45.35, 
				Color.parseColor("#edcfd1"), "Casual", 
				"lacoste_12.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Sneakers", "Lacoste", 118.95, 
				Color.parseColor("#3e3232"), "Casual", 
				"lacoste_13.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		newYorkShoppingItems.add(new ShoppingItem(1, "Shoes", "Lacoste", 98.99, 
				Color.parseColor("#c8cdb7"), "All", 
				"lacoste_14.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		parisShoppingItems.add(new ShoppingItem(1, "Bag", "Lacoste", 55.55, 
				Color.parseColor("#457836"), "Sport", 
				"lacoste_15.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Last of the 87 shop entries split between Paris and New York. The sections after this
		// one hold fewer items each, except the two closets.
		newYorkShoppingItems.add(new ShoppingItem(1, "Bag", "Lacoste", 50.00, 
				Color.parseColor("#a29f9a"), "All", 
				"lacoste_16.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));

		// johns outfit
		johnOutfitItems.add(new ShoppingItem(1, "Sneakers", "Replay", 195.99, 
				Color.parseColor("#2f3042"), "Casual", 
				"replay_12.jpg", "Shoes", "None", 
				"All", "Additional notes goes here."));
		// Like the other repeated entries, this one shares its photo name with a Paris item, so
		// both saves write to the same file path inside the photo directory.
		johnOutfitItems.add(new ShoppingItem(1, "Pants", "Replay", 170.00, 
				Color.parseColor("#2e3b4c"), "Casual", 
				"replay_16.jpg", "Bottoms", "None", 
				"All", "Additional notes goes here."));
		johnOutfitItems.add(new ShoppingItem(1, "Bag", "Dolce & Gabbana", 77.15, 
				Color.parseColor("#2e2a2b"), "All", 
				"dg_3.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		johnOutfitItems.add(new ShoppingItem(1, "Shirt", "Dolce & Gabbana", 105.00, 
				Color.parseColor("#f0f0f0"), "Dressy", 
				"dg_4.jpg", "Tops", "None", 
				"All", "Additional notes goes here."));

		// john mountain outfit
		johnMountainOutfitItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 225.19, 
				Color.parseColor("#524e4f"), "All", 
				"zima_6.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		// In this section and the closet sections, the third argument is a season string where the
		// shop entries pass a brand. That text is stored wherever that constructor position is
		// stored.
		johnMountainOutfitItems.add(new ShoppingItem(1, "Jacket", "Fall/Winter", 195.99, 
				Color.parseColor("#2e2e2e"), "All", 
				"zima_7.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		// Repeats the `zima_9` entry of the Fall/Winter closet. Its photo file is written once per
		// section that contains it.
		johnMountainOutfitItems.add(new ShoppingItem(1, "Cap", "Fall/Winter", 33.45, 
				Color.parseColor("#211813"), "Casual", 
				"zima_9.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		johnMountainOutfitItems.add(new ShoppingItem(1, "Pants", "Fall/Winter", 156.45, 
				Color.parseColor("#283653"), "Casual", 
				"zima_11.jpg", "Bottoms", "None", 
				"Fall/Winter", "Additional notes goes here."));
		
		// catherine saturday
		catherineSaturdayItems.add(new ShoppingItem(1, "Dress", "Diesel", 189.99, 
				Color.parseColor("#c0223b"), "Dressy", 
				"diesel_8.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Catherine Saturday reuses the values of `diesel_8`, `diesel_14` and `dg_11`, all taken
		// from the New York list.
		catherineSaturdayItems.add(new ShoppingItem(1, "Bag", "Diesel", 95.55, 
				Color.parseColor("#22211f"), "Dressy", 
				"diesel_14.jpg", "Accessories", "None", 
				"All", "Additional notes goes here."));
		catherineSaturdayItems.add(new ShoppingItem(1, "Shoes", "Dolce & Gabbana", 95.95, 
				Color.parseColor("#fe2248"), "All", 
				"dg_11.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		
		// catherine outfit
		catherineOutfitItems.add(new ShoppingItem(1, "Pants", "Spring/Summer", 144.99, 
				Color.parseColor("#dfdce5"), "Casual", 
				"ljeto_10.jpg", "Bottoms", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Same values and photo as a Spring/Summer closet entry. Because `saveCatalog` inserts
		// that closet first, the closet's copy of `ljeto_14` is written before this one.
		catherineOutfitItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 45.65, 
				Color.parseColor("#025a68"), "All", 
				"ljeto_14.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		catherineOutfitItems.add(new ShoppingItem(1, "Shoes", "Spring/Summer", 85.89, 
				Color.parseColor("#38364e"), "All", 
				"ljeto_23.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// The only entry in this section with a brand in the third position, where the other
		// entries here pass a season string.
		catherineOutfitItems.add(new ShoppingItem(1, "Bag", "Lacoste", 72.19, 
				Color.parseColor("#e4dfdc"), "All", 
				"lacoste_4.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		
		// closet fall/winter
		closetFallWinterItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 185.95, 
				Color.parseColor("#5d4a3b"), "Casual", 
				"zima_1.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		// Every Fall/Winter closet entry passes `"Fall/Winter"` both as the third argument and as
		// the season argument.
		closetFallWinterItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 166.00, 
				Color.parseColor("#27302b"), "Casual", 
				"zima_2.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 127.99, 
				Color.parseColor("#131812"), "Dressy", 
				"zima_3.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Cap", "Fall/Winter", 35.00, 
				Color.parseColor("#ae2f29"), "All", 
				"zima_4.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Jacket", "Fall/Winter", 235.00, 
				Color.parseColor("#2a2c39"), "All", 
				"zima_5.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		// Shares values and photo with the first entry of John's mountain outfit. That section is
		// saved after this closet, so the outfit's write of `zima_6.jpg` comes last.
		closetFallWinterItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 225.19, 
				Color.parseColor("#524e4f"), "All", 
				"zima_6.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Jacket", "Fall/Winter", 195.99, 
				Color.parseColor("#2e2e2e"), "All", 
				"zima_7.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Scarf", "Fall/Winter", 29.99, 
				Color.parseColor("#f4d6d6"), "All", 
				"zima_8.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Cap", "Fall/Winter", 33.45, 
				Color.parseColor("#211813"), "Casual", 
				"zima_9.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Jacket", "Fall/Winter", 178.95, 
				Color.parseColor("#a49e84"), "All", 
				"zima_10.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Pants", "Fall/Winter", 156.45, 
				Color.parseColor("#283653"), "Casual", 
				"zima_11.jpg", "Bottoms", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Cap", "Fall/Winter", 45.00, 
				Color.parseColor("#23221d"), "All", 
				"zima_12.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Pants", "Fall/Winter", 135.15, 
				Color.parseColor("#425f71"), "Casual", 
				"zima_13.jpg", "Bottoms", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 166.79, 
				Color.parseColor("#36251d"), "Dressy", 
				"zima_14.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Jacket", "Fall/Winter", 285.99, 
				Color.parseColor("#343837"), "All", 
				"zima_15.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		// The lowest price in this closet, at 15.00. Prices are kept exactly as written in each
		// entry.
		closetFallWinterItems.add(new ShoppingItem(1, "Gloves", "Fall/Winter", 15.00, 
				Color.parseColor("#141213"), "All", 
				"zima_16.jpg", "Accessories", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Jacket", "Fall/Winter", 199.99, 
				Color.parseColor("#3d342f"), "All", 
				"zima_17.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "T-shirt", "Fall/Winter", 55.25, 
				Color.parseColor("#e1dfe2"), "All", 
				"zima_18.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "T-shirt", "Fall/Winter", 45.30, 
				Color.parseColor("#464646"), "All", 
				"zima_19.jpg", "Tops", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Pants", "Fall/Winter", 155.90, 
				Color.parseColor("#364b60"), "Casual", 
				"zima_20.jpg", "Bottoms", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Pants", "Fall/Winter", 177.49, 
				Color.parseColor("#364461"), "Casual", 
				"zima_21.jpg", "Bottoms", "None", 
				"Fall/Winter", "Additional notes goes here."));
		closetFallWinterItems.add(new ShoppingItem(1, "Shoes", "Fall/Winter", 200.00, 
				Color.parseColor("#4c4c42"), "Casual", 
				"zima_22.jpg", "Shoes", "None", 
				"Fall/Winter", "Additional notes goes here."));
		
		// closet spring/summer
		closetSpringSummerItems.add(new ShoppingItem(1, "Pants", "Spring/Summer", 185.79, 
				Color.parseColor("#7f7051"), "Casual", 
				"ljeto_1.jpg", "Bottoms", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Spring/Summer closet entries likewise pass `"Spring/Summer"` as both the third argument
		// and the season argument.
		closetSpringSummerItems.add(new ShoppingItem(1, "Thongs", "Spring/Summer", 65.00, 
				Color.parseColor("#b51021"), "Dressy", 
				"ljeto_2.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 47.77, 
				Color.parseColor("#cfa28d"), "Casual", 
				"ljeto_3.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 135.99, 
				Color.parseColor("#dcdadb"), "Sport", 
				"ljeto_4.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Cap", "Spring/Summer", 35.00, 
				Color.parseColor("#396649"), "All", 
				"ljeto_5.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Bag", "Spring/Summer", 77.99, 
				Color.parseColor("#c3383d"), "All", 
				"ljeto_6.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Bag", "Spring/Summer", 65.00, 
				Color.parseColor("#514a44"), "Sport", 
				"ljeto_7.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 165.50, 
				Color.parseColor("#edeef3"), "Sport", 
				"ljeto_8.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Shoes", "Spring/Summer", 75.89, 
				Color.parseColor("#ececea"), "All", 
				"ljeto_9.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Same values and photo as the first entry of Catherine's outfit, whose section is saved
		// right after this one.
		closetSpringSummerItems.add(new ShoppingItem(1, "Pants", "Spring/Summer", 144.99, 
				Color.parseColor("#dfdce5"), "Casual", 
				"ljeto_10.jpg", "Bottoms", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 54.55, 
				Color.parseColor("#86d7ec"), "All", 
				"ljeto_11.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Skirt", "Spring/Summer", 103.15, 
				Color.parseColor("#bdbdbd"), "Dressy", 
				"ljeto_12.jpg", "Bottoms", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Cap", "Spring/Summer", 33.49, 
				Color.parseColor("#fc5aa3"), "All", 
				"ljeto_13.jpg", "Accessories", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 45.65, 
				Color.parseColor("#025a68"), "All", 
				"ljeto_14.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 55.20, 
				Color.parseColor("#21d5b0"), "All", 
				"ljeto_15.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 40.00, 
				Color.parseColor("#cf1433"), "All", 
				"ljeto_16.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "T-shirt", "Spring/Summer", 39.99, 
				Color.parseColor("#e5e6eb"), "All", 
				"ljeto_17.jpg", "Tops", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Shorts", "Spring/Summer", 115.35, 
				Color.parseColor("#2d386e"), "Casual", 
				"ljeto_18.jpg", "Bottoms", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 145.99, 
				Color.parseColor("#1d1d1d"), "All", 
				"ljeto_19.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 158.29, 
				Color.parseColor("#b72321"), "Sport", 
				"ljeto_20.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 140.00, 
				Color.parseColor("#9c2938"), "All", 
				"ljeto_21.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 119.99, 
				Color.parseColor("#e4e4e2"), "All", 
				"ljeto_22.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Same values and photo name as the third entry of Catherine's outfit.
		closetSpringSummerItems.add(new ShoppingItem(1, "Shoes", "Spring/Summer", 85.89, 
				Color.parseColor("#38364e"), "All", 
				"ljeto_23.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		// Last `ShoppingItem` created. After this point the lists are only registered, not
		// appended to.
		closetSpringSummerItems.add(new ShoppingItem(1, "Sneakers", "Spring/Summer", 165.55, 
				Color.parseColor("#a91c22"), "Sport", 
				"ljeto_24.jpg", "Shoes", "None", 
				"Spring/Summer", "Additional notes goes here."));
		
		// Each list is registered under the display name that later becomes its `name` column. The
		// keys are distinct, so no `put` replaces another.
		sectionsByName.put("Shopping Paris", parisShoppingItems);
		sectionsByName.put("Shopping New York", newYorkShoppingItems);
		sectionsByName.put("John's outfit", johnOutfitItems);
		sectionsByName.put("John's mountain outfit", johnMountainOutfitItems);
		sectionsByName.put("Catherine saturday", catherineSaturdayItems);
		sectionsByName.put("Catherine's outfit", catherineOutfitItems);
		sectionsByName.put("Closet Spring/Summer", closetSpringSummerItems);
		sectionsByName.put("Closet Fall/Winter", closetFallWinterItems);
		// Lists all eight map keys once. Spring/Summer closet items are inserted first and Paris
		// items last. The length, 8, equals `sectionsByName.size()`, which `saveCatalog` uses as
		// the progress total.
		sectionNames = new String[] {
			"Closet Spring/Summer", "Closet Fall/Winter", "Catherine's outfit", 
			"Catherine saturday", "John's mountain outfit", "John's outfit", "Shopping New York", 
			"Shopping Paris"};
	}

	// Copies each item's photo from the assets to external storage and inserts every list and its items.
	public static void saveCatalog(Activity activity) {
		// The one resolver used for both list and item inserts. Both URIs are served by
		// `ShoppingProvider`.
		ContentResolver resolver = activity.getContentResolver();
		// Passing null selects the root of the app-specific external files directory, where every
		// photo is written under its asset name.
		final File photoDir = activity.getExternalFilesDir(null);
		// Runs once, before any photo is written in this call. It removes files left by earlier
		// runs but never the photos written during this run. Database rows from earlier runs are
		// not touched here.
		clearDirectory(photoDir);
		// Walks `sectionNames`, not the map, so insertion order is fixed. For example, `i = 0`
		// handles `"Closet Spring/Summer"` and `i = 7` handles `"Shopping Paris"`.
		for (int i = 0; i < sectionNames.length; i++) {
			// The listener is told before a section's rows are inserted. With eight sections the
			// calls run `onProgress(1, 8)` through `onProgress(8, 8)`, so the last call arrives
			// before Paris, the largest section, is processed.
			if (progressListener != null)
				progressListener.onProgress(i + 1, sectionsByName.size());
			String sectionName = sectionNames[i];
			// Must not be null. Every entry of `sectionNames` has a matching key, and a missing
			// one would fail at `section.size()` below.
			ArrayList<ShoppingItem> section = sectionsByName.get(sectionName);
			ContentValues shoppingListValues = new ContentValues();
			shoppingListValues.put("name", sectionName);
			// Epoch milliseconds, read separately for each section, so later sections can carry a
			// slightly later date than earlier ones.
			shoppingListValues.put("date", System.currentTimeMillis());
			// Relies on the provider returning a URI whose last segment is the new row's numeric
			// id. A non-numeric segment throws `NumberFormatException`. The parsed id is reused as
			// `list_id` for every item in this section.
			int listId = Integer.parseInt(resolver.insert(ShoppingProvider.LISTS_URI,
				shoppingListValues).getLastPathSegment());
			for (int j = 0; j < section.size(); j++) {
				ShoppingItem shoppingItem = section.get(j);
				// The file name is the item's photo name. Entries that share a name, as in the
				// repeated outfit items, write the same path in turn, and the section saved last
				// leaves the final copy.
				final File photoFile = new File(photoDir, shoppingItem.getPhoto());
				final Uri photoUri = Uri.fromFile(photoFile);
				final AssetManager assetManager = activity.getAssets();
				Bitmap photoBitmap = null;
				// Try-with-resources closes the output file and then the asset stream, even when
				// decoding or writing throws, so the file is complete before the thumbnail step.
				try (InputStream asset = assetManager.open(shoppingItem.getPhoto());
						FileOutputStream photoOut = new FileOutputStream(photoUri.getPath())) {
					// The asset is decoded to a full bitmap and re-compressed as JPEG at quality
					// 90. The stored file is therefore a new encoding, not a byte copy of the
					// asset.
					photoBitmap = BitmapFactory.decodeStream(asset);
					photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, photoOut);
				} catch (IOException e) {
					// An `IOException` here is only printed. The loop continues, so the thumbnail
					// call and the row insert still run for this item.
					e.printStackTrace();
				}
				// Receives the in-memory bitmap together with the URI of the file just written. It
				// runs after that file has been closed.
				ImageUtils.saveThumbnails(shoppingItem, photoBitmap, photoUri, activity);
				
				// Each key must name a column the provider accepts for items. `list_id` carries
				// the id parsed from the list insert above, tying every item to the row of its
				// current section.
				ContentValues shoppingItemValues = new ContentValues();
				shoppingItemValues.put("type", shoppingItem.getType());
				shoppingItemValues.put("shop_name", shoppingItem.getShopName());
				shoppingItemValues.put("price", shoppingItem.getPrice());
				shoppingItemValues.put("color", shoppingItem.getColor());
				shoppingItemValues.put("style", shoppingItem.getStyle());
				shoppingItemValues.put("photo", shoppingItem.getPhoto());
				shoppingItemValues.put("list_id", listId);
				shoppingItemValues.put("kind", shoppingItem.getKind());
				shoppingItemValues.put("category", shoppingItem.getCategory());
				shoppingItemValues.put("season", shoppingItem.getSeason());
				shoppingItemValues.put("notes", shoppingItem.getNotes());
				
				// Each item object gets a new row, including items whose values repeat an entry in
				// another section.
				Uri uri = resolver.insert(ShoppingProvider.ITEMS_URI, shoppingItemValues);
				int id = Integer.parseInt(uri.getLastPathSegment());
				// Writes the new row id back into the shared static item. After a call, the
				// in-memory lists carry the ids of their most recent rows, and a second call
				// overwrites them with new ids.
				shoppingItem.setId(id);
			}
		}
	}
	
	/**
	 * Has the same effect as assigning `progressListener` directly. It must be called before
	 * `saveCatalog` for that run to report progress, and passing null turns reporting off.
	 */
	public static void setProgressListener(ProgressListener listener) {
		progressListener = listener;
	}
	
	/**
	 * Deletes the entries directly inside `dir` without recursing. `File.delete` removes a
	 * subdirectory only if it is already empty, and a failed delete is ignored.
	 */
	public static void clearDirectory(File dir) {
		if (dir.exists()) {
			// `list()` returns bare names, so each one is joined to `dir` again on the next lines
			// to build a full path.
			final String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File child = new File(dir, children[i]);
				if (child.exists()) {
					// The boolean result of `delete` is not checked. A file that cannot be removed
					// stays in place, and the next write to the same name replaces its contents.
					child.delete();
				}
			}
		}
	}
}
