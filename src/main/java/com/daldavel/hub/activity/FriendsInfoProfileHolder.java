/*
 * Adapter update for ActivityFriendsInfoProfileEx, posted to its UI thread once the friend's
 * friends are loaded.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

/**
 * Takes the loaded friends of a friend to the UI thread; none, and FriendsInfoProfileEmptyTask
 * adds the notice.
 */
final class FriendsInfoProfileHolder implements Runnable {
	final ActivityFriendsInfoProfileEx activity;
	private ArrayList<User> friends;

	FriendsInfoProfileHolder(ActivityFriendsInfoProfileEx activity, ArrayList<User> friends) {
		this.activity = activity;
		this.friends = friends;
	}

	@Override
	public final void run() {
		// The adapter keeps this very list, not a copy.
		activity.friendsAdapter.set(friends);
		if (friends.isEmpty()) {
			// Runs inline rather than posted, because this holder already runs on the UI thread.
			new FriendsInfoProfileEmptyTask(this).run();
		}
	}
}
