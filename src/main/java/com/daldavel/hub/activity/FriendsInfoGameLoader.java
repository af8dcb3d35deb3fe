/*
 * Runs once per start: it reads the friends manager of the player signed in through CSHubInternal,
 * reloads it, and logs a failure. It then posts a holder built from itself to the activity's UI
 * thread, whatever the outcome.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.FriendsManager;
import com.daldavel.hub.internal.CSHubInternal;

import java.io.IOException;

/**
 * Reloads the player's friends manager off the UI thread; FriendsInfoGameHolder then shows its
 * friends in this game, the ones held before when the load fails.
 */
final class FriendsInfoGameLoader extends Thread {
	final ActivityFriendsInfoGame activity;
	/**
	 * Set by run before the holder is posted, so the holder can read the manager from this loader.
	 */
	FriendsManager friendsManager;

	FriendsInfoGameLoader(ActivityFriendsInfoGame activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Needs a signed-in player, since getCurrentUser returns null before a sign-in succeeds.
		friendsManager = CSHubInternal.getInstance().getCurrentUser().getFriendsManager();
		try {
			friendsManager.reload();
		} catch (IOException e) {
			CSHubInternal.log("hub", "ActivityFriendsInfoGame reload failed: " + e);
		}
		// Posted even after a failed reload, because reload leaves the lists unchanged then.
		activity.runOnUiThread(new FriendsInfoGameHolder(this));
	}
}
