/*
 * Runnable that appends a "no friends" footer to the profile activity's friends list and fades it
 * in. A NullPointerException anywhere along the way is swallowed, and nothing is shown.
 */
package com.daldavel.hub.activity;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

final class FriendsInfoProfileEmptyTask implements Runnable {
	private FriendsInfoProfileHolder holder;

	FriendsInfoProfileEmptyTask(FriendsInfoProfileHolder aFriendsInfoProfileHolder) {
		this.holder = aFriendsInfoProfileHolder;
	}

	@Override
	public final void run() {
		try {
			TextView v = ActivityFriendsInfoProfileEx.createEmptyNotice(this.holder.activity,
					this.holder.activity,
					this.holder.activity.getString(Resource.R("R.string.HUB_MYINFO_FRIENDS_LIST_NO_EXIST")));
			this.holder.activity.friendsListView.addFooterView(v);
			// A 500 ms fade from alpha 0 to 1. Fill-after holds the end state; without it the view
			// could snap back to transparent.
			AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500);
			anim.setFillEnabled(true);   
			anim.setFillAfter(true);
			v.startAnimation(anim);
		} catch (NullPointerException e) {
		}
	}
}
