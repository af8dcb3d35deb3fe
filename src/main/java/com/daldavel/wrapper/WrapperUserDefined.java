/*
 * Stores the activity handed to setActivity, each call replacing the earlier one, per instance.
 */
package com.daldavel.wrapper;

import android.app.Activity;

/**
 * The game's own helpers, kept with its activity.
 */
public class WrapperUserDefined {
	private Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
