/*
 * Stores an activity through setActivity, and StopAll hands its release flag unchanged to native
 * code.
 */
package com.daldavel.wrapper;

import android.app.Activity;

/**
 * The game's sound: the engine plays it for the activity set here.
 */
public class WrapperSoundManager {
	private Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Stops every sound; with release the engine also frees them. */
	public void StopAll(boolean release) {
		nativeStopAll(release);
	}

	/**
	 * Declared native, so its library must be loaded before StopAll runs, or Java throws
	 * UnsatisfiedLinkError.
	 */
	native void nativeStopAll(boolean release);
}
