package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

public class ActivityMyInfoEx extends Activity {
	ListView friendsListView;
	ListView gamesListView;

	static TextView access$300(ActivityMyInfoEx activity, Context context, String text) { return null; }
}
