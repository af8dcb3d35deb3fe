/*
 * Looks up resource ids by name at run time through the main activity's Resources, instead of
 * through compiled R constants.
 */
package com.daldavel.hub.api.resource;

import android.app.Activity;

import com.daldavel.hub.internal.CSHubInternal;

public class Resource {
	/**
	 * Id of a resource named as in code, "R.type.name", in the app's own package; 0 (no resource)
	 * while the hub has no main activity.
	 */
	public static int R(String spec) {
		// The limit of 3 keeps any later dots in the name: "R.layout.hub_item_friend_cell" gives
		// the type "layout" and the name "hub_item_friend_cell".
		String[] parts = spec.split("\\.", 3);
		Activity activity = CSHubInternal.getInstance().getMainActivity();
		if (activity == null) {
			return 0;
		}
		return R(activity.getPackageName(), parts[1], parts[2]);
	}

	public static int R(String packageName, String type, String name) {
		Activity activity = CSHubInternal.getInstance().getMainActivity();
		// getIdentifier returns 0 when no resource of that name and type exists in the package.
		return activity.getResources().getIdentifier(name, type, packageName);
	}
}
