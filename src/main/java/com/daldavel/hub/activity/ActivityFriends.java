package com.daldavel.hub.activity;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

public class ActivityFriends extends Activity {
	RadioGroup radioGroup;
	View radioGroupLayout;
	View overlayLayout;
	ViewFlipper viewFlipper;
	boolean firstTabChecked;
	FriendsListAdapter hub_lv_friend_game_adapter;
	FriendsListAdapter hub_lv_friend_other_adapter;
	FriendsListAdapter hub_lv_friend_request_to_me_adapter;
	FriendsListAdapter hub_lv_friend_request_to_you_adapter;

	static void access$600(ActivityFriends activity) {}
	static void access$800(ActivityFriends activity) {}
	static void access$900(ActivityFriends activity) {}
}
