/*
 * Parcelable creator for ShoppingItem. createFromParcel and newArray delegate to helpers that call
 * the Parcel constructor and allocate an array of the given size.
 */
package alnedor.shopping;

import android.os.Parcel;
import android.os.Parcelable;

class ShoppingItemCreator implements Parcelable.Creator<ShoppingItem> {
	public ShoppingItem createItem(Parcel p) {
		return new ShoppingItem(p);
	}

	public ShoppingItem[] createArray(int size) {
		return new ShoppingItem[size];
	}

	@Override
	public ShoppingItem createFromParcel(Parcel p) {
		return createItem(p);
	}

	@Override
	public ShoppingItem[] newArray(int size) {
		return createArray(size);
	}
}
