package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

public class ActivityFriendsInfoProfileEx extends Activity {
	static final String EXTRA_USER_ID = "userId";

	ListView friendsListView;

	static TextView access$200(ActivityFriendsInfoProfileEx activity, Context context, String text) { return null; }
}
