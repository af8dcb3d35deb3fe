/*
 * Shows the player's friends and friend requests in four lists, each backed by a
 * FriendsListAdapter set up in onCreate and kept in a field. When someone is signed in, onCreate
 * calls reloadFriends. That method reloads the current user's friends manager on a new thread and
 * then posts FriendsRefreshTask to the UI thread. refreshRequestLists and refreshFriendLists only
 * tell the adapters to redraw from the data they already hold. Changes of the radio group go to a
 * FriendsRadioChangeListener that receives this activity.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;

import java.io.IOException;

/**
 * Friends tab. The radio group flips between the requests page (child 1: requests to me and to
 * you) and the friends page (child 2: friends in this game and in other games); child 0 stays
 * blank under the overlay until the first load ends.
 */
public class ActivityFriends extends Activity implements AdapterView.OnItemClickListener {
	RadioGroup radioGroup;
	View radioGroupLayout;
	View overlayLayout;
	ViewFlipper viewFlipper;
	boolean firstTabChecked;
	FriendsListAdapter hub_lv_friend_game_adapter;
	FriendsListAdapter hub_lv_friend_other_adapter;
	FriendsListAdapter hub_lv_friend_request_to_me_adapter;
	FriendsListAdapter hub_lv_friend_request_to_you_adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_friends"));

		radioGroup = (RadioGroup)findViewById(Resource.R("R.id.hub_friends_radio_group"));
		radioGroupLayout = findViewById(Resource.R("R.id.hub_friends_radio_layout"));
		overlayLayout = findViewById(Resource.R("R.id.hub_friends_overlay"));
		viewFlipper = (ViewFlipper)findViewById(Resource.R("R.id.hub_friends_flipper"));

		// Only the two friend lists open a profile when tapped; the two request lists get no item
		// listener, so tapping a request row does nothing here.
		hub_lv_friend_game_adapter = setUpList("R.id.hub_lv_friend_game", true);
		hub_lv_friend_other_adapter = setUpList("R.id.hub_lv_friend_other", true);
		hub_lv_friend_request_to_me_adapter = setUpList("R.id.hub_lv_friend_request_to_me", false);
		hub_lv_friend_request_to_you_adapter = setUpList("R.id.hub_lv_friend_request_to_you", false);

		radioGroup.setOnCheckedChangeListener(new FriendsRadioChangeListener(this));

		// The first load fills the screen the way a switch to the friends page does.
		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			reloadFriends(this);
		}
	}

	/**
	 * Binds a new adapter to the ListView under id and returns it, so onCreate can keep it in a
	 * field; the refresh methods read those four fields, so all of them must be set before a load
	 * can finish.
	 */
	private FriendsListAdapter setUpList(String id, boolean opensProfile) {
		FriendsListAdapter adapter = new FriendsListAdapter(this);
		ListView listView = (ListView)findViewById(Resource.R(id));
		listView.setAdapter(adapter);
		if (opensProfile) {
			listView.setOnItemClickListener(this);
		}
		return adapter;
	}

	/**
	 * A friend's row opens that friend's profile.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Friend list items are User objects, so the cast holds for every row that can reach this
		// listener.
		ActivityFriendsInfoProfileEx.open(this, (User)parent.getItemAtPosition(position));
	}

	public void clickBtnFacebook(View v) {
		startActivity(new Intent(this, ActivitySearchFriendsFacebook.class));
	}

	/**
	 * Refreshes the requests page.
	 */
	static void refreshRequestLists(ActivityFriends activity) {
		activity.hub_lv_friend_request_to_me_adapter.notifyDataSetChanged();
		activity.hub_lv_friend_request_to_you_adapter.notifyDataSetChanged();
	}

	/**
	 * Refreshes the friends page.
	 */
	static void refreshFriendLists(ActivityFriends activity) {
		activity.hub_lv_friend_game_adapter.notifyDataSetChanged();
		activity.hub_lv_friend_other_adapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the friends manager from the hub server off the UI thread, then runs
	 * FriendsRefreshTask on the UI thread; after a failed load it shows the lists held before.
	 */
	static void reloadFriends(final ActivityFriends activity) {
		new Thread() {
			@Override
			public void run() {
				try {
					// This blocks on the network, which is why it runs on its own thread rather
					// than the UI thread.
					CSHubInternal.getInstance().getCurrentUser().getFriendsManager().reload();
				} catch (IOException e) {
					CSHubInternal.log("hub", "ActivityFriends reload failed: " + e);
				}
				// Posted outside the try, so the refresh runs after both a successful and a failed
				// reload; views may only be touched on the UI thread, hence runOnUiThread.
				activity.runOnUiThread(new FriendsRefreshTask(activity));
			}
		}.start();
	}
}
