package com.daldavel.hub.activity;

import android.app.Activity;
import android.widget.ImageView;

public class ActivityMyInfoEdit extends Activity {
	ImageView avatarImageView;

	static void access$300(ActivityMyInfoEdit activity, int requestCode) {}
	static void access$500(ActivityMyInfoEdit activity, int requestCode) {}
	static void access$400(ActivityMyInfoEdit activity) {}
	static void access$600(ActivityMyInfoEdit activity) {}
	static void access$700(ActivityMyInfoEdit activity) {}
}
