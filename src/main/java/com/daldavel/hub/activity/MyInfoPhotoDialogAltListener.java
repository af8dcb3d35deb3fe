/*
 * Dialog click handler for ActivityMyInfo that closes the dialog and then starts the camera,
 * starts the picker or removes the private avatar, according to the chosen item.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

/**
 * Same layout as MyInfoPhotoDialogListener, but items 0 and 1 pass 2 and 3, and item 2 calls
 * deletePrivateAvatar.
 */
final class MyInfoPhotoDialogAltListener implements DialogInterface.OnClickListener {
	MyInfoPhotoDialogAltListener(ActivityMyInfo aActivityMyInfo) {
        this.info = aActivityMyInfo;
    }

    private ActivityMyInfo info;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancelling first means the dialog is already dismissed when the chosen action opens
		// another screen.
		dialog.cancel();
		switch (which) {
		case 0:
			ActivityMyInfo.takePhoto(this.info, 2);
			break;
		case 1:
			ActivityMyInfo.pickPhoto(this.info, 3);
			break;
		case 2:
			ActivityMyInfo.deletePrivateAvatar(this.info);
			break;
		// Any other index does nothing beyond closing the dialog.
		default:
			break;
		}
	}

}
