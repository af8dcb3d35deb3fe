/*
 * Process-wide hub state held in one eagerly created instance: the main activity, the settings and
 * the signed-in user. getCurrentUser is null until signIn succeeds, and getMainActivity is null
 * until setMainActivity is called.
 */
package com.daldavel.hub.internal;

import android.app.Activity;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.server.HubServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class CSHubInternal {
	private static final CSHubInternal instance = new CSHubInternal();
	private final CSHubSettings settings = new CSHubSettings();
	private Activity mainActivity = null;
	private CurrentUser currentUser = null;

	public static CSHubInternal getInstance() {
		return instance;
	}

	public static void log(String tag, String msg) {
		// Goes to standard output, which Android sends to logcat.
		System.out.println(tag + ": " + msg);
	}

	public void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	/**
	 * Signs the player in, applies the game's settings the answer carries and loads the friend
	 * lists; any failure leaves the hub signed out and the settings as they were.
	 */
	public void signIn(String appId) {
		// Cleared first, so a failed sign-in also drops the earlier user instead of leaving that
		// user signed in.
		currentUser = null;
		try {
			JSONObject answer = new JSONObject(HubServer.getInstance().login(appId));
			CurrentUser user = new CurrentUser(answer);
			// The lists are reloaded before the settings or the user change, so a failed reload
			// ends sign-in with neither of them touched.
			user.getFriendsManager().reload();
			settings.setEnableMoreGames(answer.optBoolean("enableMoreGames"));
			// Set last, after the lists have loaded, so a non-null current user always has its
			// friends loaded.
			currentUser = user;
			log("hub", "signed in as " + user.name);
		} catch (IOException e) {
			log("hub", "sign in failed : " + e.getMessage());
		} catch (JSONException e) {
			log("hub", "sign in failed : " + e.getMessage());
		}
	}

	public boolean isUserLoggedIn() {
		return currentUser != null;
	}

	public CurrentUser getCurrentUser() {
		return currentUser;
	}

	public Activity getMainActivity() {
		return mainActivity;
	}

	public CSHubSettings getSettings() {
		return settings;
	}
}
