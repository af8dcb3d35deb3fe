/*
 * Runnable that applies the server reply to a public avatar upload. On success it shows the new
 * bitmap with rounded corners, stores the returned pubavatar value and the bitmap on the current
 * user, and marks the edit activity as changed. Otherwise it shows a network-offline toast.
 */
package com.daldavel.hub.activity;

import android.graphics.Bitmap;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.UIAssistance;
import com.daldavel.hub.util.Util;

import java.util.HashMap;

final class AvatarUpdateTask implements Runnable {
	private FriendsProfileHolder holder;
	private final HashMap result;
	private final Bitmap publicAvatar;
	private final CurrentUser user;
	private final Bitmap privateAvatar;

	AvatarUpdateTask(FriendsProfileHolder holder, HashMap map,
			Bitmap bitmap, CurrentUser currentUser, Bitmap storedBitmap) {
		this.holder = holder;
		this.result = map;
		this.publicAvatar = bitmap;
		this.user = currentUser;
		this.privateAvatar = storedBitmap;
	}

	@Override
	public final void run() {
		// Success requires a "result" entry equal to the string "100". A missing key or any other
		// value takes the toast branch.
		if (this.result.containsKey("result") && ((String) this.result.get("result")).equals("100")) {
			//set display
			this.holder.activity.avatarImageView.setImageBitmap(Util.setRoundedCornerBitmap(publicAvatar, 11.0f, 2));
			
			//set data on client
			user.pubavatar = (String) result.get("pubavatar");
			user.bmp_pubavatar = this.publicAvatar;
			ActivityMyInfoEdit.markAvatarChanged(this.holder.activity);
		} else {
			UIAssistance.showToast(this.holder.activity.getApplicationContext(), this.holder.activity.getResources().getString(Resource.R("R.string.HUB_ERRORMSG_NETWORK_OFFLINE")));
		}
		// Runs on both branches, so the progress dialog closes whether the upload succeeded or
		// not.
		UIAssistance.dismissProgressDialog();
	}
}
