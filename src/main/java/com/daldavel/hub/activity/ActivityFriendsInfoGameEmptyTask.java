/*
 * Runnable that adds a "no friends" notice as a footer of the parent activity's list view. If any
 * link in the holder-to-list-view chain is null, the NullPointerException is swallowed and no
 * footer is added.
 */
package com.daldavel.hub.activity;

import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

final class ActivityFriendsInfoGameEmptyTask implements Runnable {
	private FriendsInfoGameHolder holder;

	ActivityFriendsInfoGameEmptyTask(FriendsInfoGameHolder aFriendsInfoGameHolder) {
		this.holder = aFriendsInfoGameHolder;
	}

	@Override
	public final void run() {
		try {
			TextView textView = ActivityFriendsInfoGame.createEmptyNotice(this.holder.parent.activity, 
					this.holder.parent.activity,
					this.holder.parent.activity.getString(Resource.R("R.string.HUB_MYINFO_FRIENDS_LIST_NO_EXIST")));
			this.holder.parent.activity.listView.addFooterView(textView);
		} catch (NullPointerException e) {
		}
	}
}
