/*
 * Opens the fragment item's stored photo full-size in any activity that handles ACTION_VIEW for
 * JPEG images.
 */
package alnedor.shopping;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Opens the full-size photo of the fragment's item in an image viewer.
 */
class ZoomClickListener implements View.OnClickListener {
	final ItemDetailsFragment fragment;

	ZoomClickListener(ItemDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The item stores only the file name; the file lives in the external files directory.
		File photo = new File(fragment.getActivity().getExternalFilesDir(null), fragment.item.getPhoto());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(photo), "image/jpeg");
		fragment.startActivity(intent);
	}
}
