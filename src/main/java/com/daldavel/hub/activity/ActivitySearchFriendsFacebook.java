/*
 * Shows one of three lists of the player's Facebook friends. onCreate binds the friends adapter
 * and, when someone is signed in, starts FacebookFriendsLoader. The loader sorts the entries and
 * hands them back through FriendRequestsHolder. clickBtnListType then switches the visible list
 * with showList.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

/**
 * The player's Facebook friends in three lists, one shown at a time: those already friends on the
 * hub, hub players to ask, and the rest to invite.
 */
public class ActivitySearchFriendsFacebook extends Activity {
	/**
	 * Selects which of the three ListViews showList leaves visible.
	 */
	enum ListType { FRIEND_LIST, REQUEST_LIST, INVITE_LIST }

	Context context;
	ListView friendListView;
	ListView requestListView;
	ListView inviteListView;
	FriendRequestAdapter requestAdapter;
	FriendRequestAdapter inviteAdapter;
	FriendsListAdapter friendListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_friends_facebook"));
		context = this;
		friendListView = (ListView)findViewById(Resource.R("R.id.hub_friends_facebook_friend_list"));
		requestListView = (ListView)findViewById(Resource.R("R.id.hub_friends_facebook_request_list"));
		inviteListView = (ListView)findViewById(Resource.R("R.id.hub_friends_facebook_invite_list"));
		friendListAdapter = new FriendsListAdapter(this);
		friendListView.setAdapter(friendListAdapter);

		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			new FacebookFriendsLoader(this).start();
		}
	}

	public void clickBtnListType(View v) {
		if (v.getId() == Resource.R("R.id.hub_friends_facebook_request_btn")) {
			showList(this, ListType.REQUEST_LIST);
		} else if (v.getId() == Resource.R("R.id.hub_friends_facebook_invite_btn")) {
			showList(this, ListType.INVITE_LIST);
		} else {
			showList(this, ListType.FRIEND_LIST);
		}
	}

	/**
	 * Shows the list of the given type and hides the other two.
	 */
	static void showList(ActivitySearchFriendsFacebook activity, ListType type) {
		// GONE rather than INVISIBLE, so the hidden lists take no space and the visible one gets
		// the room the layout gives.
		activity.friendListView.setVisibility(type == ListType.FRIEND_LIST ? View.VISIBLE : View.GONE);
		activity.requestListView.setVisibility(type == ListType.REQUEST_LIST ? View.VISIBLE : View.GONE);
		activity.inviteListView.setVisibility(type == ListType.INVITE_LIST ? View.VISIBLE : View.GONE);
	}
}
