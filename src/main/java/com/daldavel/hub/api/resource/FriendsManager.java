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
	private ArrayList<User> friendsOfGame = new ArrayList<User>();
	private ArrayList<User> friendsOfOther = new ArrayList<User>();
	private ArrayList<User> friendsOfRequestToMe = new ArrayList<User>();
	private ArrayList<User> friendsOfRequestToYou = new ArrayList<User>();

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

	public void reload() throws IOException {
		try {
			JSONObject lists = new JSONObject(HubServer.getInstance().friends(userId, HubConstant.APPID));
			friendsOfGame = users(lists.getJSONArray("game"));
			friendsOfOther = users(lists.getJSONArray("other"));
			friendsOfRequestToMe = users(lists.getJSONArray("requestToMe"));
			friendsOfRequestToYou = users(lists.getJSONArray("requestToYou"));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static ArrayList<User> users(JSONArray array) throws JSONException {
		ArrayList<User> list = new ArrayList<User>();
		for (int i = 0; i < array.length(); i++) {
			list.add(new User(array.getJSONObject(i)));
		}
		return list;
	}
}
