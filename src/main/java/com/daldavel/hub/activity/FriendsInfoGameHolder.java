/*
 * Reads the loaded friends manager from FriendsInfoGameLoader and fills the games screen's adapter
 * on the UI thread.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

/**
 * Shows the friends in this game on the UI thread; none, and ActivityFriendsInfoGameEmptyTask adds
 * the notice.
 */
final class FriendsInfoGameHolder implements Runnable {
	final FriendsInfoGameLoader parent;

	FriendsInfoGameHolder(FriendsInfoGameLoader parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		ArrayList<User> friends = parent.friendsManager.getFriendsOfGame();
		parent.activity.adapter.set(friends);
		// The adapter is set even when the list is empty, so any earlier rows are replaced before
		// the notice is added.
		if (friends.isEmpty()) {
			new ActivityFriendsInfoGameEmptyTask(this).run();
		}
	}
}
