package com.daldavel.hub.activity;

import android.content.DialogInterface;

/**
 * Same item layout as MyInfoEditOptionsListener, but items 0 and 1 pass 2 and 3, and item 2 calls
 * access$600 instead of access$400.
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
			ActivityMyInfoEdit.access$300(this.editActivity, 2);
			break;
		case 1:
			ActivityMyInfoEdit.access$500(this.editActivity, 3);
			break;
		case 2:
			ActivityMyInfoEdit.access$600(this.editActivity);
			break;
		default:
			break;
		}
	}

}
