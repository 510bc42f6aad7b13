/*
 * Content provider over one SQLite database reached through ShoppingDbHelper, exposing items,
 * lists, kinds and styles plus read-only search and lookup views. Each operation maps the URI to
 * an integer code with URI_MATCHER and switches on it. Collection codes work on a whole table with
 * the caller's selection, and single-row codes add the numeric id from the path in front of that
 * selection. Several query codes run hand-built SQL instead of the query builder. Each update or
 * delete, and each insert that returns a row, calls notifyChange, and builder queries register
 * their URI on the cursor, so watching loaders reload after a change.
 */
package alnedor.shopping;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Shopping content provider.
 */
public class ShoppingProvider extends ContentProvider {

    /** The items URI. */
    public static final Uri ITEMS_URI = Uri.parse("content://ba.alnedor.shopping/items");

    /** The lists URI. */
    public static final Uri LISTS_URI = Uri.parse("content://ba.alnedor.shopping/lists");
    
    /** The kinds URI. */
    public static final Uri KINDS_URI = Uri.parse("content://ba.alnedor.shopping/kinds");
    
    /** The styles URI. */
    public static final Uri STYLES_URI = Uri.parse("content://ba.alnedor.shopping/styles");
    
    /** The item types URI. */
    public static final Uri ITEM_TYPES_URI = Uri.parse("content://ba.alnedor.shopping/item_types");
    
    /** The item shop names URI. */
    public static final Uri ITEM_SHOP_NAMES_URI = Uri.parse("content://ba.alnedor.shopping/item_shop_names");
    
    /** The search items URI. */
    public static final Uri SEARCH_ITEMS_URI = Uri.parse("content://ba.alnedor.shopping/search_items");
    
    /** The items search URI. */
    public static final Uri SEARCH_URI = Uri.parse("content://ba.alnedor.shopping/search");
    
    /** The items code. */
    private static final int ITEMS = 1;

    /** The item code. */
    private static final int ITEM = 2;

    /** The search code. */
    private static final int SEARCH = 3;
    
    /** The lists code. */
    private static final int LISTS = 4;

    /** The list code. */
    private static final int LIST = 5;

    /** The item types code. */
    private static final int ITEM_TYPES = 6;

    /** The item shop names code. */
    private static final int ITEM_SHOP_NAMES = 7;    

    /** The items of all lists code. */
    private static final int SEARCH_ITEMS = 9;    
    
    /** The kinds code. */
    private static final int KINDS = 10;

    /** The kind code. */
    private static final int KIND = 11;

    /** The styles code. */
    private static final int STYLES = 12;

    /** The style code. */
    private static final int STYLE = 13;
    
    /**
     * Code for lists/detail, the per-list summary of item count and total price; only query has a
     * case for it.
     */
    private static final int LISTS_DETAIL = 8;
    
    /** The URI matcher. */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    
    /** The database helper. */
    ShoppingDbHelper dbHelper;
    
    /** Static initializer. */
    static {
        URI_MATCHER.addURI("ba.alnedor.shopping", "items", ITEMS);
        URI_MATCHER.addURI("ba.alnedor.shopping", "items/#", ITEM);

        URI_MATCHER.addURI("ba.alnedor.shopping", "lists", LISTS);
        // The "#" wildcard matches digits only, so "lists/detail" never matches LIST and "lists/5"
        // never matches LISTS_DETAIL.
        URI_MATCHER.addURI("ba.alnedor.shopping", "lists/detail", LISTS_DETAIL);
        URI_MATCHER.addURI("ba.alnedor.shopping", "lists/#", LIST);
        
        // search and search_items have no id form, so a path such as search/3 gives NO_MATCH.
        URI_MATCHER.addURI("ba.alnedor.shopping", "search", SEARCH);
        URI_MATCHER.addURI("ba.alnedor.shopping", "search_items", SEARCH_ITEMS);
        
        URI_MATCHER.addURI("ba.alnedor.shopping", "item_types", ITEM_TYPES);
        URI_MATCHER.addURI("ba.alnedor.shopping", "item_shop_names", ITEM_SHOP_NAMES);

        URI_MATCHER.addURI("ba.alnedor.shopping", "kinds", KINDS);
        URI_MATCHER.addURI("ba.alnedor.shopping", "kinds/#", KIND);

        URI_MATCHER.addURI("ba.alnedor.shopping", "styles", STYLES);
        URI_MATCHER.addURI("ba.alnedor.shopping", "styles/#", STYLE);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        switch (URI_MATCHER.match(uri)) {
        
            case ITEMS:
                // The caller's selection and arguments pass straight through; a null selection
                // deletes every row of the table.
                count = db.delete("items", selection, selectionArgs);
                break;

            case ITEM:
                // Segment 1 is the id. For items/7 with selection "price > ?" the clause becomes
                // "_id=7 AND (price > ?)", and with no selection it is just "_id=7".
                String itemId = uri.getPathSegments().get(1);
                count = db.delete("items", "_id=" + itemId
                			     + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
        
            case LISTS:     	
            	// Items of the matching lists are deleted first, because the subquery reads the
            	// lists table and those rows would be gone once the second statement ran. With no
            	// selection, both statements delete every row. The same selectionArgs are bound in
            	// both statements.
            	db.delete("items", TextUtils.isEmpty(selection) ? null : "list_id IN (SELECT _id FROM lists WHERE " + selection + ")", selectionArgs);
                count= db.delete("lists", selection, selectionArgs);
                break;

            case LIST:
                String listId = uri.getPathSegments().get(1);
                // This statement removes only the lists row; unlike LISTS, no items delete is
                // issued here.
                count = db.delete("lists", "_id=" + listId
			     + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
                
            case KINDS:
                count = db.delete("kinds", selection, selectionArgs);
                break;

            case KIND:
                String kindId = uri.getPathSegments().get(1);
                count = db.delete("kinds", "_id=" + kindId
                			     + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;

            case STYLES:
                count = db.delete("styles", selection, selectionArgs);
                break;

            case STYLE:
                String styleId = uri.getPathSegments().get(1);
                count = db.delete("styles", "_id=" + styleId
                			     + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
                
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        
        // Observers of the given URI are notified even when count is zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
    	String type;
        
        switch (URI_MATCHER.match(uri)) {
        
            case ITEMS:
                // Collection codes report a vnd.android.cursor.dir type and single-row codes a
                // vnd.android.cursor.item type, all sharing one subtype.
                type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
                break;
        
            case ITEM:
                type = "vnd.android.cursor.item/vnd.alnedor.shopping";
                break;
          
            case LISTS:
                type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
                break;
                
            case LIST:
                type = "vnd.android.cursor.item/vnd.alnedor.shopping";
                break;

            case SEARCH:
                
            	// search suggestions
            	type = "vnd.android.cursor.dir/vnd.android.search.suggest";
            	break;
            	
            case ITEM_TYPES:
                
            	// item types range
            	type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
            	break;

            case ITEM_SHOP_NAMES:
                
            	// item shop names range
            	type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
            	break;
            	
            case SEARCH_ITEMS:
                
            	// list items 
            	type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
            	break;
            	
            case KINDS:
                type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
                break;
        
            case KIND:
                type = "vnd.android.cursor.item/vnd.alnedor.shopping";
                break;
          
            case STYLES:
                type = "vnd.android.cursor.dir/vnd.alnedor.shopping";
                break;
                
            case STYLE:
                type = "vnd.android.cursor.item/vnd.alnedor.shopping";
                break;
                
            // Codes without a case here, including no match, raise IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long nId;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (URI_MATCHER.match(uri)) {
            
        case ITEMS:
            
            // The second argument names a column that SQLite may set to NULL when values is empty,
            // so an empty insert still adds a row.
            nId = db.insert("items", "type", values);
            
            // SQLiteDatabase.insert returns -1 on failure, so only a positive row id produces a
            // URI such as items/42, which is then notified and returned.
            if (nId > 0) {
        		Uri itemUri = ContentUris.withAppendedId(ITEMS_URI, nId);
                getContext().getContentResolver().notifyChange(itemUri, null);
                return itemUri;
            }
            break;
            
        case LISTS:
            
            nId = db.insert("lists", "name", values);
            if (nId > 0) {
        		Uri listUri = ContentUris.withAppendedId(LISTS_URI, nId);
                getContext().getContentResolver().notifyChange(listUri, null);
                return listUri;
            }
            break;
            
        case KINDS:
            
            nId = db.insert("kinds", "name", values);
            if (nId > 0) {
        		Uri kindUri = ContentUris.withAppendedId(KINDS_URI, nId);
                getContext().getContentResolver().notifyChange(kindUri, null);
                return kindUri;
            }
            break;
            
        case STYLES:
            
            nId = db.insert("styles", "name", values);
            if (nId > 0) {
        		Uri styleUri = ContentUris.withAppendedId(STYLES_URI, nId);
                getContext().getContentResolver().notifyChange(styleUri, null);
                return styleUri;
            }
            break;
            
        // Unmatched URIs and single-row URIs cannot be inserted into and fall through to the
        // exception below.
        default:
            // Do nothing
            break;
        }

        // Reached both for unsupported URIs and for failed inserts.
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Only the helper is built here; each operation fetches its database through
        // getWritableDatabase.
        dbHelper = new ShoppingDbHelper(context, "shopping.db", null, 22);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // items is the default table, so a URI with no case below, including an unmatched one, is
        // queried against items.
        qb.setTables("items");
        
        switch (URI_MATCHER.match(uri)) {
            case ITEMS:
                qb.setTables("items");
                break;
    
            case ITEM:
                qb.setTables("items");
                // The id comes from the path, as in delete; SQLiteQueryBuilder joins this
                // restriction to the caller's selection with AND.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
    
            case LISTS:
                qb.setTables("lists");
                break;
    
            case LISTS_DETAIL:
                // The LEFT JOIN keeps lists that have no items: they get count 0 and a NULL value,
                // since SUM over no rows is NULL. Newest lists come first by _id. projection,
                // selection and sortOrder are ignored, and the cursor is returned without a
                // notification URI.
                String sql = "SELECT lists._id, lists.name, lists.date, COUNT(items._id) AS count, SUM(items.price) AS value " +
            				 "FROM lists " +
            				 "LEFT JOIN items ON items.list_id = lists._id " +
            				 "GROUP BY lists._id, lists.name, lists.date " + 
            				 "ORDER BY lists._id DESC";
                return db.rawQuery(sql, null);
                
            case LIST:
                qb.setTables("lists");
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
    
            case SEARCH:
            	
            	// perform database search
                // find matching items in all user's lists
                String pattern = selection + "%";
                // Here selection is the search text, not a clause: "shi" becomes "shi%", a prefix
                // match bound once for each of the seven LIKE placeholders. SQLite's LIKE ignores
                // ASCII case, so it also matches "Shirt".
                String[] searchArgs = new String[] { pattern, pattern, pattern, pattern, pattern, pattern, pattern };

                String tables = "lists" +
                				" INNER JOIN items" +
                				" ON items.list_id = lists._id";
                				
                // lists._id is exposed as list_id so it does not clash with the items _id column
                // pulled in by items.*.
                String columns = "lists._id AS list_id, lists.name, items.*";
                
                String whereClause =
                        "items.type LIKE ? " +
                        "OR items.shop_name LIKE ? " +
                        "OR items.kind LIKE ? " +
                        "OR items.style LIKE ? " +
                        "OR items.category LIKE ? " +
                        "OR items.season LIKE ? " +
                        "OR lists.name LIKE ? ";
                
                // Results are grouped by list, newest list first, then ordered by item id within
                // each list, and capped at 50 rows.
                String orderBy = "lists._id DESC, items._id ";
                String limit = "50";
                  
                // assemble the query
                sql = "SELECT " + columns + 
                	  " FROM " + tables +
                	  " WHERE " + whereClause +
                	  " ORDER BY " + orderBy +
                	  " LIMIT " + limit;

                return db.rawQuery(sql, searchArgs);
            	
            // These lookups return each distinct value once and ignore every argument except the
            // URI.
            case ITEM_TYPES:
            	
            	// find existing item types
            	return db.rawQuery("SELECT DISTINCT type FROM items", null);

            case ITEM_SHOP_NAMES:
            	
            	// find existing shop names
            	return db.rawQuery("SELECT DISTINCT shop_name FROM items", null);
            	
            case SEARCH_ITEMS:
            	
            	// Reuses locals declared in earlier cases: sql in LISTS_DETAIL, and tables,
            	// columns and limit in SEARCH. Java keeps them in scope across the switch, but
            	// each must be assigned here before use.
            	tables = "lists" +
        				 " INNER JOIN items" +
        				 " ON items.list_id = lists._id";

            	columns = "items._id, " +
            			  "type, " +
            			  "style, " +
            			  "shop_name, " +
            			  "color, " +
            			  "price, " +
            			  "photo, " +
            			  "kind, " +
            			  "category, " +
            			  "season, " +
            			  "notes";
                               
                limit = "50";
                  
                // assemble the query
                sql = "SELECT " + columns + 
            		  " FROM " + tables;
                            	
            	// Unlike SEARCH, the caller's selection is a real WHERE clause and its arguments
            	// are bound as given; without a sortOrder, the SEARCH ordering is used.
            	if(selection != null)
            		sql += " WHERE " + selection;
            	
            	if(sortOrder != null)
            		sql += " ORDER BY " + sortOrder;
            	else
                	sql += " ORDER BY " + "lists._id DESC, items._id ";
            	
            	// The limit of 50 applies after the ordering.
            	sql += " LIMIT " + limit;
            	return db.rawQuery(sql, selectionArgs);
            	
            case KINDS:
                qb.setTables("kinds");
                break;
    
            case KIND:
                qb.setTables("kinds");
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
    
            case STYLES:
                qb.setTables("styles");
                break;
    
            case STYLE:
                qb.setTables("styles");
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
    
            default:
                break;
        }
        
        // Builder queries combine the URI's table and id restriction with the caller's projection,
        // selection and sort order.
        result = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the URI lets this cursor, and loaders holding it, react to the notifyChange
        // calls made by insert, update and delete.
        result.setNotificationUri(getContext().getContentResolver(), uri);

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

      // Mirrors delete: the same table for each code and the same id-plus-selection clause for
      // single-row URIs, but LISTS touches only the lists table.
      switch (URI_MATCHER.match(uri)) {
      
      case ITEMS:
      // A null selection updates every row.
      count = db.update("items", values, selection, selectionArgs);
      break;

        case ITEM:
        String itemId = uri.getPathSegments().get(1);
        count = db.update("items", values, "_id=" + itemId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
        break;

        case LISTS:
        count = db.update("lists", values, selection, selectionArgs);
        break;
        
        case LIST:
        String listId = uri.getPathSegments().get(1);
        count = db.update("lists", values, "_id=" + listId
                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
        break;
        
        case KINDS:
      count = db.update("kinds", values, selection, selectionArgs);
      break;

        case KIND:
        String kindId = uri.getPathSegments().get(1);
        count = db.update("kinds", values, "_id=" + kindId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
        break;

        case STYLES:
      count = db.update("styles", values, selection, selectionArgs);
      break;

        case STYLE:
        String styleId = uri.getPathSegments().get(1);
        count = db.update("styles", values, "_id=" + styleId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
        break;

    default:
      // Unmatched URIs fail before any row is written or any observer is notified.
      throw new IllegalArgumentException("Unknown URI " + uri);
      }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
