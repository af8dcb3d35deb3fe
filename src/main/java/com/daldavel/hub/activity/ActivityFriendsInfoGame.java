package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

public class ActivityFriendsInfoGame extends Activity {
	ListView listView;

	static TextView access$200(ActivityFriendsInfoGame activity, Context context, String text) { return null; }
}
