/*
 * Bridges the sensor to native code: onSensorChanged remaps the three axes and passes them to
 * nativeAccelerometer, and onResume calls nativeResume. The rotation is fixed at construction, so
 * a new instance is needed when the screen turns.
 */
package com.daldavel.wrapper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Surface;

/**
 * Accelerometer listener. Readings come in the device's natural axes; they are turned by the
 * screen's rotation so the engine gets them in the axes of the screen as the player sees it.
 */
public class GyroManager implements SensorEventListener {
	/**
	 * One of the Surface.ROTATION_ constants; any other value passes the axes through unchanged.
	 */
	private int rotation;

	public GyroManager() {
		this(0, Surface.ROTATION_0);
	}

	/** The rotation alone decides the turn; the orientation the game is in does not change it. */
	public GyroManager(int orientation, int rotation) {
		this.rotation = rotation;
	}

	/** Drops the engine's last reading, which is stale after a pause. */
	public void onResume() {
		nativeResume();
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		switch (rotation) {
		case Surface.ROTATION_90:
			// Example at 90 degrees: a reading of (1, 2, 9.8) goes out as (-2, 1, 9.8); z is never
			// changed by any rotation.
			nativeAccelerometer(-y, x, z);
			break;
		case Surface.ROTATION_180:
			nativeAccelerometer(-x, -y, z);
			break;
		case Surface.ROTATION_270:
			nativeAccelerometer(y, -x, z);
			break;
		default:
			nativeAccelerometer(x, y, z);
			break;
		}
	}

	/**
	 * Accuracy changes are ignored.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	native void nativeResume();

	native void nativeAccelerometer(float x, float y, float z);
}
