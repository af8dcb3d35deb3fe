/*
 * Keeps the activity given to its constructor in a private field for the instance's lifetime.
 */
package com.daldavel.wrapper;

import android.app.Activity;

/**
 * The copy protection of the game, kept with its activity.
 */
public class WrapperProtection {
	private Activity activity;

	public WrapperProtection(Activity activity) {
		this.activity = activity;
	}
}
