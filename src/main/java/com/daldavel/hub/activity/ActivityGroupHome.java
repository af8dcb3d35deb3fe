/*
 * Hosts ActivityMyInfoEx inside the home tab. onCreate starts it through this group's
 * LocalActivityManager, under the simple name of its class, and makes that child's decor view this
 * group's whole content, so the tab shows the child's screen.
 */
package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.daldavel.hub.internal.CSHubInternal;

/**
 * The home tab's group; its first screen is ActivityMyInfoEx.
 */
@SuppressWarnings("deprecation")
public class ActivityGroupHome extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());

		Intent intent = new Intent(this, ActivityMyInfoEx.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		setContentView(getLocalActivityManager().startActivity(ActivityMyInfoEx.class.getSimpleName(), intent).getDecorView());
	}
}
