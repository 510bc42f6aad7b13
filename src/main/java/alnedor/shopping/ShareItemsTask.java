/*
 * Shares the items of the list page that is currently shown. It builds a plain-text table with
 * photo, type, shop and price columns, plus a file Uri for each item's photo, and starts a chooser
 * for an ACTION_SEND_MULTIPLE intent. The fragment is found through the activity's pager adapter
 * at the pager's current index; if there is none, nothing is sent. The text and the attachments
 * come from the fragment's loaded cursor.
 */
package alnedor.shopping;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

class ShareItemsTask extends AsyncTask<String, Void, Void>
{  
	final ItemListActivity activity;

	ShareItemsTask(ItemListActivity activity)
	{
		this.activity = activity;
	}
	
	protected Void shareItems(String... params)
	{
		ItemListFragment fragment = (ItemListFragment)activity.adapter.getFragment(activity.listPager.getCurrentItem());
		if (fragment != null)
		{
			Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.adapter.getPageTitle(activity.listPager.getCurrentItem()));
			StringBuilder sharedText = new StringBuilder();
			
			ArrayList<Uri> imageUris = new ArrayList<Uri>();
			ArrayList<String> photos = new ArrayList<String>();
			ArrayList<String> types = new ArrayList<String>();
			ArrayList<String> shopNames = new ArrayList<String>();
			ArrayList<String> prices = new ArrayList<String>();
			// Index 0 of each column list holds its header string, so the rows below line up with
			// the headers when written out.
			photos.add(activity.getString(R.string.item_photo));
			types.add(activity.getString(R.string.item_type));
			shopNames.add(activity.getString(R.string.item_shop_name));
			prices.add(activity.getString(R.string.item_price));
			
			Cursor cursor = fragment.getItemCursor();
			// Position -1 makes the first moveToNext land on row 0, wherever other code such as
			// ItemCheckListener left the shared cursor.
			cursor.moveToPosition(-1);
			int maxShopName = 0;
			int maxType = 0;
			int maxPhoto = 0;
			int maxPrice = 0;
			
			while (cursor.moveToNext()) {
		            ShoppingItem item = ShoppingItem.fromCursor(cursor);
		            // Each attachment Uri points to a file in the app's external files directory,
		            // named by the item's photo value.
		            imageUris.add(Uri.fromFile(new File(activity.getExternalFilesDir(null), item.getPhoto())));
		            photos.add(item.getPhoto());
		            types.add(item.getType());
		            shopNames.add(item.getShopName());
		            String price = String.format("%1$,.2f", item.getPrice());
		            prices.add(price);
		            
		            // The widths are taken from item values only; the header strings are not
		            // counted.
		            if (item.getPhoto().length() > maxPhoto)
		            {
		            	maxPhoto = item.getPhoto().length();
		            }
		            if (item.getType().length() > maxType)
		            {
		            	maxType = item.getType().length();
		            }
		            if (item.getShopName().length() > maxShopName)
		            {
		            	maxShopName = item.getShopName().length();
		            }
		            if (price.length() > maxPrice)
		            {
		            	maxPrice = price.length();
		            }
		       }
			// This runs over the header and every item, since all four lists grew together. Each
			// column is given its longest value plus 5: a longest type of "Jacket" (6) gives a
			// type width of 11.
			for (int i = 0; i < photos.size(); i++) {
					String photo = photos.get(i);
				    String type = types.get(i);
				    String shopName = shopNames.get(i);
				    String price = prices.get(i);
					String line = ItemListActivity.padRight(photo, maxPhoto + 5) + 
							ItemListActivity.padRight(type, maxType + 5) + 
							ItemListActivity.padRight(shopName, maxShopName + 5) +
							ItemListActivity.padLeft(price, maxPrice + 5);
				    // Each line ends with CRLF.
				    sharedText.append(line + "\r\n");
			 }
						
			sharedText.append("\r\n");
			sharedText.append("Sent using Shopping Memory - Find us on Google Play Store!");
			sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText.toString());
			activity.startActivity(Intent.createChooser(sharingIntent, "Send using:"));	
		}
		return null;
	}
	
	@Override
	protected Void doInBackground(String... params) 
	{
		return shareItems(params);
	}
}
