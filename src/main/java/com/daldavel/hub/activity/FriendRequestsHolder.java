/*
 * Carries a finished FacebookFriendsLoader onto the UI thread and reads its fields only after the
 * loader has stored all of them.
 */
package com.daldavel.hub.activity;

/**
 * Takes what FacebookFriendsLoader found to the UI thread: the friends list first, then
 * FriendRequestsLoadTask for the request and invite lists.
 */
final class FriendRequestsHolder implements Runnable {
	final FacebookFriendsLoader parent;

	FriendRequestsHolder(FacebookFriendsLoader parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.friendListAdapter.set(parent.friends);
		// run() is called directly, not on a new thread, so the request and invite lists are built
		// on the UI thread right after the friend list.
		new FriendRequestsLoadTask(this, parent.json, parent.requestIds, parent.requestUsers, parent.inviteIds).run();
	}
}
