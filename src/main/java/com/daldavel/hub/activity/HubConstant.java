/*
 * Static entry point: APPID must be set first, then HubInitializeJNI records the activity here and
 * in CSHubInternal and signs in.
 */
package com.daldavel.hub.activity;

import android.app.Activity;

import com.daldavel.hub.internal.CSHubInternal;

public class HubConstant {
	public static String APPID;
	public static Activity mainActivity;

	public static void HubInitializeJNI(Activity activity) {
		mainActivity = activity;
		CSHubInternal.getInstance().setMainActivity(activity);
		// signIn uses APPID as it stands, so it must be set before this call.
		CSHubInternal.getInstance().signIn(APPID);
	}
}
