package com.daldavel.hub.activity;

import android.app.Activity;

public class ActivityMyInfo extends Activity {
	static void access$400(ActivityMyInfo activity, int requestCode) {}
	static void access$700(ActivityMyInfo activity, int requestCode) {}
	static void access$1500(ActivityMyInfo activity) {}
	static void access$1600(ActivityMyInfo activity) {}
}
