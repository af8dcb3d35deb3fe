/*
 * Dialog click handler for ActivityMyInfo. Item 0 takes a photo, item 1 picks one and item 2
 * deletes the public avatar, after the dialog is cancelled.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

final class MyInfoPhotoDialogListener implements DialogInterface.OnClickListener {
    private ActivityMyInfo info;

    MyInfoPhotoDialogListener(ActivityMyInfo aActivityMyInfo) {
        this.info = aActivityMyInfo;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		switch (which) {
		case 0:
			ActivityMyInfo.takePhoto(this.info, 5);
			break;
		case 1:
			ActivityMyInfo.pickPhoto(this.info, 6);
			break;
		case 2:
			ActivityMyInfo.deletePublicAvatar(this.info);
			break;
		// Indices other than 0, 1 and 2 only close the dialog.
		default:
			break;
		}
	}
}
