/*
 * The upload call runs on the thread that calls run, and only the AvatarUpdateTask goes to the UI
 * thread, so run must be started off the UI thread.
 */
package com.daldavel.hub.activity;

import android.graphics.Bitmap;

import com.daldavel.hub.internal.CSHubInternal;

/**
 * Runs on a background thread: uploads bitmap as the player's public avatar and hands the answer
 * (empty when the network failed) to AvatarUpdateTask on the UI thread.
 */
final class FriendsProfileHolder implements Runnable {
	final ActivityMyInfoEdit activity;
	private final Bitmap bitmap;

	FriendsProfileHolder(ActivityMyInfoEdit activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// The upload finishes before the task is built, so the task always gets its result,
		// together with the current user at that moment.
		activity.runOnUiThread(new AvatarUpdateTask(this, ActivityMyInfo.upload(true, bitmap), bitmap, CSHubInternal.getInstance().getCurrentUser(), bitmap));
	}
}
