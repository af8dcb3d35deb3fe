/*
 * Runnable that reveals the friends screen after loading: it hides the overlay and shows the radio
 * bar. It then flips to the page matching the checked radio, fills the four friend adapters from
 * the current user's friends manager, and refreshes both the request and friend lists.
 */
package com.daldavel.hub.activity;

import android.view.View;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

final class FriendsRefreshTask implements Runnable {
	private ActivityFriends friends;

	FriendsRefreshTask(ActivityFriends aActivityFriends) {
		this.friends = aActivityFriends;
	}

	@Override
	public final void run() {
		this.friends.overlayLayout.setVisibility(View.GONE);
		this.friends.radioGroup.setVisibility(View.VISIBLE);
		this.friends.radioGroupLayout.setVisibility(View.VISIBLE);
		int checkedRadioId = this.friends.radioGroup.getCheckedRadioButtonId();
		// hub_friend_1 maps to flipper child 1 and hub_friend_2 to child 2. With any other checked
		// id, or none (-1), the flipper stays where it is.
		if (checkedRadioId == Resource.R("R.id.hub_friend_1")) {
			this.friends.viewFlipper.setDisplayedChild(1);
		} else if (checkedRadioId == Resource.R("R.id.hub_friend_2")) {
			this.friends.viewFlipper.setDisplayedChild(2);
		}
		CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();
		// Each adapter is filled only if it has not been initialised, so the request adapters keep
		// their contents on later runs.
		if (!friends.hub_lv_friend_game_adapter.isInit()) {
			friends.hub_lv_friend_game_adapter.set(currentUser.getFriendsManager().getFriendsOfGame());
		}
		if (!friends.hub_lv_friend_other_adapter.isInit()) {
			friends.hub_lv_friend_other_adapter.set(currentUser.getFriendsManager().getFriendsOfOther());
		}
		if (!friends.hub_lv_friend_request_to_me_adapter.isInit()) {
			friends.hub_lv_friend_request_to_me_adapter.set(currentUser.getFriendsManager().getFriendsOfRequestToMe());
		}
		if (!friends.hub_lv_friend_request_to_you_adapter.isInit()) {
			friends.hub_lv_friend_request_to_you_adapter.set(currentUser.getFriendsManager().getFriendsOfRequestToYou());
		}
		CSHubInternal.log("mj", "ActivityFriends refreshListViewForFriendsTab/refreshListViewForRequestsTab");
		// The game and other-friend adapters are set on every run, so they always reflect the
		// friends manager's current lists.
		friends.hub_lv_friend_game_adapter.set(currentUser.getFriendsManager().getFriendsOfGame());
		friends.hub_lv_friend_other_adapter.set(currentUser.getFriendsManager().getFriendsOfOther());

		// Runs both refreshRequestLists and refreshFriendLists, the same calls the two show tasks make.
		ActivityFriends.refreshRequestLists(this.friends);
		ActivityFriends.refreshFriendLists(this.friends);
	}
}
