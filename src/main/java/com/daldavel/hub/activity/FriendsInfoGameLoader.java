package com.daldavel.hub.activity;

final class FriendsInfoGameLoader {
	final ActivityFriendsInfoGame activity;

	FriendsInfoGameLoader(ActivityFriendsInfoGame activity) { this.activity = activity; }
}
