/*
 * Dialog click handler for ActivityMyInfoEdit that closes the dialog and then takes a photo, picks
 * a photo or deletes the avatar, depending on the item index.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

final class MyInfoEditOptionsListener implements DialogInterface.OnClickListener {
	MyInfoEditOptionsListener(ActivityMyInfoEdit activity) {
		this.editActivity = activity;
		
	}
	
	private ActivityMyInfoEdit editActivity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancelled first, so the dialog is gone before any camera or picker screen starts.
		dialog.cancel();
		switch (which) {
		case 0:
			ActivityMyInfoEdit.takePhoto(this.editActivity, 5);
			break;
		case 1:
			ActivityMyInfoEdit.pickPhoto(this.editActivity, 6);
			break;
		case 2:
			ActivityMyInfoEdit.deleteAvatar(this.editActivity);
			break;
		// Any index outside 0 to 2 only closes the dialog.
		default:
			break;
		}
	}
}
