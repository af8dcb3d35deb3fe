package com.daldavel.hub.activity;

import android.content.DialogInterface;

/**
 * Same layout as MyInfoPhotoDialogListener, but items 0 and 1 pass 2 and 3, and item 2 calls
 * access$1600.
 */
final class MyInfoPhotoDialogAltListener implements DialogInterface.OnClickListener {
	MyInfoPhotoDialogAltListener(ActivityMyInfo aMyInfoHolder) {
        this.info = aMyInfoHolder;
    }

    private ActivityMyInfo info;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		switch (which) {
		case 0:
			ActivityMyInfo.access$400(this.info, 2);
			break;
		case 1:
			ActivityMyInfo.access$700(this.info, 3);
			break;
		case 2:
			ActivityMyInfo.access$1600(this.info);
			break;
		default:
			break;
		}
	}

}
