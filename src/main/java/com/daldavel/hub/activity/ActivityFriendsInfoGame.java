/*
 * Shows the signed-in player's friends in this game in one list. onCreate binds an empty
 * FriendsListAdapter and, when someone is signed in, starts FriendsInfoGameLoader, which fills
 * that adapter later.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

/**
 * Games tab: the player's friends in this game, loaded by FriendsInfoGameLoader.
 */
public class ActivityFriendsInfoGame extends Activity {
	ListView listView;
	FriendsListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_friends_game"));
		listView = (ListView)findViewById(Resource.R("R.id.hub_friends_game_list"));
		adapter = new FriendsListAdapter(this);
		listView.setAdapter(adapter);

		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			// Signed out, no loader starts and the list stays empty for good.
			new FriendsInfoGameLoader(this).start();
		}
	}

	/**
	 * Makes the centred notice shown under an empty list.
	 */
	static TextView createEmptyNotice(ActivityFriendsInfoGame activity, Context context, String text) {
		// Hands the work to ActivityFriendsInfoProfileEx, so every screen's empty notice has the
		// same centring and padding.
		return ActivityFriendsInfoProfileEx.createEmptyNotice(null, context, text);
	}
}
