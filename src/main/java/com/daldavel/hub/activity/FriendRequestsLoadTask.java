/*
 * Runnable that builds the request and invite adapters from one JSON string and wires each to its
 * list view with scroll-driven loading. It then refreshes the friend list adapter and switches the
 * search activity to the friend list. Both adapters must be built before any wiring, because the
 * catch returns before touching the views.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.dynimicloading.OnScrollListenerForListView;

import org.json.JSONArray;
import org.json.JSONException;

final class FriendRequestsLoadTask implements Runnable {
	private FriendRequestsHolder holder;
	private final String json;
	private final int[] requestIds;
	private final User[] requestUsers;
	private final int[] inviteIds;

	FriendRequestsLoadTask(FriendRequestsHolder aFriendRequestsHolder, String json, int[] requestIds, User[] users, int[] inviteIds) {
		this.holder = aFriendRequestsHolder;
		this.json = json;
		this.requestIds = requestIds;
		this.requestUsers = users;
		this.inviteIds = inviteIds;
	}

	@Override
	public final void run() {
		try {
			// Each adapter parses its own JSONArray from the same string. The request adapter also
			// gets the user array; the invite adapter gets null in its place.
			this.holder.parent.activity.requestAdapter = new FriendRequestAdapter(this.holder.parent.activity.context, 
					FriendRequestListViewAdapter.STATE_REQUEST,
					Resource.R("R.layout.hub_item_friend_request_to_you_cell"),
					new JSONArray(this.json),
					this.requestIds,
					this.requestUsers); 
			this.holder.parent.activity.inviteAdapter = new FriendRequestAdapter(this.holder.parent.activity.context, 
					FriendRequestListViewAdapter.STATE_INVITE,
					Resource.R("R.layout.hub_item_friend_request_to_you_cell"),
					new JSONArray(this.json),
					this.inviteIds,
					null); 
		} catch (JSONException e) {
			// JSON that does not parse leaves the lists and the page as they are.
			return;
		}
		// Loading happens before the adapters are attached, so each list view receives
		// already-loaded data.
		this.holder.parent.activity.requestAdapter.load();
		this.holder.parent.activity.inviteAdapter.load();
		// Each scroll listener gets an AdapterScrollLoader bound to the matching adapter, so
		// scrolling a list loads more rows into that adapter only.
		this.holder.parent.activity.requestListView.setOnScrollListener(new OnScrollListenerForListView(this.holder.parent.activity.context, this.holder.parent.activity.requestListView, new AdapterScrollLoader(this.holder.parent.activity.context, this.holder.parent.activity.requestAdapter)));
		this.holder.parent.activity.inviteListView.setOnScrollListener(new OnScrollListenerForListView(this.holder.parent.activity.context, this.holder.parent.activity.inviteListView, new AdapterScrollLoader(this.holder.parent.activity.context, this.holder.parent.activity.inviteAdapter)));
		this.holder.parent.activity.requestListView.setAdapter(this.holder.parent.activity.requestAdapter);
		this.holder.parent.activity.inviteListView.setAdapter(this.holder.parent.activity.inviteAdapter);
		// The change is announced only when the adapter holds rows; an empty adapter stays
		// attached without a notify.
		if (this.holder.parent.activity.requestAdapter.getCount() > 0) {
			this.holder.parent.activity.requestAdapter.notifyDataSetChanged();
		}
		if (this.holder.parent.activity.inviteAdapter.getCount() > 0) {
			this.holder.parent.activity.inviteAdapter.notifyDataSetChanged();
		}
		this.holder.parent.activity.friendListAdapter.notifyDataSetChanged();
		ActivitySearchFriendsFacebook.showList(this.holder.parent.activity, ActivitySearchFriendsFacebook.ListType.FRIEND_LIST);
	}
}
