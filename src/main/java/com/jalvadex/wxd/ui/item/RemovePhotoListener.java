package com.jalvadex.wxd.ui.item;

/**
 * Photo menu button of the PC item editor. Removes the photo at the position, as
 * DeletePhotoListener does for a failed photo.
 */
class RemovePhotoListener extends DeletePhotoListener {

	RemovePhotoListener(EditPCItemActivity activity, int position) {
		super(activity, position);
	}
}
