package com.daldavel.wrapper;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WrapperDirtyRenderer implements GLSurfaceView.Renderer {
	public WrapperDirtyRenderer(GLSurfaceView view, Activity activity) {}
	public void onPause() {}
	public void onResume() {}
	public void InappPurchase() {}
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {}
	public void onSurfaceChanged(GL10 gl, int width, int height) {}
	public void onDrawFrame(GL10 gl) {}
}
