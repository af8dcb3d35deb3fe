/*
 * A GLSurfaceView renderer that bridges to native code. The constructor installs itself on the
 * view, so only one can be made per view, before the view is shown. Pause and resume come from the
 * activity, while the surface and frame calls come from the GL thread.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the game view: the GL thread's surface events and frames go to the engine, which does
 * the drawing.
 */
public class WrapperDirtyRenderer implements GLSurfaceView.Renderer {
	private GLSurfaceView view;

	public WrapperDirtyRenderer(GLSurfaceView view, Activity activity) {
		this.view = view;
		// setRenderer may be called only once per view, and it starts the view's GL thread.
		view.setRenderer(this);
	}

	/** Stops the GL thread, and the engine with it, while the activity is paused. */
	public void onPause() {
		view.onPause();
		// The view is paused first; GLSurfaceView.onPause waits for the GL thread to pause, so no
		// frame is drawing when the engine pauses.
		nativePause();
	}

	public void onResume() {
		view.onResume();
		nativeResume();
	}

	/** Lets the engine take up purchases that finished while the game was covered. */
	public void InappPurchase() {
		nativeInappPurchase();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		nativeSurfaceCreated();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		nativeResize(width, height);
	}

	public void onDrawFrame(GL10 gl) {
		// Called on the GL thread, for every frame while the default continuous render mode is in
		// effect.
		nativeRender();
	}

	native void nativePause();

	native void nativeResume();

	native void nativeInappPurchase();

	native void nativeSurfaceCreated();

	native void nativeResize(int width, int height);

	native void nativeRender();
}
