package com.daldavel.hub.activity;

final class FacebookFriendsLoader extends Thread {
	final ActivitySearchFriendsFacebook this$0;

	FacebookFriendsLoader(ActivitySearchFriendsFacebook activity) { this.this$0 = activity; }
}
