package com.daldavel.wrapper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class GyroManager implements SensorEventListener {
	public GyroManager() {}
	public GyroManager(int orientation, int rotation) {}
	public void onResume() {}
	public void onSensorChanged(SensorEvent event) {}
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
