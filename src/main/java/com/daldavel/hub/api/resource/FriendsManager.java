/*
 * Holds a user's four friend lists: friends in this game, friends elsewhere, and requests in
 * either direction. Each list is one final object whose identity never changes, and the getters
 * hand out those same objects, so callers and adapters see a reload in place. reload fetches all
 * four in one call keyed by the user id and HubConstant.APPID.
 */
package com.daldavel.hub.api.resource;

import com.daldavel.hub.activity.HubConstant;
import com.daldavel.hub.server.HubServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

public class FriendsManager {
	private final int userId;
	private final ArrayList<User> friendsOfGame = new ArrayList<User>();
	private final ArrayList<User> friendsOfOther = new ArrayList<User>();
	private final ArrayList<User> friendsOfRequestToMe = new ArrayList<User>();
	private final ArrayList<User> friendsOfRequestToYou = new ArrayList<User>();

	FriendsManager(int userId) {
		this.userId = userId;
	}

	public ArrayList<User> getFriendsOfGame() {
		return friendsOfGame;
	}

	public ArrayList<User> getFriendsOfOther() {
		return friendsOfOther;
	}

	public ArrayList<User> getFriendsOfRequestToMe() {
		return friendsOfRequestToMe;
	}

	public ArrayList<User> getFriendsOfRequestToYou() {
		return friendsOfRequestToYou;
	}

	/**
	 * Loads the four lists from the hub server into the lists held so far, so that adapters
	 * holding them see the new rows; a failed load leaves them as they were.
	 */
	public void reload() throws IOException {
		try {
			// Needs HubConstant.APPID to be set; the answer must be one object with the four
			// arrays named below.
			JSONObject lists = new JSONObject(HubServer.getInstance().friends(userId, HubConstant.APPID));
			ArrayList<User> game = users(lists.getJSONArray("game"));
			ArrayList<User> other = users(lists.getJSONArray("other"));
			ArrayList<User> requestToMe = users(lists.getJSONArray("requestToMe"));
			// All four arrays are parsed before any list is touched, so a JSONException from any
			// one of them leaves all four as they were.
			ArrayList<User> requestToYou = users(lists.getJSONArray("requestToYou"));
			replace(friendsOfGame, game);
			replace(friendsOfOther, other);
			replace(friendsOfRequestToMe, requestToMe);
			replace(friendsOfRequestToYou, requestToYou);
		} catch (JSONException e) {
			// Wrapped so that callers handle network and parse failures as one IOException.
			throw new IOException(e);
		}
	}

	private static ArrayList<User> users(JSONArray array) throws JSONException {
		ArrayList<User> list = new ArrayList<User>();
		for (int i = 0; i < array.length(); i++) {
			// User reads its fields with opt calls, so a missing field gives 0 or empty text,
			// while an entry that is not an object still throws.
			list.add(new User(array.getJSONObject(i)));
		}
		return list;
	}

	private static void replace(ArrayList<User> list, ArrayList<User> users) {
		// Clearing and refilling keeps the same list object, so anything holding it sees the new
		// rows.
		list.clear();
		list.addAll(users);
	}
}
