/*
 * Reads the friend lists already loaded for the current user and makes no network call, so the
 * rows show what the last reload fetched.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.FriendsManager;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.ArrayList;

/**
 * Runs on the UI thread: lists the player's friends, those in this game first, or adds the empty
 * notice when there are none.
 */
final class MyInfoExHolder implements Runnable {
	final ActivityMyInfoEx activity;

	MyInfoExHolder(ActivityMyInfoEx activity) { this.activity = activity; }

	@Override
	public final void run() {
		FriendsManager manager = CSHubInternal.getInstance().getCurrentUser().getFriendsManager();
		// A new list, so the adapter never holds the manager's own game list and the addAll below
		// leaves that list unchanged.
		ArrayList<User> friends = new ArrayList<User>(manager.getFriendsOfGame());
		friends.addAll(manager.getFriendsOfOther());
		if (friends.isEmpty()) {
			// With no friends the adapter is never set, so any rows shown before stay in place.
			activity.runOnUiThread(new FriendsEmptyFooterTask(this));
		} else {
			activity.friendsAdapter.set(friends);
		}
	}
}
