package com.daldavel.hub.activity;

final class FriendsInfoGameHolder {
	final FriendsInfoGameLoader parent;

	FriendsInfoGameHolder(FriendsInfoGameLoader parent) { this.parent = parent; }
}
