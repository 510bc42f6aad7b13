/*
 * Feeds a ViewPager with one fragment per cursor row. getItem moves the cursor to the row and
 * creates an instance of the given fragment class, passing the first keys.length columns as
 * strings under the matching keys. Created fragments are kept by position until destroyed, for
 * getFragment. The page title joins the chosen columns with spaces and upper-cases the result.
 */
package alnedor.shopping;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class ItemPagerAdapter extends FragmentStatePagerAdapter {

	private Cursor cursor;
	private final Class<? extends Fragment> fragmentClass;
	private final String[] keys;
	private int[] columns;
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

	public ItemPagerAdapter(FragmentManager fm, Class<? extends Fragment> fragmentClass,
			String[] keys, Cursor cursor, int[] columns) {
		super(fm);
		this.fragmentClass = fragmentClass;
		this.keys = keys;
		this.cursor = cursor;
		this.columns = columns;		
	}
	
	public Cursor getCursor() {
		return cursor;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {		
		super.destroyItem(container, position, object);
		synchronized (fragments) {
			fragments.remove(position);
		}
	}

	@Override
	public int getCount() {
		// A null cursor means zero pages.
		return cursor == null ? 0 : cursor.getCount();
	}

	@Override
	public Fragment getItem(int position) {
		if (cursor != null) {
			synchronized (fragments) {
				cursor.moveToPosition(position);
				Fragment fragment = null;
				try {
					// The fragment class needs a public no-argument constructor; any failure is
					// rethrown unchecked.
					fragment = fragmentClass.newInstance();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				Bundle args = new Bundle();
				// Key i takes cursor column i, so keys must follow the query's column order; the
				// columns array is used only for titles.
				for (int i = 0; i < keys.length; i++) {
					args.putString(keys[i], cursor.getString(i));
				}
				fragment.setArguments(args);
				fragments.put(position, fragment);
				return fragment;
			}
		}
		return null;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		if (cursor != null && position < cursor.getCount() && !cursor.isClosed()) {
			// The cursor position is saved and restored so that building a title does not move the
			// cursor under other readers.
			int oldPos = cursor.getPosition();
			cursor.moveToPosition(position);
			String result = "";
			// Example: columns {2, 3} holding "red" and "shirt" give "RED SHIRT".
			for (int i = 0; i < columns.length; i++) {
				if (result != "") {
					result += " ";	
				}
				result += cursor.getString(columns[i]);				
			}
			cursor.moveToPosition(oldPos);
			return result.toUpperCase();			
		}
		return "";
	}	
	
	public void setCursor(Cursor cursor) {
		// Passing the same cursor again skips notifyDataSetChanged.
		if(this.cursor != cursor) {			
			this.cursor = cursor;
			
			notifyDataSetChanged();
		}						
	}
	
	public Fragment getFragment(int page) {
		// Returns null for pages not yet created or already destroyed.
		return fragments.get(page);
	}
}
