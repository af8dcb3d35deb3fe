/*
 * The Java side of the native module layer. The flags and config are set first, and load then
 * hands them to the engine in one call, using neither the activity nor the view it is given. Each
 * lifecycle method sends one fixed event name. A value set after load reaches the engine only if
 * load is called again.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

/**
 * The engine's add-on modules. The settings are given to the engine when the modules load, and
 * the activity's lifecycle, results and intents are passed on to it.
 */
public class ModuleManager {
	private boolean logged;
	private boolean exitAppIfCracked;
	private int config;

	public void setLogged(boolean logged) {
		this.logged = logged;
	}

	public void setExitAppIfCracked(boolean exit) {
		this.exitAppIfCracked = exit;
	}

	public void setConfig(int config) {
		this.config = config;
	}

	public void load(Activity activity, GLSurfaceView view) {
		// Sends the values as they stand now: config 0 and both flags false unless they were set
		// before.
		nativeLoad(config, logged, exitAppIfCracked);
	}

	public void destroy() {
		nativeDestroy();
	}

	public void onActivityCreated() {
		nativeLifecycle("created");
	}

	public void onActivityStarted() {
		nativeLifecycle("started");
	}

	public void onActivityPaused() {
		nativeLifecycle("paused");
	}

	public void onActivityResumed() {
		nativeLifecycle("resumed");
	}

	public void onActivityStopped() {
		nativeLifecycle("stopped");
	}

	public void onActivityRestarted() {
		nativeLifecycle("restarted");
	}

	public void onActivityDestroyed() {
		nativeLifecycle("destroyed");
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		nativeWindowFocusChanged(hasFocus);
	}

	/** The result's data goes to the engine as an intent URI, or null without data. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// toUri(0) turns the intent into a single string for the native side.
		nativeActivityResult(requestCode, resultCode, (data == null) ? null : data.toUri(0));
	}

	public void onNewIntent(Intent intent) {
		// Unlike data in onActivityResult, intent is used without a null check here.
		nativeNewIntent(intent.toUri(0));
	}

	native void nativeLoad(int config, boolean logged, boolean exitAppIfCracked);

	native void nativeDestroy();

	native void nativeLifecycle(String event);

	native void nativeWindowFocusChanged(boolean hasFocus);

	native void nativeActivityResult(int requestCode, int resultCode, String data);

	native void nativeNewIntent(String intent);
}
