package com.daldavel.hub.activity;

final class FriendsProfileHolder {
	final ActivityMyInfoEdit activity;

	FriendsProfileHolder(ActivityMyInfoEdit activity) { this.activity = activity; }
}
