/*
 * Runs as a worker thread started by ActivitySearchFriendsFacebook. It fetches the raw Facebook
 * friends JSON and checks each entry against the current user's friends manager. The results are
 * stored in fields. FriendRequestsHolder reads those fields on the UI thread, and it is posted
 * only at the end of a run that succeeded.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.FriendsManager;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.server.HubServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches the player's Facebook friends off the UI thread and sorts them: hub players who are
 * already friends, hub players to ask (requestIds with their users) and the rest to invite
 * (inviteIds); ids are Facebook ids. FriendRequestsHolder takes the result to the UI thread. A
 * failed fetch or bad JSON leaves the page as it is.
 */
final class FacebookFriendsLoader extends Thread {
	final ActivitySearchFriendsFacebook activity;
	/**
	 * Kept as raw text so FriendRequestAdapter can find each entry again by its Facebook id.
	 */
	String json;
	/**
	 * requestIds[i] and requestUsers[i] describe the same entry, because both are appended
	 * together in the loop.
	 */
	int[] requestIds;
	User[] requestUsers;
	int[] inviteIds;
	ArrayList<User> friends = new ArrayList<User>();

	FacebookFriendsLoader(ActivitySearchFriendsFacebook activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();
			json = HubServer.getInstance().facebookFriends(currentUser.id);
			JSONArray entries = new JSONArray(json);
			FriendsManager friendsManager = currentUser.getFriendsManager();
			ArrayList<User> requests = new ArrayList<User>();
			ArrayList<Integer> requestFbIds = new ArrayList<Integer>();
			ArrayList<Integer> inviteFbIds = new ArrayList<Integer>();
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				// An entry without a "user" object is not a hub player and can only be invited.
				if (!entry.has("user")) {
					inviteFbIds.add(entry.getInt("id"));
					continue;
				}
				User user = new User(entry.getJSONObject("user"));
				// Matched by hub id against both friend lists; for example, a user with id 7 found
				// among the other-game friends counts as a friend and gets no request row.
				if (isFriend(friendsManager.getFriendsOfGame(), user) || isFriend(friendsManager.getFriendsOfOther(), user)) {
					friends.add(user);
				} else {
					requests.add(user);
					requestFbIds.add(entry.getInt("id"));
				}
			}
			// The arrays are built only after every entry has parsed; an exception returns before
			// FriendRequestsHolder is posted, so the page never sees a partial result.
			requestUsers = requests.toArray(new User[requests.size()]);
			requestIds = toArray(requestFbIds);
			inviteIds = toArray(inviteFbIds);
		} catch (IOException e) {
			CSHubInternal.log("hub", "Facebook friends failed: " + e);
			return;
		} catch (JSONException e) {
			CSHubInternal.log("hub", "Facebook friends bad JSON: " + e);
			return;
		}
		activity.runOnUiThread(new FriendRequestsHolder(this));
	}

	/**
	 * A linear scan by id; with n entries and m friends the loop makes about n times m
	 * comparisons.
	 */
	private static boolean isFriend(ArrayList<User> friends, User user) {
		for (User friend : friends) {
			if (friend.id == user.id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unboxes into a new int array; the Integers here come from entry.getInt, so none is null.
	 */
	private static int[] toArray(ArrayList<Integer> list) {
		int[] array = new int[list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = list.get(i);
		}
		return array;
	}
}
