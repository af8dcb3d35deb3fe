package com.daldavel.hub.activity;

/**
 * Flipper child 2 matches the hub_friend_2 radio in FriendsRefreshTask; refreshFriendLists runs
 * after the switch.
 */
final class FriendsShowListTask implements Runnable {
	private FriendsRadioChangeListener listener;

	FriendsShowListTask(FriendsRadioChangeListener aFriendsRadioChangeListener) {
		this.listener = aFriendsRadioChangeListener;
	}

	@Override
	public final void run() {
		this.listener.friends.viewFlipper.setDisplayedChild(2);
		ActivityFriends.refreshFriendLists(this.listener.friends);
	}
}
