package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.dynimicloading.OnScrollListenerForListView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fills the request and invite lists of the owning ActivitySearchFriendsFacebook from one JSON
 * array string.
 */
final class FriendRequestsLoadTask implements Runnable {
	private FriendRequestsHolder holder;
	private final String json;
	private final int[] requestIds;
	private final User[] requestUsers;
	private final int[] inviteIds;

	FriendRequestsLoadTask(FriendRequestsHolder aFriendRequestsLoaderr, String string, int[] requestIds, User[] users, int[] inviteIds) {
		this.holder = aFriendRequestsLoaderr;
		this.json = string;
		this.requestIds = requestIds;
		this.requestUsers = users;
		this.inviteIds = inviteIds;
	}

	@Override
	public final void run() {
		try {
			// Each adapter parses its own JSONArray from the same string with the same cell
			// layout; the id arrays pick the entries, and only request rows get User objects.
			this.holder.parent.this$0.requestAdapter = new FriendRequestAdapter(this.holder.parent.this$0.context, 
					FriendRequestListViewAdapter.STATE_REQUEST,
					Resource.R("R.layout.hub_item_friend_request_to_you_cell"),
					new JSONArray(this.json),
					this.requestIds,
					this.requestUsers); 
			this.holder.parent.this$0.inviteAdapter = new FriendRequestAdapter(this.holder.parent.this$0.context, 
					FriendRequestListViewAdapter.STATE_INVITE,
					Resource.R("R.layout.hub_item_friend_request_to_you_cell"),
					new JSONArray(this.json),
					this.inviteIds,
					null); 
		} catch (JSONException e) {
			// JSON that does not parse leaves the lists and the page as they are.
			return;
		}
		this.holder.parent.this$0.requestAdapter.load();
		this.holder.parent.this$0.inviteAdapter.load();
		// Each list gets a scroll listener that loads more through AdapterScrollLoader bound to
		// its own adapter; this is set before the adapter is attached.
		this.holder.parent.this$0.requestListView.setOnScrollListener(new OnScrollListenerForListView(this.holder.parent.this$0.context, this.holder.parent.this$0.requestListView, new AdapterScrollLoader(this.holder.parent.this$0.context, this.holder.parent.this$0.requestAdapter)));
		this.holder.parent.this$0.inviteListView.setOnScrollListener(new OnScrollListenerForListView(this.holder.parent.this$0.context, this.holder.parent.this$0.inviteListView, new AdapterScrollLoader(this.holder.parent.this$0.context, this.holder.parent.this$0.inviteAdapter)));
		this.holder.parent.this$0.requestListView.setAdapter(this.holder.parent.this$0.requestAdapter);
		this.holder.parent.this$0.inviteListView.setAdapter(this.holder.parent.this$0.inviteAdapter);
		// Only an adapter with rows is told to refresh.
		if (this.holder.parent.this$0.requestAdapter.getCount() > 0) {
			this.holder.parent.this$0.requestAdapter.notifyDataSetChanged();
		}
		if (this.holder.parent.this$0.inviteAdapter.getCount() > 0) {
			this.holder.parent.this$0.inviteAdapter.notifyDataSetChanged();
		}
		// The friends list adapter is refreshed in every case, then the view switches to
		// FRIEND_LIST.
		this.holder.parent.this$0.friendListAdapter.notifyDataSetChanged();
		ActivitySearchFriendsFacebook.access$400(this.holder.parent.this$0, ActivitySearchFriendsFacebook.ListType.FRIEND_LIST);
	}
}
