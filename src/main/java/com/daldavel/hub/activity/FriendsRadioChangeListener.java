/*
 * Radio-group listener for the friends screen that switches between the requests page and the
 * friends page, but only for a logged-in user.
 */
package com.daldavel.hub.activity;

import android.widget.RadioGroup;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

final class FriendsRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ActivityFriends friends;

	FriendsRadioChangeListener(ActivityFriends aActivityFriends) {
		this.friends = aActivityFriends;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int radioId) {
		CSHubInternal.log("mj", "onCheckedChanged Radio id is " + friends.radioGroup.getCheckedRadioButtonId());

		// With no logged-in user, the change is logged and ignored, and the flipper stays where it
		// was.
		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			if (radioId == Resource.R("R.id.hub_friend_1")) {
				friends.runOnUiThread(new FriendsShowRequestsTask(this));
				// firstTabChecked only ever goes from false to true here; later checks of the
				// first radio leave it set.
				if (!friends.firstTabChecked) {
					friends.firstTabChecked = true;
				}
			} else if (radioId == Resource.R("R.id.hub_friend_2")) {
				friends.runOnUiThread(new FriendsShowListTask(this));
				ActivityFriends.reloadFriends(this.friends);
			}
		}
	}
}
