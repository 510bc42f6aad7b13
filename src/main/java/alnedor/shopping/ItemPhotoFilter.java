/*
 * Accepts only full-size item photos, ignoring case: names starting with item_ and ending in .jpg,
 * excluding _small.jpg and _medium.jpg. For example, item_5.jpg passes but ITEM_5_SMALL.JPG does
 * not.
 */
package alnedor.shopping;

import java.io.File;
import java.io.FilenameFilter;

class ItemPhotoFilter implements FilenameFilter {
	final EditItemActivity activity;

	ItemPhotoFilter(EditItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(File file, String name) {
		return name.toLowerCase().endsWith(".jpg") &&
				name.toLowerCase().startsWith("item_") &&
				!name.toLowerCase().endsWith("_small.jpg") &&
				!name.toLowerCase().endsWith("_medium.jpg");
	}
}
