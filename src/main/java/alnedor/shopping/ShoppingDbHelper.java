/*
 * Creates the shopping database: a lists table, an items table linked to a list by list_id, and
 * kinds and styles lookup tables seeded with defaults. An upgrade either adds the two lookup
 * tables or rebuilds all four.
 */
package alnedor.shopping;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ShoppingDbHelper extends SQLiteOpenHelper

{

	public ShoppingDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * Seeds four kinds and four styles. It is called both on a fresh create and on the upgrade
	 * path from below version 22.
	 */
	private void insertDefaults(SQLiteDatabase db) {

		  db.execSQL("INSERT INTO kinds (name) VALUES  ('Tops'); ");
		  db.execSQL("INSERT INTO kinds (name) VALUES  ('Bottoms');");
		  db.execSQL("INSERT INTO kinds (name) VALUES  ('Shoes');");
		  db.execSQL("INSERT INTO kinds (name) VALUES  ('Accessories');");

		  db.execSQL("INSERT INTO styles (name) VALUES  ('All');");
		  db.execSQL("INSERT INTO styles (name) VALUES  ('Dressy');");
		  db.execSQL("INSERT INTO styles (name) VALUES  ('Casual');");
		  db.execSQL("INSERT INTO styles (name) VALUES  ('Sport');");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table lists (_id integer primary key autoincrement, "
				+ "name TEXT, date INTEGER); ");

		// Items keep style and kind as text names rather than ids, which is why style deletion
		// checks usage by name.
		db.execSQL("create table items (_id integer primary key autoincrement, list_id"
				+ " INTEGER, type TEXT, shop_name TEXT, price FLOAT, "
				+ "color INTEGER, style TEXT, photo TEXT, kind"
				+ " TEXT, category TEXT, season TEXT, notes TEXT);");

		db.execSQL("create table kinds (_id integer primary key autoincrement, "
				+ "name TEXT); ");

		db.execSQL("create table styles (_id integer primary key autoincrement, "
				+ "name TEXT); ");

		insertDefaults(db);
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
		// From a version below 22, lists and items are kept and only kinds and styles are added.
		// From 22 or later, all four tables are dropped and recreated, holding only the defaults,
		// so saved lists and items are lost.
		if (oldVersion < 22) {
			db.execSQL("create table kinds (_id integer primary key autoincrement, "
					+ "name TEXT); ");

			db.execSQL("create table styles (_id integer primary key autoincrement, "
					+ "name TEXT); ");

			insertDefaults(db);
			return;
		}

        db.execSQL("DROP TABLE IF EXISTS items");
        db.execSQL("DROP TABLE IF EXISTS lists");

        db.execSQL("DROP TABLE IF EXISTS kinds");
        db.execSQL("DROP TABLE IF EXISTS styles");

        onCreate(db);
    }
}
