/*
 * Index 0 of the photo-source menu captures a new photo; any other index picks one from the
 * gallery.
 */
package alnedor.shopping;

class PhotoSourceChoiceListener implements ItemSelectListener {
	final PhotoSourceClickListener owner;

	PhotoSourceChoiceListener(PhotoSourceClickListener photoSourceClickListener) {
		this.owner = photoSourceClickListener;
	}

	@Override
	public void onItemSelected(int which) {
		if (which == 0) {
			owner.activity.capturePhoto();
		} else {
			owner.activity.pickPhotoFromGallery();
		}
	}
}
