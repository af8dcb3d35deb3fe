package com.daldavel.hub.activity;

final class FriendRequestsHolder {
	final FacebookFriendsLoader parent;

	FriendRequestsHolder(FacebookFriendsLoader parent) { this.parent = parent; }
}
