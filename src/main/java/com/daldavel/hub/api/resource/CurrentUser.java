package com.daldavel.hub.api.resource;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class CurrentUser extends User {
	public Bitmap bmp_pubavatar;
	public Bitmap bmp_privavatar;

	public CurrentUser(JSONObject json) { super(json); }
	public FriendsManager getFriendsManager() { return null; }
}
