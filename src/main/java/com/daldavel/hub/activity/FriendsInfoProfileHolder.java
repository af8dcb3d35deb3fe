package com.daldavel.hub.activity;

final class FriendsInfoProfileHolder {
	final ActivityFriendsInfoProfileEx activity;

	FriendsInfoProfileHolder(ActivityFriendsInfoProfileEx activity) { this.activity = activity; }
}
