/*
 * Shows a friend's profile. open stores the friend's id and name as intent extras, and onCreate
 * reads them back. onCreate shows the name at once. A background thread then asks HubServer for
 * that user's friend lists, keeps the game entries ahead of the other entries and drops the
 * signed-in player. The resulting list goes to FriendsInfoProfileHolder on the UI thread.
 * createEmptyNotice is shared by the other screens for the notice under an empty list.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.server.HubServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A friend's profile: the name and that friend's friends other than the player, in this game
 * first, loaded off the UI thread. A failed load, or no one signed in, leaves the list empty
 * without the notice.
 */
public class ActivityFriendsInfoProfileEx extends Activity {
	static final String EXTRA_USER_ID = "userId";

	ListView friendsListView;
	FriendsListAdapter friendsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_friends_profile"));
		((TextView)findViewById(Resource.R("R.id.hub_friends_profile_name"))).setText(getIntent().getStringExtra("userName"));
		friendsListView = (ListView)findViewById(Resource.R("R.id.hub_friends_profile_list"));
		friendsAdapter = new FriendsListAdapter(this);
		friendsListView.setAdapter(friendsAdapter);

		if (!CSHubInternal.getInstance().isUserLoggedIn()) {
			return;
		}
		// A missing extra gives 0; both ids are read here on the UI thread and captured as finals
		// for the worker thread.
		final int userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
		final int playerId = CSHubInternal.getInstance().getCurrentUser().id;
		new Thread() {
			@Override
			public void run() {
				ArrayList<User> friends = new ArrayList<User>();
				try {
					// Example: "game" holding A and the player, and "other" holding B, gives the
					// list A, B. A missing "game" or "other" array throws JSONException, which
					// ends the thread without posting anything.
					JSONObject lists = new JSONObject(HubServer.getInstance().friends(userId, HubConstant.APPID));
					addUsers(friends, lists.getJSONArray("game"), playerId);
					addUsers(friends, lists.getJSONArray("other"), playerId);
				} catch (IOException e) {
					CSHubInternal.log("hub", "ActivityFriendsInfoProfileEx load failed: " + e);
					return;
				} catch (JSONException e) {
					CSHubInternal.log("hub", "ActivityFriendsInfoProfileEx bad JSON: " + e);
					return;
				}
				// Posted only after both arrays have been parsed, so the holder never receives a
				// half-built list.
				runOnUiThread(new FriendsInfoProfileHolder(ActivityFriendsInfoProfileEx.this, friends));
			}
		}.start();
	}

	/**
	 * Opens the profile of user, a row of one of the friend lists.
	 */
	static void open(Activity from, User user) {
		// The extra keys must match what onCreate reads: EXTRA_USER_ID for the id and the literal
		// "userName" for the name.
		from.startActivity(new Intent(from, ActivityFriendsInfoProfileEx.class)
				.putExtra(EXTRA_USER_ID, user.id).putExtra("userName", user.name));
	}

	/**
	 * Appends each entry of array to users as a User, in array order, skipping the one whose id
	 * equals playerId; an empty array adds nothing, and a non-object entry throws JSONException.
	 */
	private static void addUsers(ArrayList<User> users, JSONArray array, int playerId) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			User user = new User(array.getJSONObject(i));
			if (user.id != playerId) {
				users.add(user);
			}
		}
	}

	/**
	 * Makes the centred notice shown under an empty list.
	 */
	static TextView createEmptyNotice(ActivityFriendsInfoProfileEx activity, Context context, String text) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		// setPadding takes pixels, so the 20 above and below do not scale with screen density.
		textView.setPadding(0, 20, 0, 20);
		return textView;
	}
}
