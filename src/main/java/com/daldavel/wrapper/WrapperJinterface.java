package com.daldavel.wrapper;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class WrapperJinterface {
	public static boolean IsShowInputControls;
	public static String userInputString = "";
	public static String userInputStringOrigin = "";

	public void initialize(Activity activity, GLSurfaceView view, WrapperDirtyRenderer renderer) {}
	public int GetActiveWifi() { return 0; }
	public int GetRealScreenHeight() { return 0; }
	public int GetRealScreenWidth() { return 0; }
	public int GetScreenHeight() { return 0; }
	public int GetScreenWidth() { return 0; }
	public void callNativeDownloadProcess() {}
	public void callNativeForceStopDownload() {}
	public void callNativeDefaultUserInput() {}
	public void callNativeUserInput(int cb, int index, int event) {}
}
