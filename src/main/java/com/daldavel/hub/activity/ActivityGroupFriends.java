/*
 * Hosts ActivityFriends inside the friends tab. onCreate starts it through this group's
 * LocalActivityManager, under the simple name of its class, and makes that child's decor view this
 * group's whole content, so the tab shows the child's screen.
 */
package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.daldavel.hub.internal.CSHubInternal;

/**
 * The friends tab's group; its first screen is ActivityFriends.
 */
@SuppressWarnings("deprecation")
public class ActivityGroupFriends extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());

		Intent intent = new Intent(this, ActivityFriends.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		setContentView(getLocalActivityManager().startActivity(ActivityFriends.class.getSimpleName(), intent).getDecorView());
	}
}
