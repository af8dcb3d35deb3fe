package com.daldavel.hub.activity;

/**
 * Flipper child 1 matches the hub_friend_1 radio in FriendsRefreshTask; refreshRequestLists runs
 * after the switch.
 */
final class FriendsShowRequestsTask implements Runnable {
	private FriendsRadioChangeListener listener;

	FriendsShowRequestsTask(FriendsRadioChangeListener aFriendsRadioChangeListener) {
		this.listener = aFriendsRadioChangeListener;
	}

	@Override
	public final void run() {
		this.listener.friends.viewFlipper.setDisplayedChild(1);
		ActivityFriends.refreshRequestLists(this.listener.friends);
	}
}
