/*
 * Keeps one shared, synchronized instance whose state reset() rebuilds from the
 * hubserver/seed.json resource, also restoring reachability and zeroing the upload counter; a bad
 * or missing seed surfaces as IllegalStateException. Each query and avatar call first runs
 * connect(), so after setReachable(false) they all throw IOException until reachability is
 * restored. friends() sorts each friendship that involves the user into game or other, by whether
 * that friend plays appId, and splits pending requests by direction. uploadAvatar() accepts only
 * bytes opening with FF D8 FF and stores a URL numbered by the upload counter, so the first upload
 * after reset ends in 1.jpg; deleteAvatar() answers 404 when the field is already empty.
 */
package com.daldavel.hub.server;

// Stands in for the hub's web server: an in-process store of the hub's players, friendships, friend
// requests, games (and which of them show the Games tab) and the player's Facebook friends, seeded
// from hubserver/seed.json, answering the hub's calls as the server would (JSON text, or result maps
// for the avatar calls).

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class HubServer {
	private static final HubServer instance = new HubServer();

	private boolean reachable;
	private int player;
	private int uploads;
	private HashMap<String, String> games;
	private List<String> moreGames;
	private LinkedHashMap<Integer, HashMap<String, Object>> users;
	private HashMap<Integer, List<String>> gamesOfUser;
	private List<int[]> friendships;
	private List<int[]> requests;
	private HashMap<Integer, List<HashMap<String, Object>>> facebook;

	private HubServer() {
		reset();
	}

	public static HubServer getInstance() {
		return instance;
	}

	public synchronized void setReachable(boolean reachable) {
		this.reachable = reachable;
	}

	public synchronized void reset() {
		try (InputStream in = HubServer.class.getResourceAsStream("/hubserver/seed.json")) {
			JSONObject seed = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
			player = seed.getInt("player");
			games = new HashMap<String, String>();
			JSONObject gameNames = seed.getJSONObject("games");
			for (Iterator<String> it = gameNames.keys(); it.hasNext();) {
				String appId = it.next();
				games.put(appId, gameNames.getString(appId));
			}
			moreGames = new ArrayList<String>();
			for (int i = 0; i < seed.getJSONArray("moreGames").length(); i++) {
				moreGames.add(seed.getJSONArray("moreGames").getString(i));
			}
			users = new LinkedHashMap<Integer, HashMap<String, Object>>();
			gamesOfUser = new HashMap<Integer, List<String>>();
			JSONArray userArray = seed.getJSONArray("users");
			for (int i = 0; i < userArray.length(); i++) {
				JSONObject o = userArray.getJSONObject(i);
				HashMap<String, Object> user = new HashMap<String, Object>();
				user.put("id", o.getInt("id"));
				user.put("name", o.getString("name"));
				user.put("pubavatar", o.getString("pubavatar"));
				user.put("privavatar", o.getString("privavatar"));
				users.put(o.getInt("id"), user);
				List<String> played = new ArrayList<String>();
				for (int j = 0; j < o.getJSONArray("games").length(); j++) {
					played.add(o.getJSONArray("games").getString(j));
				}
				gamesOfUser.put(o.getInt("id"), played);
			}
			friendships = pairs(seed.getJSONArray("friends"));
			requests = pairs(seed.getJSONArray("requests"));
			facebook = new HashMap<Integer, List<HashMap<String, Object>>>();
			JSONObject fb = seed.getJSONObject("facebook");
			for (Iterator<String> it = fb.keys(); it.hasNext();) {
				String userId = it.next();
				List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
				for (int i = 0; i < fb.getJSONArray(userId).length(); i++) {
					JSONObject o = fb.getJSONArray(userId).getJSONObject(i);
					HashMap<String, Object> row = new HashMap<String, Object>();
					row.put("id", o.getInt("id"));
					row.put("name", o.getString("name"));
					if (o.has("user")) {
						row.put("user", o.getInt("user"));
					}
					rows.add(row);
				}
				facebook.put(Integer.parseInt(userId), rows);
			}
		} catch (Exception e) {
			throw new IllegalStateException("hub server seed", e);
		}
		uploads = 0;
		reachable = true;
	}

	private static List<int[]> pairs(JSONArray array) throws Exception {
		List<int[]> list = new ArrayList<int[]>();
		for (int i = 0; i < array.length(); i++) {
			list.add(new int[] { array.getJSONArray(i).getInt(0), array.getJSONArray(i).getInt(1) });
		}
		return list;
	}

	private void connect() throws IOException {
		if (!reachable) {
			throw new IOException("hub server unreachable");
		}
	}

	public synchronized String login(String appId) throws IOException {
		connect();
		// the player, with whether this game shows the hub's Games tab
		HashMap<String, Object> answer = new HashMap<String, Object>(users.get(player));
		answer.put("enableMoreGames", moreGames.contains(appId));
		return new JSONObject(answer).toString();
	}

	public synchronized String friends(int userId, String appId) throws IOException {
		connect();
		JSONArray game = new JSONArray(), other = new JSONArray(), requestToMe = new JSONArray(), requestToYou = new JSONArray();
		for (int[] f : friendships) {
			int friend = f[0] == userId ? f[1] : f[1] == userId ? f[0] : 0;
			if (friend != 0) {
				(gamesOfUser.get(friend).contains(appId) ? game : other).put(new JSONObject(users.get(friend)));
			}
		}
		for (int[] r : requests) {
			if (r[1] == userId) {
				requestToMe.put(new JSONObject(users.get(r[0])));
			}
			if (r[0] == userId) {
				requestToYou.put(new JSONObject(users.get(r[1])));
			}
		}
		HashMap<String, Object> lists = new HashMap<String, Object>();
		lists.put("game", game);
		lists.put("other", other);
		lists.put("requestToMe", requestToMe);
		lists.put("requestToYou", requestToYou);
		return new JSONObject(lists).toString();
	}

	public synchronized String games(int userId) throws IOException {
		connect();
		JSONArray list = new JSONArray();
		for (String appId : gamesOfUser.get(userId)) {
			HashMap<String, Object> game = new HashMap<String, Object>();
			game.put("appid", appId);
			game.put("name", games.get(appId));
			list.put(new JSONObject(game));
		}
		return list.toString();
	}

	public synchronized String facebookFriends(int userId) throws IOException {
		connect();
		JSONArray list = new JSONArray();
		if (facebook.containsKey(userId)) {
			for (HashMap<String, Object> row : facebook.get(userId)) {
				HashMap<String, Object> entry = new HashMap<String, Object>(row);
				if (row.containsKey("user")) {
					entry.put("user", new JSONObject(users.get(row.get("user"))));
				}
				list.put(new JSONObject(entry));
			}
		}
		return list.toString();
	}

	public synchronized HashMap<String, String> uploadAvatar(int userId, boolean isPublic, byte[] image) throws IOException {
		connect();
		HashMap<String, String> result = new HashMap<String, String>();
		// only JPEG data (starting with the FF D8 FF marker) is taken
		if (image == null || image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8 || (image[2] & 0xff) != 0xff) {
			result.put("result", "400");
			return result;
		}
		String url = "hub://avatar/" + userId + "/" + (++uploads) + ".jpg";
		users.get(userId).put(isPublic ? "pubavatar" : "privavatar", url);
		result.put("result", "100");
		result.put(isPublic ? "pubavatar" : "privavatar", url);
		return result;
	}

	public synchronized HashMap<String, String> deleteAvatar(int userId, boolean isPublic) throws IOException {
		connect();
		HashMap<String, String> result = new HashMap<String, String>();
		String field = isPublic ? "pubavatar" : "privavatar";
		if (((String)users.get(userId).get(field)).length() == 0) {
			result.put("result", "404");
		} else {
			users.get(userId).put(field, "");
			result.put("result", "100");
		}
		return result;
	}
}
