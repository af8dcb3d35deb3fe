/*
 * Calls the engine makes into Java for device facts, plus wrappers that pass user input and
 * download control on to native code. The static strings are shared by all instances and carry the
 * default text input both ways. initialize must run first, because the device queries use the
 * activity it stores.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

/**
 * The game's side of the engine interface: device facts the engine asks for, and the player's
 * input handed to the engine.
 */
public class WrapperJinterface {
	/** Whether the default input controls are shown; set through the event handler. */
	public static boolean IsShowInputControls;
	/** Text the default input hands to the engine. */
	public static String userInputString = "";
	/** Text the engine puts in the default input when it shows it. */
	public static String userInputStringOrigin = "";

	/**
	 * Null until initialize runs; GetActiveWifi and the real screen size queries need it.
	 */
	private Activity activity;

	public void initialize(Activity activity, GLSurfaceView view, WrapperDirtyRenderer renderer) {
		this.activity = activity;
		nativeInitialize();
	}

	/** Returns 1 when the active network is a connected Wi-Fi, otherwise 0. */
	public int GetActiveWifi() {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which counts as no Wi-Fi.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI
				&& info.isConnected()) {
			return 1;
		}
		return 0;
	}

	private DisplayMetrics getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		// getMetrics gives the size available to the app in pixels, in the current orientation, so
		// system bars may be left out.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public int GetRealScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	public int GetRealScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	/** The height of the engine's game area, which it fits into the GL surface. */
	public int GetScreenHeight() {
		// Comes from the engine, not from the display, unlike GetRealScreenHeight.
		return nativeGetScreenHeight();
	}

	public int GetScreenWidth() {
		return nativeGetScreenWidth();
	}

	public void callNativeDownloadProcess() {
		nativeDownloadProcess();
	}

	public void callNativeForceStopDownload() {
		nativeForceStopDownload();
	}

	public void callNativeDefaultUserInput() {
		// Sends whatever userInputString holds at this moment, so it must be set before this call.
		nativeDefaultUserInput(userInputString);
	}

	/** event: 0 focus gained, 1 focus lost, 2 text changed, 3 editor action. */
	public void callNativeUserInput(int cb, int index, int event) {
		// cb and index are passed on unchanged; event follows the codes listed above.
		nativeUserInput(cb, index, event);
	}

	native void nativeInitialize();

	native int nativeGetScreenWidth();

	native int nativeGetScreenHeight();

	native void nativeDownloadProcess();

	native void nativeForceStopDownload();

	native void nativeDefaultUserInput(String text);

	native void nativeUserInput(int cb, int index, int event);
}
