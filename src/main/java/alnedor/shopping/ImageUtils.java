/*
 * Resizes bitmaps and writes two JPEG copies next to an item's photo. scaleBitmap multiplies both
 * sides by one factor. saveThumbnails center-crops a 64-unit square, converted through
 * DisplayUtils.dpToPixels, and also writes a screen-wide copy with the original aspect ratio. The
 * files are named by replacing .jpg in the photo path with _small.jpg and _medium.jpg, at JPEG
 * quality 90. The input bitmap is recycled at the end, so callers must not use it afterwards.
 */
package alnedor.shopping;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Display;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		// Sizes are truncated, e.g. 101 px at scale 0.5 gives 50 px.
		int height = (int) (bitmap.getHeight() * scale);
		int width = (int) (bitmap.getWidth() * scale);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
	
	public static void saveThumbnails(ShoppingItem item, Bitmap image, Uri originalPhotoUri, Activity activity) {	
		float finalHeight = 64.0f;			
		float finalWidth = 64.0f;
		
		// scale the shorter side to 64 and center-crop the longer one
		int offsetTop = 0;
		int offsetLeft = 0;
		float scaledHeight, scaledWidth;
		// Example: a 200x100 image gives factor 100 / 64 = 1.5625, scaledWidth 128 and offsetLeft
		// (128 - 64) / 2 = 32. A square image takes the else branch with both sides 64 and no
		// offset.
		if(image.getWidth() > image.getHeight()) {
			float factor = image.getHeight() / finalHeight;
			scaledWidth = (image.getWidth() / factor);
			scaledHeight = finalHeight;
			offsetLeft = (int)((scaledWidth - finalWidth) / 2);			
		}
		else {
			float factor = image.getWidth() / finalHeight;
			scaledHeight = (image.getHeight() / factor);
			scaledWidth = finalWidth;
			offsetTop = (int)((scaledHeight - finalHeight) / 2);
		}
		
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Sizes and offsets all go through the same DisplayUtils.dpToPixels conversion, so the crop
		// stays centered within the scaled image.
		Bitmap scaledImage = Bitmap.createScaledBitmap(image, DisplayUtils.dpToPixels(display, (int)scaledWidth), DisplayUtils.dpToPixels(display, (int)scaledHeight), true);
		Bitmap smallImage = Bitmap.createBitmap(scaledImage, DisplayUtils.dpToPixels(display, offsetLeft), DisplayUtils.dpToPixels(display, offsetTop), DisplayUtils.dpToPixels(display, (int)finalWidth), DisplayUtils.dpToPixels(display, (int)finalHeight));		

		// A failed write is only printed; the method still goes on to the medium copy, and
		// try-with-resources closes the stream either way.
		try (FileOutputStream out = new FileOutputStream(originalPhotoUri.getPath().replace(".jpg", "_small.jpg"))) {
			smallImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		smallImage.recycle();
		
		int mediumWidth = DisplayUtils.getScreenSize(display).x;
		// Example: an 800x600 image on a 1080 px wide screen gives scale 0.75 and a 1080x810
		// medium image.
		float scale = (float)image.getHeight() / image.getWidth();
		int mediumHeight = (int) (mediumWidth * scale); 
		Bitmap mediumImage = Bitmap.createScaledBitmap(image, mediumWidth, mediumHeight, true);
		try (FileOutputStream out = new FileOutputStream(originalPhotoUri.getPath().replace(".jpg", "_medium.jpg"))) {
			mediumImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediumImage.recycle();
		
		// Recycles the caller's bitmap, not just the copies made here.
		image.recycle();		
	}
}
