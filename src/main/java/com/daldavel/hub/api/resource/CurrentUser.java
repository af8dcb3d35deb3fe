/*
 * The signed-in player: the user fields parsed from the login answer, two avatar bitmaps and a
 * friends manager keyed by this user's id.
 */
package com.daldavel.hub.api.resource;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class CurrentUser extends User {
	public Bitmap bmp_pubavatar;
	public Bitmap bmp_privavatar;
	private final FriendsManager friendsManager;

	public CurrentUser(JSONObject json) {
		super(json);
		// super has already set id, so the manager gets the parsed id.
		friendsManager = new FriendsManager(id);
	}

	public FriendsManager getFriendsManager() {
		return friendsManager;
	}
}
