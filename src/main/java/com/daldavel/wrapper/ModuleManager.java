package com.daldavel.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

public class ModuleManager {
	public void setLogged(boolean logged) {}
	public void setExitAppIfCracked(boolean exit) {}
	public void setConfig(int config) {}
	public void load(Activity activity, GLSurfaceView view) {}
	public void destroy() {}
	public void onActivityCreated() {}
	public void onActivityStarted() {}
	public void onActivityPaused() {}
	public void onActivityResumed() {}
	public void onActivityStopped() {}
	public void onActivityRestarted() {}
	public void onActivityDestroyed() {}
	public void onWindowFocusChanged(boolean hasFocus) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onNewIntent(Intent intent) {}
}
