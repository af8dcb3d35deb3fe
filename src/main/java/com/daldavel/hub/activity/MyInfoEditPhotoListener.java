package com.daldavel.hub.activity;

import android.content.DialogInterface;

/**
 * Same item layout as MyInfoEditOptionsListener, but items 0 and 1 pass 2 and 3, and item 2 calls
 * deletePhoto instead of deleteAvatar.
 */
final class MyInfoEditPhotoListener implements DialogInterface.OnClickListener {
	MyInfoEditPhotoListener(ActivityMyInfoEdit activity) {
		this.editActivity = activity;
	}

	private ActivityMyInfoEdit editActivity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		switch (which) {
		case 0:
			ActivityMyInfoEdit.takePhoto(this.editActivity, 2);
			break;
		case 1:
			ActivityMyInfoEdit.pickPhoto(this.editActivity, 3);
			break;
		case 2:
			ActivityMyInfoEdit.deletePhoto(this.editActivity);
			break;
		default:
			break;
		}
	}

}
