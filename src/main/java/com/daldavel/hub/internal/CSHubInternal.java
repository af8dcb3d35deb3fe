package com.daldavel.hub.internal;

import android.app.Activity;

import com.daldavel.hub.api.resource.CurrentUser;

public class CSHubInternal {
	private static final CSHubInternal instance = new CSHubInternal();
	public static CSHubInternal getInstance() { return instance; }
	public static void log(String tag, String msg) {}
	public boolean isUserLoggedIn() { return false; }
	public CurrentUser getCurrentUser() { return null; }
	public Activity getMainActivity() { return null; }
	public CSHubSettings getSettings() { return new CSHubSettings(); }
}
