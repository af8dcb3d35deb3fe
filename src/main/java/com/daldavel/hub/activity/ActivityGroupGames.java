/*
 * Hosts ActivityFriendsInfoGame inside the games tab. onCreate starts it through this group's
 * LocalActivityManager, under the simple name of its class, and makes that child's decor view this
 * group's whole content, so the tab shows the child's screen.
 */
package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.daldavel.hub.internal.CSHubInternal;

/**
 * The games tab's group; its first screen is ActivityFriendsInfoGame.
 */
@SuppressWarnings("deprecation")
public class ActivityGroupGames extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());

		Intent intent = new Intent(this, ActivityFriendsInfoGame.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		setContentView(getLocalActivityManager().startActivity(ActivityFriendsInfoGame.class.getSimpleName(), intent).getDecorView());
	}
}
