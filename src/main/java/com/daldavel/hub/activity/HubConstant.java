package com.daldavel.hub.activity;

import android.app.Activity;

public class HubConstant {
	public static String APPID;
	public static Activity mainActivity;

	public static void HubInitializeJNI(Activity activity) {
		mainActivity = activity;
	}
}
