/*
 * Builds the home screen. showAvatar fills the avatar and name from the current user. The friends
 * list is filled by MyInfoExHolder on the UI thread and the games list by MyInfoGamesHolder on a
 * worker thread. Tapping a friend row opens that friend's profile. ActivityMyInfo and
 * ActivityMyInfoEdit are both started with request code 0, so onActivityResult only checks the
 * result code and calls showAvatar again on RESULT_OK.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;

/**
 * Home tab: the player's avatar and name, the player's friends and the games the player plays.
 * The avatar opens ActivityMyInfo and the Edit button ActivityMyInfoEdit; either one answering
 * RESULT_OK shows the avatar again.
 */
public class ActivityMyInfoEx extends Activity {
	ImageView avatarImageView;
	TextView nameTextView;
	ListView friendsListView;
	ListView gamesListView;
	FriendsListAdapter friendsAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_myinfo_ex"));

		avatarImageView = (ImageView)findViewById(Resource.R("R.id.hub_myinfo_ex_avatar"));
		nameTextView = (TextView)findViewById(Resource.R("R.id.hub_myinfo_ex_name"));
		friendsListView = (ListView)findViewById(Resource.R("R.id.hub_myinfo_ex_friends"));
		gamesListView = (ListView)findViewById(Resource.R("R.id.hub_myinfo_ex_games"));
		showAvatar();

		friendsAdapter = new FriendsListAdapter(this);
		friendsListView.setAdapter(friendsAdapter);
		friendsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The empty notice is a footer below the rows and opens nothing.
				if (position < friendsAdapter.getCount()) {
					ActivityFriendsInfoProfileEx.open(ActivityMyInfoEx.this, (User)friendsAdapter.getItem(position));
				}
			}
		});

		// Friends come from the current user at once; games from the hub server on a background
		// thread. Signed out, both lists stay empty.
		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			// Called from onCreate on the UI thread, so runOnUiThread runs MyInfoExHolder at once,
			// before onCreate returns.
			runOnUiThread(new MyInfoExHolder(this));
			new Thread(new MyInfoGamesHolder(this)).start();
		}
	}

	final void showAvatar() {
		// Signed out, the avatar and name views keep their layout defaults.
		if (!CSHubInternal.getInstance().isUserLoggedIn()) {
			return;
		}
		CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
		avatarImageView.setImageBitmap(user.bmp_pubavatar);
		nameTextView.setText(user.name);
	}

	public void clickAvatar(View v) {
		startActivityForResult(new Intent(this, ActivityMyInfo.class), 0);
	}

	public void clickBtnEdit(View v) {
		startActivityForResult(new Intent(this, ActivityMyInfoEdit.class), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a press of back, leaves the avatar as it is.
		if (resultCode == RESULT_OK) {
			showAvatar();
		}
	}

	/**
	 * The notice an empty list shows as its footer.
	 */
	static TextView createEmptyNotice(ActivityMyInfoEx activity, Context context, String text) {
		// Reuses the notice from ActivityFriendsInfoProfileEx so it matches the other screens.
		return ActivityFriendsInfoProfileEx.createEmptyNotice(null, context, text);
	}
}
