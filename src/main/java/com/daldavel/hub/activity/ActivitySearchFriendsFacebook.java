package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

public class ActivitySearchFriendsFacebook extends Activity {
	enum ListType { FRIEND_LIST }

	Context context;
	ListView requestListView;
	ListView inviteListView;
	FriendRequestAdapter requestAdapter;
	FriendRequestAdapter inviteAdapter;
	FriendsListAdapter friendListAdapter;

	static void access$400(ActivitySearchFriendsFacebook activity, ListType type) {}
}
