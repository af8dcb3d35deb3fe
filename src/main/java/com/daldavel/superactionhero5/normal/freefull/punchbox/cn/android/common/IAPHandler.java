/*
 * Handler that turns billing messages into toasts, keeping the activity only as the toast's
 * context.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the billing SDK's results to the player. Messages are handled on the activity's main
 * looper, whichever thread the SDK reports from.
 */
public class IAPHandler extends Handler {
	private Activity activity;

	public IAPHandler(Activity activity) {
		// Bound to the main looper, so handleMessage and the toast run on the UI thread.
		super(activity.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 10000: billing init result, with the text in obj
		if (msg.what == 10000) {
			// obj must be a String here; messages with any other what are dropped.
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
